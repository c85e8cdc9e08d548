package com.brivirel.message.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvarix.exception.RouterPathException;
import com.zenvarix.model.MsgExtraAction;

import java.util.List;

import app.core.RouterHelper;

/**
 * The row of actions under a system message: one button per action, each opening its link
 * through the router.
 */
public class MsgOperationLay extends LinearLayout {

    public MsgOperationLay(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public MsgOperationLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Replaces the buttons with one per action; null or empty leaves the row empty. */
    public void setData(List<MsgExtraAction> actions) {
        removeAllViews();
        if (actions == null) {
            return;
        }
        for (final MsgExtraAction action : actions) {
            TextView button = new TextView(getContext());
            button.setText(action.actionName);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(0xFF1A73E8);
            button.setPadding(24, 12, 24, 12);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(action.androidActionUrl)) {
                        return;
                    }
                    try {
                        RouterHelper.toPostcard(action.androidActionUrl).navigation(getContext());
                    } catch (RouterPathException e) {
                        // A link the router can't open does nothing.
                    }
                }
            });
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
