/*
 * Abstract LinearLayout base for to-do child views; its three constructors chain down to the
 * three-argument super constructor with null attributes and style 0, and each subclass must
 * implement setViewAdapter to receive a DataListAdapter.
 */
package com.zenvarix.app.workreport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.workreport.adapter2.DataListAdapter;

public abstract class BaseToDoChildView extends LinearLayout {

    public BaseToDoChildView(Context context) {
        this(context, null);
    }

    public BaseToDoChildView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseToDoChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setViewAdapter(DataListAdapter adapter);

}
