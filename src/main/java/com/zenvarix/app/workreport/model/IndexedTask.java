/*
 * Pairs a task bean with its index, so a task keeps track of its position in a list.
 */
package com.zenvarix.app.workreport.model;

/**
 * 带索引的 重点工作
 */
public final class IndexedTask {

    public int index;
    public TaskBean task;

    public IndexedTask(int index, TaskBean task) {
        this.index = index;
        this.task = task;
    }
}
