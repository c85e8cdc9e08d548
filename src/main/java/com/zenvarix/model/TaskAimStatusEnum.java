/*
 * Two task-aim states, each pairing an int key with a display label, with a static lookup from key
 * to label.
 */
package com.zenvarix.model;

public enum TaskAimStatusEnum {
    UNCOMPLETED(0, "未完成"),
    COMPLETED(1, "已完成"),
    ;
    private int key;
    private String value;

    TaskAimStatusEnum(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Scans values() in declaration order and returns the label of the matching key; an unknown
     * key such as 2 or -1 returns null instead of throwing.
     */
    public static String getValue(int key) {
        TaskAimStatusEnum[] states = values();
        for (TaskAimStatusEnum state : states) {
            if (state.getKey() == key) {
                return state.getValue();
            }
        }
        return null;
    }

    public int getKey() {
        return key;
    }
}
