/*
 * Reminder timing options, each pairing a numeric type from 1 to 5, in declaration order, with a
 * fixed label text.
 */
package com.zenvarix.app.workreport.enums;

public enum NotifyTimeEnum {
    STARE(1,"开始时提醒"),FIFTEEN_MINUTE(2,"截止前15分钟"),ONE_HOUR(3,"截止前1小时"),THREE_HOUR(4,"截止前3小时"),ONE_DAY(5,"截止前1天");

    private int type;
    private String content;
    NotifyTimeEnum(int value, String value2) {
        type = value;
        content = value2;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
