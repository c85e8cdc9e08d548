/*
 * Shows a title and a value in two inflated text views. Both setters skip any part given as null
 * or empty, which leaves that view's current text in place, so a caller can update just one of the
 * two.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MultiLineShowLay extends LinearLayout {

    private TextView titleView;
    private TextView valueView;

    public MultiLineShowLay(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(res.R.layout.lay_multiline_show, this);
        titleView = this.findViewById(res.R.id.tv_title);
        valueView = this.findViewById(res.R.id.tv_value);
    }

    public final void setTitleAndValue(String title, String value){
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        if(!TextUtils.isEmpty(value)){
            valueView.setText(value);
        }
    }

    /**
     * The larger bold style goes only on the title, and only when a non-empty title is given. An
     * empty title keeps whatever size and weight the layout set.
     */
    public final void setBoldTitleAndValue(String title, String value) {
        if(!TextUtils.isEmpty(title)){
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(res.R.dimen.F8));
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleView.setText(title);
        }
        if(!TextUtils.isEmpty(value)){
            valueView.setText(value);
        }
    }
}
