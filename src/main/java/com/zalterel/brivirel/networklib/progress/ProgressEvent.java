/*
 * A mutable count of work done and its total, shared and updated in place.
 */
package com.zalterel.brivirel.networklib.progress;

/**
 * 监听实体
 *
 */
public class ProgressEvent {

    public  long progress;

    public  long total;
}
