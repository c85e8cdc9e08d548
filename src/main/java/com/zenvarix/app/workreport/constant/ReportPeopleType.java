/*
 * Defines a single people type, ALL with code 1, carrying one Chinese label for the selection list
 * and a separate one for the displayed title.
 */
package com.zenvarix.app.workreport.constant;

public enum ReportPeopleType {

    ALL(1,"全部","所有人");

    private int type;
    private String selectStr;
    private String showTitleStr;

    ReportPeopleType(int type, String selectStr, String showTitleStr) {
        this.type = type;
        this.selectStr = selectStr;
        this.showTitleStr = showTitleStr;
    }

    public String getSelectStr() {
        return selectStr;
    }

    public String getShowTitleStr() {
        return showTitleStr;
    }

    public int getType() {
        return type;
    }

}
