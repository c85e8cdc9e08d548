/*
 * Maps reward-claim status codes 0 to 3 to display labels. The static getValue(int) scans every
 * constant and returns null for any unmatched code, so getValue(4) gives null.
 */
package com.zenvarix.model;

public enum TaskRewardsStatusEnum {

    UNRECEIVED(0, "未领取"),
    RECEIVED(1, "已领取"),
    EXPIRED(2, "已过期"),
    RECEIVER_ENABLE(3, "可领取");

    private int key;
    private String value;

    TaskRewardsStatusEnum(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static String getValue(int key) {
        for (TaskRewardsStatusEnum data : TaskRewardsStatusEnum.values()) {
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
