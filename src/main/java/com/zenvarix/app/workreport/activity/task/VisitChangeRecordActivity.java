/*
 * Shows the change log of one visit. onCreate reads the meeting number from the "extra_meeting_no"
 * extra, sets up the record list and asks VisitChangeRecordPresenter to load the log. The
 * presenter is given this activity, which implements VisitRecordView, and the records come back
 * through showRecords, which hands them to VisitRecordAdapter.
 */
package com.zenvarix.app.workreport.activity.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ImmersionActivity;
import app.callback.VisitRecordView;
import app.common.NumberFormatUtil;
import app.decoration.SpaceItemDecoration;
import app.workreport.adapter2.VisitRecordAdapter;
import app.workreport.presenter.VisitChangeRecordPresenter;
import res.R;
import com.zenvarix.app.workreport.model.VisitRecordModel;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.List;

public class VisitChangeRecordActivity extends ImmersionActivity implements VisitRecordView {
    public static final int DEFAULT_POSITION = 0;

    private final VisitChangeRecordPresenter presenter = new VisitChangeRecordPresenter(this, this);
    private VisitRecordAdapter adapter;

    @Override
    protected void initImmersionBar() {
        NumberFormatUtil.applyBarColors(ImmersionBar.with(this), R.color.C11, R.color.C11, true, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abroad_visit_change_record);
        String meetingNo = getIntent().getStringExtra("extra_meeting_no");

        TextView tvLeft = findViewById(R.id.tv_left);
        tvLeft.setOnClickListener(v -> finish());
        TextView tvMiddle = findViewById(R.id.tv_middle);
        tvMiddle.setText(getString(R.string.str_visit_change_log));

        RecyclerView rvRecord = findViewById(R.id.rv_record);
        // Puts 10 dp of spacing, converted to pixels, between records.
        rvRecord.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(10.0F)));
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        rvRecord.setAdapter(adapter = new VisitRecordAdapter(this));


        // The list is set up before this check, so an empty or absent number closes the page
        // without sending any request.
        if (TextUtils.isEmpty(meetingNo)){
            finish();
            return;
        }
        presenter.loadMeetingLog(meetingNo);
    }

    @Override
    public void showRecords(List<VisitRecordModel> records) {
        // A null list, or one that arrives after the activity began finishing, leaves the adapter
        // untouched.
        if (records == null || isFinishing()) {
            return;
        }

        adapter.setRecords(records);
    }
}
