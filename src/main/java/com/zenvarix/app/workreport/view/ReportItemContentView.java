/*
 * Shows up to three title/value pairs of a report list entry in an inflated layout. setData hides
 * the whole view when there is no data and hides the second and third pairs when the list is too
 * short to fill them.
 */
package com.zenvarix.app.workreport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvarix.app.workreport.model.ReportItem;

import app.res5.LayoutRes;
import app.res5.ViewIds;

import java.util.List;

/**
 * @描述 周报列表界面中的content控件\
 * 每个控件都有两个TextView 用于显示描述信息和正文
 */

public class ReportItemContentView extends RelativeLayout {
    private TextView firstTitle;
    private TextView firstValue;

    private TextView secondTitle;
    private TextView secondValue;

    private TextView thirdTitle;
    private TextView thirdValue;

    public ReportItemContentView(Context context) {
        this(context, null);
    }


    public ReportItemContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this view itself, so the six text views can be found as its children right
        // after.
        LayoutInflater.from(context).inflate(LayoutRes.report_item_content, this);
        firstTitle = findViewById(ViewIds.tv_first_title);
        firstValue = findViewById(ViewIds.tv_first_value);

        secondTitle = findViewById(ViewIds.tv_second_title);
        secondValue = findViewById(ViewIds.tv_second_value);

        thirdTitle = findViewById(ViewIds.tv_third_title);
        thirdValue = findViewById(ViewIds.tv_third_value);
    }

    /**
     * 根据list数据来填充列表界面
     *
     * @param listData list数据
     */
    public void setData(List<ReportItem.ContentBean> listData) {
        // A null or empty list hides the entire view and leaves the old texts in place.
        if (listData == null || listData.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // The third title and value pair shows only when there are at least three entries. The
            // second pair shows only when there are at least two entries.
            secondTitle.setVisibility(listData.size() > 1 ? VISIBLE : GONE);
            secondValue.setVisibility(listData.size() > 1 ? VISIBLE : GONE);
            thirdTitle.setVisibility(listData.size() > 2 ? VISIBLE : GONE);
            thirdValue.setVisibility(listData.size() > 2 ? VISIBLE : GONE);
            // Entries past the third are ignored: with five entries only the first three show. The
            // first pair's visibility is never changed here, only its texts.
            for (int i = 0; i < listData.size(); i++) {
                if (i == 0) {
                    firstTitle.setText(listData.get(i).title);
                    firstValue.setText(listData.get(i).value);
                } else if (i == 1) {
                    secondTitle.setText(listData.get(i).title);
                    secondValue.setText(listData.get(i).value);
                } else if (i == 2) {
                    thirdTitle.setText(listData.get(i).title);
                    thirdValue.setText(listData.get(i).value);
                }
            }
        }
    }
}
