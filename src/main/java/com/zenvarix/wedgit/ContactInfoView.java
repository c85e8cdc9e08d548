/*
 * Inflates the contact layout into this LinearLayout and keeps references to its buyer name,
 * telephone and address text views. Both constructors store the context and then run the same
 * setup.
 */
package com.zenvarix.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res2.AppLayoutRes;
import app.res2.ResourceIds;

public class ContactInfoView  extends LinearLayout {

    private TextView buyerNameView;
    private TextView buyerTelView;
    private TextView addressView;
    private Context context;

    public ContactInfoView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ContactInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the layout's children directly to this view, so the
        // lookups below search inside it; they only find the views once the inflate has run.
        LayoutInflater.from(context).inflate(AppLayoutRes.common_contactinfo, this);

        buyerNameView = findViewById(ResourceIds.tv_buyer_name);
        buyerTelView = findViewById(ResourceIds.tv_buyer_tel);
        addressView = findViewById(ResourceIds.tv_address);
    }
}
