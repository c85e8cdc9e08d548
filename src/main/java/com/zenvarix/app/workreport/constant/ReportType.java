/*
 * Maps each report type to its numeric code, from 1 for SPREAD to 6 for MONTHLY; ReportTypeImg
 * uses the same numbers for its icons.
 */
package com.zenvarix.app.workreport.constant;

/**
 * 汇报类型
 */
public enum ReportType {
    SPREAD(1),
    VISIT(2),
    CONF(3),
    DAILY(4),
    WEEKLY(5),
    MONTHLY(6),
    ;

    private final int type;

    ReportType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
