/*
 * Read-only row showing a title and a value, plus a second text used for store names. bindData
 * keeps its inputs and splits value on '|' to choose which of the two value texts is visible.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res5.LayoutRes;
import app.res5.ViewIds;

public class JumpOtherActShowLay extends LinearLayout {

    private TextView titleView;
    private TextView valueView;
    private TextView storeValueView;
    /**
     * Package-private, so other classes in this package can read the bound data.
     */
    int valueType;
    String title;
    String value;
    String extraValue;
    Context context;

    public JumpOtherActShowLay(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(LayoutRes.lay_jump_other_act_show, this);
        titleView = findViewById(ViewIds.tv_title);
        valueView = findViewById(ViewIds.tv_value);
        storeValueView = findViewById(ViewIds.tv_store_value);
        valueView.setOnClickListener(new JumpOtherClickListener(this));
    }

    /**
     * The title text and field are updated only for a non-empty title. Otherwise the previous ones
     * stay.
     */
    public final void bindData(String title, String value, int valueType, String extraValue) {
        if (!TextUtils.isEmpty(title)) {
            this.titleView.setText(title);
            this.title = title;
        }
        this.valueType = valueType;
        this.value = value;
        this.extraValue = extraValue;
        // With at least two fields, code 100013 shows the store text and hides the value text, and
        // any other code does the reverse. For example, "100013|Shop" shows Shop in the store
        // text. Fewer than two fields leaves visibility untouched.
        String[] parts = value.split("\\|");
        if (parts.length >= 2) {
            String code = parts[0];
            String storeText = parts[1];
            this.valueView.setVisibility(code.equals("100013") ? GONE : VISIBLE);
            this.storeValueView.setVisibility(code.equals("100013") ? VISIBLE : GONE);
            this.storeValueView.setText(storeText);
        }
    }
}
