/*
 * Holds one date for a date tab and builds its label. The label is "今天" when the item is flagged
 * as today; otherwise it is month, day and week name, in a layout chosen by the international
 * setting.
 */
package com.zenvarix.app.workreport.model;

import app.config.AppConfigUtils;

/**
 * 用于date页签的日期项展示
 */
public final class DateLabel {
    /**
     * 周名
     */
    public String weekName;
    /**
     * The constructor does not set this flag; callers set it afterwards, and when it is true it
     * replaces the date text.
     */
    public boolean isToday;

    public int year;
    public int month;
    public int day;

    public DateLabel(String weekName, int year, int month, int day) {
        this.weekName = weekName;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * The today check runs first, so the region branches only apply to other days. For example,
     * month 3, day 8 and week name 周五 give "3月8日 周五" outside international mode.
     */
    @Override
    public String toString() {
        if (isToday) {
            return "今天";
        }
        if (AppConfigUtils.isInternational()) {
            return month + "/" + day + "/ " + weekName;
        }
        return month + "月" + day + "日 " + weekName;
    }
}
