package com.zenvarix.uicomp.model;

/**
 * One smart reminder: its text and its grade (1 is the urgent grade, shown highlighted).
 */
public class SmartNotice {
    public int grade;
    public String notice;
}
