/*
 * Shows one feedback entry as a line of text whose right-hand drawable marks it green or red,
 * chosen by the item's isRight() result.
 */
package com.zenvarix.app.workreport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvarix.app.workreport.model.WorkReportFeedItem;

import app.res5.DrawableIds;
import app.res5.LayoutRes;
import app.res5.ViewIds;

public class CustomerFeedbackItemView extends RelativeLayout {

    private TextView titleView;

    public CustomerFeedbackItemView(Context context) {
        this(context, null);
    }

    public CustomerFeedbackItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout's children under this RelativeLayout,
        // which is why findViewById on this view finds the text view next.
        LayoutInflater.from(context).inflate(LayoutRes.item_feedback, this);
        titleView = findViewById(ViewIds.tv_feed_content);
    }

    /**
     * Both branches set the right drawable, so rebinding a view replaces the previous icon; a null
     * feedItem throws NullPointerException.
     */
    public void setData(WorkReportFeedItem feedItem) {
        this.titleView.setText(feedItem.title);
        if (feedItem.isRight()) {
            this.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.icon_succed_green, 0);
        } else {
            this.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.icon_fail_red, 0);
        }
    }

}
