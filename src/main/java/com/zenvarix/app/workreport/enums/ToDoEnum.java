/*
 * To-do status groups, each holding an Android string resource id.
 */
package com.zenvarix.app.workreport.enums;

import android.content.Context;

import app.res5.StringIds;

public enum ToDoEnum {
    OVERDUE(StringIds.work_is_overdue_new),
    TODAY(StringIds.str_today),
    PENDING(StringIds.str_doing),
    TOBEGIN(StringIds.str_not_start);

    private int descr;

    ToDoEnum(int descr) {
        this.descr = descr;
    }

    /**
     * The id is resolved on every call through the given Context, so the text follows that
     * context's resources.
     */
    public String getDesc(Context context) {
        return context.getString(descr);
    }
}
