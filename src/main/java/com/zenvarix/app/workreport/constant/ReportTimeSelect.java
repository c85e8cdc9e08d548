/*
 * Lists report time filters ("all", "last week", "last month"), each pairing a display label with
 * an integer code from 1 to 3.
 */
package com.zenvarix.app.workreport.constant;

public enum ReportTimeSelect {
    ALL("全部", 1),
    LAST_WEEK("上周", 2),
    LAST_MONTH("上个月", 3);

    private String str;
    private int time;

    ReportTimeSelect(String str, int time) {
        this.str = str;
        this.time = time;
    }

    public final String getStr() {
        return str;
    }

    public final int getTime() {
        return time;
    }
}
