/*
 * Plain vertical container that ReportDetailHeader fills with one row view per template item of a
 * report.
 */
package com.zenvarix.app.workreport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * @描述 周报详情布局控件
 */

public class ReportDetailView extends LinearLayout {
    public ReportDetailView(Context context) {
        this(context, null);
    }

    public ReportDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

}
