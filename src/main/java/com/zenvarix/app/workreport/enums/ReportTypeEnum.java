/*
 * Report kinds, each with an integer key from 1 to 4 and a label.
 */
package com.zenvarix.app.workreport.enums;

public enum ReportTypeEnum {
    VISIT_TASK(1, "拜访"),
    CONFERENCE_MARKETING(2,"会销"),
    GROUND_PROMOTION(3,"地推"),
    TRAIN(4,"培训");

    private int key;
    private String value;

    ReportTypeEnum(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Scans all constants in order and returns the label whose key matches, or null when none
     * does, e.g. for key 5.
     */
    public static String getValue(int key) {
        for (ReportTypeEnum item: ReportTypeEnum.values()) {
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
