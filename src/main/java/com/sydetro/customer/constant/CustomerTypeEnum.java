package com.sydetro.customer.constant;

/**
 * The domestic CRM customer types, as the server's customerType codes: 1 a person (family), 2 a
 * company, 3 a first-level retailer, 4 a second-level (sub) retailer; the same codes as
 * VisitShopInfo's CUSTOMER_TYPE_FAMILY .. CUSTOMER_TYPE_SECOND_LEVEL.
 */
public enum CustomerTypeEnum {
    PERSON(1),
    COMPANY(2),
    RETAILER(3),
    SUB_RETAILER(4);

    private final int value;

    CustomerTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
