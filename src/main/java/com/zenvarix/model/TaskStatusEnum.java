/*
 * Maps task status codes 0 to 6 to display labels. getValue(int) returns the matching label, so 4
 * gives 进行中, and returns null for any other code, such as 7 or -1.
 */
package com.zenvarix.model;

public enum TaskStatusEnum {

    CLOSED(0, "关闭的"),
    OPEN(1, "开启的"),
    EXPIRED(2, "已过期"),
    NOT_START(3, "未开始"),
    IN_PROCESS(4, "进行中"),
    FINISH(5, "已结束"),
    COMPLETED(6, "已完成");

    private int key;
    private String value;

    TaskStatusEnum(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static String getValue(int key) {
        for (TaskStatusEnum data : TaskStatusEnum.values()) {
            if (data.getKey() == key) {
                return data.getValue();
            }
        }
        return null;
    }

    public int getKey() {
        return key;
    }
}
