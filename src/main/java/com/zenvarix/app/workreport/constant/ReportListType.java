/*
 * Lists the report categories offered as list filters, each pairing a numeric code with a title
 * string that getTitle resolves through the app's string resources. The codes run in declaration
 * order from ALL as 1 to TRANING as 10.
 */
package com.zenvarix.app.workreport.constant;

import android.content.Context;

import androidx.camera.camera2.internal.TextFieldHelper;

import app.res5.StringIds;

public enum ReportListType {
    ALL(1, TextFieldHelper.append(new StringBuilder(), StringIds.str_all_types, "")), DAILY(2, TextFieldHelper.append(new StringBuilder(), StringIds.str_work_daily, "")),
    WEEKLY(3, TextFieldHelper.append(new StringBuilder(), StringIds.str_work_weekly, "")), MONTHLY(4, TextFieldHelper.append(new StringBuilder(), StringIds.str_work_monthly, "")),
    FORWARD(5, TextFieldHelper.append(new StringBuilder(), StringIds.work_report_forward, "")), SPERATE(6, TextFieldHelper.append(new StringBuilder(), StringIds.str_work_spread_short, "")),
    VISIT(7, TextFieldHelper.append(new StringBuilder(), StringIds.str_work_visit_short, "")), CONF(8, TextFieldHelper.append(new StringBuilder(), StringIds.str_work_conference_short,"")),
    STORE(9,TextFieldHelper.append(new StringBuilder(), StringIds.str_run_store,"")),
    TRANING(10,TextFieldHelper.append(new StringBuilder(), StringIds.work_type_training,"")),
    ;

    private int value;
    private String title;

    ReportListType(int value, String title) {
        this.value = value;
        this.title = title;
    }
    /**
     * Parses the stored title as a decimal integer and passes it to Resources.getString, so the
     * title must hold a valid string resource id. Otherwise parseInt throws NumberFormatException,
     * or the resource lookup fails.
     */
    public String getTitle(Context mContext){
        return mContext.getResources().getString(Integer.parseInt(title));
    }

    public int getValue(){
        return value;
    }
}
