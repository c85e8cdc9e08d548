/*
 * Display-only row with a title, a value and an optional tappable text on the right, filled by the
 * two setters.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.clicklistener.ViewClickListener;
import app.res5.LayoutRes;
import app.res5.ViewIds;

import com.zenvarix.app.workreport.event.TextInputEvent;

public class SingleLineShowLay extends LinearLayout {

    public static final int DEFAULT_STATE = 0;

    private TextView titleView;

    private TextView valueView;

    private TextView rightTitleView;

    public SingleLineShowLay(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(LayoutRes.lay_singleline_show, this);
        titleView = findViewById(ViewIds.tv_title);
        valueView = findViewById(ViewIds.tv_value);
        rightTitleView = findViewById(ViewIds.tv_right_title);
    }

    /**
     * Empty or null arguments keep the current text, so this method cannot blank a title or value.
     */
    public final void setTitleAndValue(String newTitle, String newValue) {
        if (!TextUtils.isEmpty(newTitle)) {
            titleView.setText(newTitle);
        }
        if (!TextUtils.isEmpty(newValue)) {
            valueView.setText(newValue);
        }
    }

    /**
     * The right-hand text is shown, filled and given a ViewClickListener built from event and 13
     * only when event.text is non-empty. Otherwise it keeps its previous state. event must not be
     * null.
     */
    public final void setTitleValueAndRight(String newTitle, String newValue, TextInputEvent event) {
        setTitleAndValue(newTitle, newValue);
        if (!TextUtils.isEmpty(event.text)) {
            rightTitleView.setVisibility(VISIBLE);
            rightTitleView.setText(event.text);
            rightTitleView.setOnClickListener(new ViewClickListener(event, 13));
        }

    }
}
