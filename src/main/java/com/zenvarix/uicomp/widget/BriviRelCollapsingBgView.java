/*
 * A FrameLayout that only inflates LayoutRes.bg_collapsing into itself when constructed; it has no
 * state or behaviour beyond that layout.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.resource5.LayoutRes;

public class BriviRelCollapsingBgView extends FrameLayout {
    public BriviRelCollapsingBgView(Context context) {
        this(context, null);
    }

    public BriviRelCollapsingBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutRes.bg_collapsing, this);
    }
}
