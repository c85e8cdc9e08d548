/*
 * Task kinds, each with an integer key from 1 to 5 and a label.
 */
package com.zenvarix.app.workreport.enums;

public enum TaskTypeEnum {

    GENERAL_TASK(1, "通用任务"),
    SALE_TASK(2,"销售活动任务"),
    CLIENT_DEVELOPMENT(3,"拓展客户任务"),
    PRODUCT_COVERAGE(4,"新品覆盖任务"),
    HELP_BUSINESS(5,"扶商计划任务");

    private int key;
    private String value;

    TaskTypeEnum(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Scans all constants in order and returns the label whose key equals the argument; keys
     * outside 1 to 5, such as 0, yield null, which callers must handle.
     */
    public static String getValue(int key) {
        for (TaskTypeEnum item: TaskTypeEnum.values()) {
            if(item.getKey() == key) {
                return item.getValue();
            }
        }
        return null;
    }

    public int getKey() {
        return key;
    }
}
