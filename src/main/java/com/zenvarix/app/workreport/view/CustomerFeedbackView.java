/*
 * Fills the customer feedback block of a report detail: one CustomerFeedbackItemView per confirmed
 * entry, then a rating and an optional remark that appear only when a positive score exists.
 */
package com.zenvarix.app.workreport.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvarix.app.workreport.model.WorkReportDetail;
import com.zenvarix.app.workreport.model.WorkReportFeedItem;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;

import app.res5.LayoutRes;
import app.res5.ViewIds;

public class CustomerFeedbackView extends LinearLayout {

    private final LinearLayout feedListLayout;
    private final LinearLayout scoreLayout;
    private final SimpleRatingBar ratingBar;
    private final TextView commentView;

    public CustomerFeedbackView(Context context) {
        this(context, null);
    }

    public CustomerFeedbackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutRes.lay_customer_feedback, this);
        feedListLayout = findViewById(ViewIds.lay_feedlist);
        scoreLayout = findViewById(ViewIds.line_score);
        ratingBar = findViewById(ViewIds.ratingbar);
        commentView = findViewById(ViewIds.tv_comment);
    }

    /**
     * Each call appends new item views to feedListLayout and removes none; a null confirmedContent
     * throws NullPointerException at size().
     */
    public void setData(WorkReportDetail detail) {
        ArrayList<WorkReportFeedItem> feedList = detail.confirmedContent;
        for (int index = 0; index < feedList.size(); index++) {
            CustomerFeedbackItemView itemView = new CustomerFeedbackItemView(getContext());
            itemView.setData(feedList.get(index));
            feedListLayout.addView(itemView);
        }
        // A score of 0 or less hides the whole score row, remark included; for example
        // confirmedScore 4 with an empty remark sets the rating to 4 and hides the comment text.
        if (detail.confirmedScore > 0) {
            scoreLayout.setVisibility(VISIBLE);
            ratingBar.setRating(detail.confirmedScore);
            // TextUtils.isEmpty treats both null and an empty string as empty, so either one hides
            // the comment line.
            if (TextUtils.isEmpty(detail.confirmedRemark)) {
                commentView.setVisibility(GONE);
            } else {
                commentView.setText(detail.confirmedRemark);
                commentView.setVisibility(VISIBLE);
            }
        } else {
            scoreLayout.setVisibility(GONE);
        }
    }
}
