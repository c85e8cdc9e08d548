/*
 * Shows one report-statistics row for a person or a department, with name, report count and
 * avatar. A click opens either one person's report list or a department breakdown for the month of
 * the given date. bindData fills the row and installs the click handler, and openReportList does
 * the navigation.
 */
package com.zenvarix.app.workreport.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenvarix.app.workreport.activity.reportlist.ReportDepartmentAct;
import com.zenvarix.app.workreport.activity.reportlist.WorkReportPagerAct;
import com.zenvarix.app.workreport.model.ReportStatModel;
import com.zenvarix.uicomp.widget.CharacterImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.core.CommonUtils;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;

public class PersonalReportDataView extends FrameLayout {

    /**
     * Formats only year and month, so every date within one month yields the same string for the
     * next screen.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");

    private final CharacterImageView avatarImage;
    private final TextView nameView;
    private final TextView reportNumView;
    private final View lineView;
    private final Context context;

    public PersonalReportDataView(Context context) {
        this(context, null);
    }

    public PersonalReportDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutRes.view_personal_report_data, this);
        this.context = context;
        nameView = findViewById(ViewIds.tv_name);
        avatarImage = findViewById(ViewIds.character_img);
        reportNumView = findViewById(ViewIds.tv_report_num);
        lineView = findViewById(ViewIds.view_line);
    }

    /**
     * Type 1 starts WorkReportPagerAct with 2 as its second argument, the person's name and the
     * month string; any other type starts ReportDepartmentAct with the stats item, the department
     * titles and the month as intent extras.
     */
    public static void openReportList(PersonalReportDataView view, ReportStatModel dataItem, Date date, ArrayList<String> departmentTitles) {
        if (dataItem.type == 1) {
            // 去个人报告列表页面
            WorkReportPagerAct.start(view.context, 2, dataItem.name, view.dateFormat.format(date));
        } else {
            Context context = view.context;
            Intent intent = new Intent(context, ReportDepartmentAct.class);
            intent.putExtra("extra_report_data", dataItem);
            intent.putStringArrayListExtra("extra_department_title_data", departmentTitles);
            intent.putExtra("extra_current_date", view.dateFormat.format(date));
            context.startActivity(intent);
        }
    }

    public final void bindData(ReportStatModel dataItem, ArrayList<String> departmentTitles, Date date) {
        // A null item leaves the row untouched, keeping any text and click handler from an earlier
        // bind.
        if (dataItem != null) {
            //  1:人 2: 部门
            avatarImage.setVisibility(dataItem.type == 1 ? View.VISIBLE : View.GONE);
            nameView.setText(dataItem.real_name);
            // report_count is substituted into the str_report_unit format string.
            reportNumView.setText(context.getString(StringIds.str_report_unit, dataItem.report_count));
            avatarImage.showAvatar(CommonUtils.getPersonAvatarUrl(dataItem.name, false), dataItem.real_name);
            // The lambda captures this call's item, date and titles, and replaces any handler set
            // by an earlier bind.
            setOnClickListener(v -> openReportList(this, dataItem, date, departmentTitles));
        }
    }

    public void setLineVisiable(int visibility) {
        this.lineView.setVisibility(visibility);
    }
}
