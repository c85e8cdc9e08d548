/*
 * Inflates the filter header of the report list and exposes its selected-condition text and close
 * icon, so the caller sets the text and wires the clicks; this class attaches no behavior of its
 * own.
 */
package com.zenvarix.app.workreport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res5.LayoutRes;
import app.res5.ViewIds;

/**
 * @描述 周报列表的顶部控件(条件过滤)
 */

public class ReportListHeader extends RelativeLayout {
    private TextView selectedConditionView;
    private ImageView closeConditionView;

    public ReportListHeader(Context context) {
        this(context, null);
    }

    public ReportListHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutRes.header_reportlist, this);
        // Both views are looked up once after inflating, and the getters always return these same
        // instances.
        selectedConditionView = findViewById(ViewIds.tv_selected_condition);
        closeConditionView = findViewById(ViewIds.iv_close_condition);
    }

    public ImageView getIvCloseCondition() {
        return closeConditionView;
    }

    public TextView getTvSelectedCondition() {
        return selectedConditionView;
    }
}
