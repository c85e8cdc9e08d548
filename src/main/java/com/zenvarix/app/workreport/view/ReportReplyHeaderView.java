/*
 * Header above the comments of a report detail, showing a formatted reply count and showing an
 * empty hint only when that count is zero.
 */
package com.zenvarix.app.workreport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;

/**
 * @描述 详情中评论部分的头部
 */

public class ReportReplyHeaderView extends RelativeLayout {
    private TextView replyNumView;

    private TextView noneHintView;

    public ReportReplyHeaderView(Context context) {
        this(context, null);
    }

    public ReportReplyHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutRes.report_commentlist_header, this);
        replyNumView = findViewById(ViewIds.report_reply_num);
        noneHintView = findViewById(ViewIds.tv_none_hint);
    }

    public void setReplyNum(int replyNum) {
        // The count is formatted into a string resource; only exactly zero shows the hint, so a
        // negative count would hide it like any other nonzero value.
        replyNumView.setText(getContext().getString(StringIds.reply_num_title, replyNum));
        if (replyNum == 0) {
            noneHintView.setVisibility(VISIBLE);
        } else {
            noneHintView.setVisibility(GONE);
        }
    }
}
