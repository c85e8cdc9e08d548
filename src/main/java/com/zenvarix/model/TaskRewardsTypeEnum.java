/*
 * Maps reward-type codes 1 to 11 to display labels.
 */
package com.zenvarix.model;

public enum TaskRewardsTypeEnum {

    INTEGRAL(1, "积分"),
    REBATE(2, "返利"),
    CASH(3, "现金"),
    GOODS(4, "商品"),
    COUPON(5, "优惠券"),
    LOTTERY(6, "抽奖"),
    RED_POCKET(7, "红包"),
    GENERAL_TASK(8, "通用任务"),
    SALE_TASK(9, "销售任务"),
    CLIENT_DEVELOPMENT(10, "拓客"),
    PRODUCT_COVERAGE(11, "新品覆盖");

    private int key;
    private String value;

    TaskRewardsTypeEnum(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Scans values() in declaration order and returns the label of the first constant with an
     * equal key. A code outside 1 to 11, such as 0, yields null, so callers must check for null.
     */
    public static String getValue(int key) {
        for (TaskRewardsTypeEnum data : TaskRewardsTypeEnum.values()) {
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
