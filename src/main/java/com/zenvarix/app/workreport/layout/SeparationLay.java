package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.res5.LayoutRes;

/**
 * Divider with no behavior beyond inflating lay_separation.
 */
public class SeparationLay extends LinearLayout {

    public SeparationLay(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(LayoutRes.lay_separation, this);
    }
}
