/*
 * Hosts a ReportStatFragment for the organization view. The report data, department titles and
 * current date from the launching intent are copied into the fragment's arguments, and
 * "extra_from" is set to 1. The activity registers itself with PagerController while it exists and
 * removes itself in onDestroy.
 */
package com.zenvarix.app.workreport.activity.reportlist;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.zenvarix.app.workreport.model.ReportStatModel;

import app.base.BaseActivity;
import app.clicklistener2.PageClickListener;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;

import java.util.ArrayList;

import pager.PagerController;

public class ReportDepartmentAct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.activity_report_department);
        TextView tvLeft = findViewById(ViewIds.tv_left);
        tvLeft.setOnClickListener(new PageClickListener(this, 5));
        TextView tvMiddle = findViewById(ViewIds.tv_middle);
        tvMiddle.setText(getString(StringIds.str_organization));

        ReportStatModel reportData = getIntent().getParcelableExtra("extra_report_data");
        ArrayList<String> departmentList = getIntent().getStringArrayListExtra("extra_department_title_data");
        String currentDate = getIntent().getStringExtra("extra_current_date");

        // The fragment and its Bundle are built on every creation but added only when there is no
        // saved state. After recreation, the fragment manager restores the earlier instance with
        // its own arguments, and the new one is discarded.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ReportStatFragment reportStatFragment = new ReportStatFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_from", 1);
        bundle.putStringArrayList("extra_department_title_data", departmentList);
        bundle.putParcelable("extra_report_data", reportData);
        bundle.putString("extra_current_date", currentDate);
        reportStatFragment.setArguments(bundle);
        if (savedInstanceState == null) {
            ft.add(ViewIds.lay_report_content, reportStatFragment);
            ft.commit();
        }
        // This pairs with removePage in onDestroy, which runs before super.onDestroy.
        PagerController.getInstance().addPage(this);
    }

    @Override
    protected void onDestroy() {
        PagerController.getInstance().removePage(this);
        super.onDestroy();
    }
}
