/*
 * Enumerates the options for choosing whose reports to show, each with a fixed Chinese label from
 * getStr and a type from 1 to 7 in declaration order; there is no lookup from type to constant.
 */
package com.zenvarix.app.workreport.constant;

public enum ReportPeopleSelect {
    ALL("全部", 1),
    ONLY_SELF("只看自己", 2),
    MANAGER("下属", 3),
    OSHOP("一级O店", 4),
    SUB_ACC("只看子账号", 5),
    APPOINT_USER("指定人员", 6),
    OSHOP_SECOND("二级O店", 7),
    ;

    private String str;
    private int type;

    ReportPeopleSelect(String str, int type) {
        this.str = str;
        this.type = type;
    }

    public String getStr() {
        return str;
    }

    public int getType() {
        return type;
    }
}
