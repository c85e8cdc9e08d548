/*
 * Detail screen for one sales scan record, identified by the activity uuid and record id passed in
 * by launch. onCreate sets up the collapsing toolbar and sends the detail request with
 * SaleRecordDetailCallback. bindRecord fills the scan info and builds the product adapter. The
 * static helpers take the activity as a parameter and work on its private views. The status
 * dialog's choices line up with the indices handled by updateStatusFilter.
 */
package com.brarofen.abroad.ui.incentive;

import app.util.DensityUtil;
import app.util.ViewUtils2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.uicomp.form.abroad.TextInfoDisplayComponentView;
import com.zenvarix.uicomp.form.common.MultiImagesUploadComponentView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.imagepicker.bean.ImageItem;
import com.brarofen.abroad.R;
import com.brarofen.abroad.adapter.SaleRecordDetailAdapter;
import com.brarofen.abroad.model.SaleScanRecordDetailBean;

import java.util.ArrayList;

import com.zenvarix.network.ApiClient;
import app.base.ImmersionActivity;
import app.clicklistener2.FlowClickListener;
import app.clicklistener2.WorkReportClickDispatcher;
import app.flutter.bridge.SelectionForwarder;
import app.common.CollectionUtil;

public class SaleRecordDetailAct extends ImmersionActivity {
    private LinearLayout mCollapsingContent;
    private Toolbar mToolbar;
    private TextView tvTitle;
    private RecyclerView mRecyclerView;
    private String mActivityUuid;
    private String mId;
    private SaleRecordDetailAdapter mAdapter;
    /**
     * Products from the record are appended here and shared with the adapter created in
     * bindRecord.
     */
    private final ArrayList mData = new ArrayList<>();
    public static final int NONE_VALUE = 0;
    private TextView mFilterTextView;
    private SelectDialog mAbnormalTypeDialog;
    private TextView tvMiddleTitle;
    private TextInfoDisplayComponentView tiv_scan_person;
    private TextInfoDisplayComponentView tiv_scan_time;
    private MultiImagesUploadComponentView miv_document;
    private View mCoverView;

    @Override
    protected void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(true);
        bar.navigationBarColor(R.color.title_bar_bg);
        bar.navigationBarDarkIcon(true);
        bar.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityUuid = getIntent().getStringExtra("extra_activity_uuid");
        mId = getIntent().getStringExtra("extra_record_id");
        setContentView(R.layout.activity_abroad_sale_record_detail);

        mCoverView = findViewById(R.id.lay_cover);
        CoordinatorLayout coordinatorLayout = findViewById(R.id.coordinator_layout);
        AppBarLayout appBarLayout = findViewById(R.id.app_bar);
        CollapsingToolbarLayout toolbarLayout = findViewById(R.id.toolbar_layout);
        mCollapsingContent = findViewById(R.id.collapsing_content);
        mToolbar = findViewById(R.id.toolbar);
        tvTitle = findViewById(R.id.tv_left);
        tvMiddleTitle = findViewById(R.id.tv_middle);
        tiv_scan_person = findViewById(R.id.tiv_scan_person);
        tiv_scan_time = findViewById(R.id.tiv_scan_time);
        miv_document = findViewById(R.id.miv_document);
        LinearLayout tabIndicatorLayout = findViewById(R.id.lay_tabindicator);
        mFilterTextView = findViewById(R.id.tv_status_filter);
        mRecyclerView = findViewById(R.id.recycler_view);

        // The toolbar's top padding equals the status bar height and its height adds the title
        // height. The collapsing content gets the same top offset, so both start below the status
        // bar.
        mToolbar.setPadding(0, DensityUtil.getStatusBarHeight(this), 0, 0);
        ViewGroup.LayoutParams toolbarLp = mToolbar.getLayoutParams();
        toolbarLp.height = DensityUtil.getStatusBarHeight(this) + getResources().getDimensionPixelOffset(R.dimen.title_height);
        mToolbar.setLayoutParams(toolbarLp);

        ViewUtils2.setMargins2(mCollapsingContent, 0, DensityUtil.getStatusBarHeight(this) + getResources().getDimensionPixelOffset(R.dimen.title_height), 0);

        tvTitle.setOnClickListener(new FlowClickListener(this, 24));
        mFilterTextView.setOnClickListener(new WorkReportClickDispatcher(this, 16));
        tvMiddleTitle.setText(R.string.abroad_record);
        doNetRequest(ApiClient.getService().getScanProductsRecordsDetail(mActivityUuid,mId), R.string.loading, new SaleRecordDetailCallback(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mAbnormalTypeDialog != null && mAbnormalTypeDialog.isShowing()) {
            mAbnormalTypeDialog.dismiss();
        }
    }

    /**
     * Index 0 shows all items, 1 offline only, and any other value online only. Each label carries
     * the matching count. It needs mAdapter, which exists only after bindRecord has run.
     */
    public static void updateStatusFilter(SaleRecordDetailAct act, int index) {
        if(index == 0) {
            act.mFilterTextView.setText(act.getString(R.string.sale_incentive_all_statuses) + "(" + act.mAdapter.getTotalCount() + ")");
            act.mAdapter.showAllItems();
        } else if(index == 1) {
            act.mFilterTextView.setText(act.getString(R.string.sale_incentive_offline) + "(" + act.mAdapter.getOfflineCount() + ")");
            act.mAdapter.showOfflineOnly();
        } else {
            act.mFilterTextView.setText(act.getString(R.string.sale_incentive_online) + "(" + act.mAdapter.getOnlineCount() + ")");
            act.mAdapter.showOnlineOnly();
        }
    }

    public static void showStatusDialog(SaleRecordDetailAct act) {
        if(act.mAbnormalTypeDialog == null) {
            // The choices are listed in the order all, offline, online, which matches the indices
            // read by updateStatusFilter.
            final ArrayList<String> typeList = new ArrayList<>(3);
            typeList.add(act.getString(R.string.sale_incentive_all_statuses));
            typeList.add(act.getString(R.string.sale_incentive_offline));
            typeList.add(act.getString(R.string.sale_incentive_online));
            act.mAbnormalTypeDialog = new SelectDialog(act,
                    R.style.transparentFrameWindowStyle,
                    new SelectionForwarder(act, 6),
                    typeList);
            ContextCompat.getColor(act, R.color.C_333333);
        }
        // The dialog is built even when the activity is finishing, but it is shown only if it is
        // not.
        if(!act.isFinishing()){
            act.mAbnormalTypeDialog.show();
        }
    }

    /**
     * A null bean leaves the loading cover in place and nothing is bound.
     */
    static void bindRecord(final SaleRecordDetailAct act, SaleScanRecordDetailBean bean) {
        if(bean != null) {
            act.mCoverView.setVisibility(View.GONE);
            act.tiv_scan_time.setContent(bean.createdAt);
            // Only shop types 1 and 2 show the scanning person and the sales documents. Any other
            // type hides both. Each document string becomes an ImageItem path, and an empty list
            // hides the document view.
            if(SessionManager.getInstance().getInitInfo().shopType == 1 || SessionManager.getInstance().getInitInfo().shopType == 2){
                act.tiv_scan_person.setContent(bean.nickname);
                if(!CollectionUtil.isEmpty(bean.salesDocumentFile)){
                    ArrayList<ImageItem> items = new ArrayList<>();
                    for(int i=0; i<bean.salesDocumentFile.size(); i++){
                        ImageItem item = new ImageItem();
                        item.path = bean.salesDocumentFile.get(i);
                        items.add(item);
                    }
                    act.miv_document.setDefaultData(items);
                }else {
                    act.miv_document.setVisibility(View.GONE);
                }
            }else {
                act.tiv_scan_person.setVisibility(View.GONE);
                act.miv_document.setVisibility(View.GONE);
            }
            if(!CollectionUtil.isEmpty(bean.products)) {
                act.mData.addAll(bean.products);
            }

            // A new adapter is built on every bind, and the filter label resets to all statuses
            // with the total count.
            act.mAdapter = new SaleRecordDetailAdapter(act.mData);
            act.mFilterTextView.setText(act.getString(R.string.sale_incentive_all_statuses) + "(" + act.mAdapter.getTotalCount() + ")");
            act.mRecyclerView.setLayoutManager(new LinearLayoutManager(act));
            act.mRecyclerView.setAdapter(act.mAdapter);
        }
    }

    /**
     * Builds the intent with the two extras that onCreate reads back.
     */
    public static void launch(Context context, String activityUuid, String id) {
        Intent intent = new Intent(context, SaleRecordDetailAct.class);
        intent.putExtra("extra_activity_uuid", activityUuid);
        intent.putExtra("extra_record_id", id);
        context.startActivity(intent);
    }

}
