/*
 * Shows one numbered line of text: an index and a value in the two views of the inflated layout.
 * setItem fills both, and setItemWithColor also gives both the same color.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resource5.LayoutRes;
import app.resource5.ResourceIds;

/**
 * 智能提醒的条目
 */
public class SmartRemindItemView extends RelativeLayout {

    private TextView indexView;

    private TextView valueView;

    public SmartRemindItemView(Context context) {
        this(context, null);
    }

    public SmartRemindItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutRes.smart_remind_item, this);
        indexView = findViewById(ResourceIds.tv_index);
        valueView = findViewById(ResourceIds.tv_value);
    }

    public final void setItem(int index,String value){
        // The index goes through string concatenation because an int passed to setText would be
        // taken as a string resource id.
        indexView.setText(""+index);
        valueView.setText(value);
    }

    public final void setItemWithColor(int index,String value,int color){
        setItem(index,value);
        // color is a color resource id, resolved through the resources before use.
        indexView.setTextColor(getResources().getColor(color));
        valueView.setTextColor(getResources().getColor(color));
    }

}
