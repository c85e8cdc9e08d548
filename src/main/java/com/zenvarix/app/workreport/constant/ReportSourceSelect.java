/*
 * Enumerates report source filters with codes 0, 1 and 2, starting at 0 unlike the other filters
 * here; each label is a string resource id that getStr resolves.
 */
package com.zenvarix.app.workreport.constant;

import android.content.Context;

import app.res5.StringIds;

public enum ReportSourceSelect {
    ALL(StringIds.str_all, 0),
    SEND_TO_ME(StringIds.str_send_to_me, 1),
    FORWARD_TO_ME(StringIds.str_forward_to_me, 2),
    ;

    private int source;
    private int str;

    ReportSourceSelect(int str, int source) {
        this.str = str;
        this.source = source;
    }

    public int getSource() {
        return source;
    }

    public String getStr(Context context) {
        return context.getResources().getString(str);
    }

}
