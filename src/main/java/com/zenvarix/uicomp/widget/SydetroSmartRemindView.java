/*
 * A reminder list that rebuilds numbered SmartRemindItemView rows inside remindRoot from either
 * plain strings or SmartNotice objects, and hides itself when given nothing.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zenvarix.uicomp.model.SmartNotice;

import java.util.ArrayList;

import app.resource5.ColorResources;
import app.resource5.LayoutRes;
import app.resource5.ResourceIds;

public class SydetroSmartRemindView extends LinearLayout {
    private LinearLayout remindRoot;

    public SydetroSmartRemindView(Context context) {
        this(context, null);
    }

    public SydetroSmartRemindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutRes.smart_remind, this);
        remindRoot = findViewById(ResourceIds.remind_root);
    }

    public void setData(String[] remindArr) {
        // Null or empty input hides the whole view without touching the rows already there.
        if (remindArr == null || remindArr.length == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Child 0 of remindRoot stays; every later child is a row from an earlier call and is
        // removed, so repeated calls replace rows instead of appending.
        if (remindRoot.getChildCount() > 1) {
            remindRoot.removeViews(1, remindRoot.getChildCount() - 1);
        }
        for (int i = 0; i < remindArr.length; i++) {
            SmartRemindItemView itemView = new SmartRemindItemView(getContext());
            // Rows are numbered from 1: an array of three strings gives items 1, 2 and 3.
            itemView.setItem(i + 1, remindArr[i]);
            this.remindRoot.addView(itemView);
        }
    }

    public void setDataForBusiness(ArrayList<SmartNotice> noticeList) {
        if (noticeList == null || noticeList.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (remindRoot.getChildCount() > 1) {
            remindRoot.removeViews(1, remindRoot.getChildCount() - 1);
        }
        for (int i = 0; i < noticeList.size(); i++) {
            SmartRemindItemView itemView = new SmartRemindItemView(getContext());
            // Grade 1 notices are drawn with colour C_FF5C5C; every other grade uses the default
            // item style.
            if (1 == noticeList.get(i).grade) {
                itemView.setItemWithColor(i + 1, noticeList.get(i).notice, ColorResources.C_FF5C5C);
            } else {
                itemView.setItem(i + 1, noticeList.get(i).notice);
            }
            this.remindRoot.addView(itemView);
        }
    }
}
