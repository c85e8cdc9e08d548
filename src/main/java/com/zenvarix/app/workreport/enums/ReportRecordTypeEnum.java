/*
 * Kinds of report record, each carrying the integer value 1, 2 or 3.
 */
package com.zenvarix.app.workreport.enums;

public enum ReportRecordTypeEnum {
    RECEIVED(1), COPY_FOR(2), FORWARD(3);

    private int value;
    ReportRecordTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
