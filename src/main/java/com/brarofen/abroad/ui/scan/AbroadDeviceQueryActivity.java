/*
 * Looks up a device by serial number, which is typed, picked from the query history or scanned.
 * The query button and a history tap both send getDeviceBasicInfo with a loading message and pass
 * the reply to SnSearchCallback. The scan area opens AbroadScanActivity, and the tips icon shows a
 * ShareDialog. The history list is built in onCreate and reloaded from
 * AbroadDeviceQueryAdapter.getQueryHistory() on every resume, so returning to the screen shows the
 * current history.
 */
package com.brarofen.abroad.ui.scan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvarix.dialog.widget.InputEditText;
import com.gyf.immersionbar.ImmersionBar;
import com.brarofen.abroad.R;
import com.brarofen.abroad.adapter.AbroadDeviceQueryAdapter;
import com.brarofen.abroad.entity.AbroadDeviceQueryAdapterItem;

import com.zenvarix.network.ApiClient;
import app.base.ImmersionActivity;
import dialogs.ShareDialog;
import app.invoice.SearchCrmCallbacks;
import app.util.ToastUtils;

@Route(path = "/abroad/device/query")
public class AbroadDeviceQueryActivity
extends ImmersionActivity
implements View.OnClickListener {
    AbroadDeviceQueryAdapter historyAdapter;
    private RecyclerView historyRecyclerView;
    private Button queryButton;
    private LinearLayout scanLayout;
    InputEditText serialInput;
    private ImageView tipsView;
    private TextView leftView;
    private TextView middleTitleView;

    /**
     * Static, taking the activity and adapter, so an outside listener can route item taps here.
     * position indexes the adapter's current data, and an item that is null or has an empty serial
     * is ignored without a request.
     */
    public static void onHistoryItemClick(AbroadDeviceQueryActivity activity, BaseQuickAdapter baseQuickAdapter, int position) {
        AbroadDeviceQueryAdapterItem abroadDeviceQueryAdapterItem = (AbroadDeviceQueryAdapterItem)baseQuickAdapter.getData().get(position);
        if (abroadDeviceQueryAdapterItem != null && !TextUtils.isEmpty(abroadDeviceQueryAdapterItem.mSerialNo)) {
            String serialNo = abroadDeviceQueryAdapterItem.mSerialNo;
            activity.doNetRequest(ApiClient.getInstance().getDeviceBasicInfo(serialNo), R.string.loading, new SnSearchCallback(activity));
        }
    }

    @Override
    protected final void initImmersionBar() {
        // Status and navigation bars both use colour C11 with dark icons and text.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.C11);
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarColor(R.color.C11);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.fitsSystemWindows(true);
        immersionBar.keyboardEnable(true);
        immersionBar.init();
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the fields assigned in onCreate; any other view is
        // ignored.
        if (view == this.leftView) {
            this.finish();
        } else if (view == this.tipsView) {
            ShareDialog.newInstance().show(this.getSupportFragmentManager(), ShareDialog.class.getSimpleName());
        } else if (view == this.queryButton) {
            String serialNo = this.serialInput.getText().toString();
            // An empty field sends nothing: the field gets the error background and focus, and a
            // toast asks for a serial. Text made only of spaces is not empty here and is sent as
            // typed.
            if (TextUtils.isEmpty(serialNo)) {
                this.serialInput.setBackgroundResource(R.drawable.draw_lay_common_corner8_error);
                this.serialInput.requestFocus();
                ToastUtils.showToastResId(this, R.string.str_please_input_serial, false);
                return;
            }
            this.doNetRequest(ApiClient.getInstance().getDeviceBasicInfo(serialNo), R.string.loading, new SnSearchCallback(this));
        } else if (view == this.scanLayout) {
            AbroadScanActivity.start(this);
        }
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_abroad_device_query);
        this.leftView = this.findViewById(R.id.tv_left);
        this.leftView.setOnClickListener(this);
        this.middleTitleView = this.findViewById(R.id.tv_middle);
        this.middleTitleView.setText(R.string.str_device_search);
        this.tipsView = this.findViewById(R.id.iv_tips);
        this.tipsView.setOnClickListener(this);
        this.serialInput = this.findViewById(R.id.et_input);
        this.serialInput.setRightDrawable(this.getDrawable(R.drawable.icons_clear));
        this.serialInput.addTextChangedListener(new SearchInputWatcher(this));
        this.queryButton = this.findViewById(R.id.btn_query);
        this.queryButton.setOnClickListener(this);
        this.scanLayout = this.findViewById(R.id.ll_scan);
        this.scanLayout.setOnClickListener(this);
        this.historyRecyclerView = this.findViewById(R.id.rv_history);
        this.historyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is first built from the stored history, and onResume, which follows
        // onCreate, reloads it at once.
        this.historyAdapter = new AbroadDeviceQueryAdapter(AbroadDeviceQueryAdapter.getQueryHistory());
        this.historyAdapter.setOnItemClickListener(new SearchCrmCallbacks(this));
        this.historyRecyclerView.setAdapter(this.historyAdapter);
    }

    @Override
    protected final void onResume() {
        super.onResume();
        AbroadDeviceQueryAdapter abroadDeviceQueryAdapter = this.historyAdapter;
        if (abroadDeviceQueryAdapter != null) {
            // The adapter's own list is cleared and refilled rather than replaced; a null history
            // leaves it empty.
            abroadDeviceQueryAdapter.getData().clear();
            if (AbroadDeviceQueryAdapter.getQueryHistory() != null) {
                this.historyAdapter.getData().addAll(AbroadDeviceQueryAdapter.getQueryHistory());
            }
            // One full refresh after the refill covers both added and removed rows.
            this.historyAdapter.notifyDataSetChanged();
        }
    }
}
