/*
 * Enumerates tag filters for reports, with tag codes 1 to 6 in declaration order and labels stored
 * as strings that getStr turns back into string resource ids.
 */
package com.zenvarix.app.workreport.constant;

import android.content.Context;

import androidx.camera.camera2.internal.TextFieldHelper;

import app.res5.StringIds;

public enum ReportTagSelect {
    ALL(TextFieldHelper.append(new StringBuilder(), StringIds.str_all, ""), 1),
    TAG_NONE(TextFieldHelper.append(new StringBuilder(), StringIds.str_tag_unmark, ""), 2),
    TAG_EFFECTIVE(TextFieldHelper.append(new StringBuilder(), StringIds.str_tag_effective, ""), 3),
    TAG_INEFFECTIVE(TextFieldHelper.append(new StringBuilder(), StringIds.str_tag_invalid, ""), 4),
    WAIT_ME_MARK(TextFieldHelper.append(new StringBuilder(), StringIds.str_wait_me_mark, ""), 5),
    WAIT_OTHER_MARK(TextFieldHelper.append(new StringBuilder(), StringIds.str_wait_other_mark, ""), 6);

    private int tagType;
    private String str;

    ReportTagSelect(String str, int tagType) {
        this.str = str;
        this.tagType = tagType;
    }

    /**
     * The stored string must parse as an integer resource id, as in ReportListType.getTitle, or
     * Integer.parseInt throws NumberFormatException.
     */
    public String getStr(Context context) {
        return context.getResources().getString(Integer.parseInt(str));
    }

    public int getTagType() {
        return tagType;
    }

}
