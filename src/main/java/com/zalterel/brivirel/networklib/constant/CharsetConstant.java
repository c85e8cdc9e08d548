/*
 * Holds the UTF-8 charset name as a string constant.
 */
package com.zalterel.brivirel.networklib.constant;

/**
 * 编码
 */
public class CharsetConstant {
    public static final String UTF_8 = "UTF-8";
}
