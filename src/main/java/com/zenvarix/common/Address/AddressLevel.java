/*
 * Names four address levels, province 1 through town 4, and getValue returns that number.
 */
package com.zenvarix.common.Address;

public enum AddressLevel {
    province(1), city(2), area(3), town(4);

    private int value;

    AddressLevel(int i) {
        this.value = i;
    }

    public int getValue() {
        return value;
    }
}
