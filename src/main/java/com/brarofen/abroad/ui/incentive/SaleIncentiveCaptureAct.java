/*
 * Scan screen for a sales incentive activity. Scanned or batch-entered serial numbers are sent to
 * the server, and the valid items that come back are grouped by SKU in mDataList. The RecyclerView
 * adapter shares that list and displays it. Every change to the list is followed by
 * notifyDataSetChanged and then either showEmptyList or showTotalCount, which keeps the count
 * labels and the upload button in step. The header layout depends on whether the incentive bean is
 * any-SKU or specified-SKU. Upload flattens the groups into ProductItem records for the voucher
 * screen. A FinishPageEvent closes the screen.
 */
package com.brarofen.abroad.ui.incentive;

import app.util.DensityUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import animator.ListItemAnimator;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alibaba.fastjson.JSON;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.zenvarix.uicomp.widget.CameraLightHintView;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.brarofen.abroad.R;
import com.brarofen.abroad.adapter.SaleIncentiveCaptureAdapter;
import com.brarofen.abroad.model.AbroadScanItem;
import com.brarofen.abroad.model.SaleIncentiveBean;
import com.brarofen.abroad.model.SaleIncentiveCaptureBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.zenvarix.network.ApiClient;
import app.base.BaseQrCodeActivity;
import app.common.CollectionUtil;
import event.FinishPageEvent;

public class SaleIncentiveCaptureAct extends BaseQrCodeActivity implements View.OnClickListener,CameraLightHintView.LightClickedListener {
    private TextView tvTitle;
    private TextView tvInputSn;
    private CameraLightHintView mCameraLightHintView;
    private boolean mLightOn = false;
    private TranslateAnimation mTranslateAnimation;
    private ImageView mMoveImage;
    private TextView mTotalScanView;
    private TextView mAnySkuTotalScanView;

    private int mOffset;

    private ObservableRecyclerView mRecyclerView;
    private SaleIncentiveCaptureAdapter mAdapter;
    /**
     * One entry per SKU, each holding that SKU's accepted serial items. The adapter receives this
     * exact list instance, so it must be changed in place and never reassigned.
     */
    final ArrayList<SaleIncentiveCaptureBean> mDataList = new ArrayList<>();
    /**
     * 二维码总参与数量
     */
    private int mProductNum;

    private View mHeaderLayout;
    private View mSpecifiedHeaderLayout;
    private View mAnySkuHeaderLayout;
    private TextView mSeeActiveGoodsView;
    private int mHeaderHeight;
    private int mScanResultMarginTop;
    private int mTitleHeight;
    private View mScanResultBgView;
    private TextView mPointsView;
    private TextView mHintView;
    private Button mUploadButton;
    private String mActivityUuid;
    private SaleIncentiveBean mIncentiveBean;
    public static final int NONE_VALUE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_abroad_sale_incentive_capture;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarColor(R.color.C1);
        bar.statusBarDarkFont(true);
        bar.navigationBarColor(R.color.C1);
        bar.navigationBarDarkIcon(true);
        bar.fitsSystemWindows(true);
        bar.init();
    }

    @Override
    public void initView() {
        scanView = findViewById(R.id.zxing_view);
        scanView.getScanBoxView().setTipText(getString(R.string.str_scan_barcode));
        scanView.getScanBoxView().setRectWidth(DensityUtil.getScanBoxWidth());
        tvTitle = findViewById(R.id.tv_left);
        tvInputSn = findViewById(R.id.tv_input_sn);
        mCameraLightHintView = findViewById(R.id.cameralight);
        mTotalScanView = findViewById(R.id.tv_total_scan_specified_sku);
        mAnySkuTotalScanView = findViewById(R.id.tv_total_scan_any_sku);
        mSeeActiveGoodsView = findViewById(R.id.tv_see_activity_goods);
        mPointsView = findViewById(R.id.tv_any_sku_points);
        mHintView = findViewById(R.id.tv_list_hint);
        mUploadButton = findViewById(R.id.btn_upload_voucher);
        mHeaderLayout = findViewById(R.id.recycler_header);
        mSpecifiedHeaderLayout = findViewById(R.id.recycler_header_specified_sku);
        mAnySkuHeaderLayout = findViewById(R.id.recycler_header_any_sku);
        mScanResultBgView = findViewById(R.id.view_white_bg);
        mMoveImage = findViewById(R.id.iv_move);

        mHintView.setText(R.string.sale_incentive_pls_scan_or_enter_sku);
        tvTitle.setOnClickListener(this);
        tvInputSn.setOnClickListener(this);
        mSeeActiveGoodsView.setOnClickListener(this);
        mUploadButton.setOnClickListener(this);
        mCameraLightHintView.setLightClickedListener(this);
        // The line moves from one line-height above the scan box down to the box height minus that
        // line height. It repeats forever and restarts from the top each time.
        mTranslateAnimation = new TranslateAnimation(0, 0, -getResources().getDimensionPixelSize(R.dimen.scan_box_anim_line_height_new),
                getResources().getDimensionPixelSize(R.dimen.salesman_incentive_scan_height) - getResources().getDimensionPixelSize(R.dimen.scan_box_anim_line_height_new));
        mTranslateAnimation.setDuration(2000);
        mTranslateAnimation.setRepeatCount(-1);
        mTranslateAnimation.setRepeatMode(1);
        mMoveImage.setAnimation(mTranslateAnimation);
        mMoveImage.startAnimation(mTranslateAnimation);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent is read before super.onCreate because the header height and result margin
        // below depend on the bean's SKU mode. Any-SKU uses the two-line dimensions; a missing
        // bean or any other mode uses the single-line ones.
        mIncentiveBean = getIntent().getParcelableExtra("extra_bean");
        if (mIncentiveBean != null) {
            mActivityUuid = mIncentiveBean.uuid;
        }
        if (mIncentiveBean != null && mIncentiveBean.isAnySku()) {
            mHeaderHeight = getResources().getDimensionPixelOffset(R.dimen.scan_list_two_lines_header);
            mScanResultMarginTop = getResources().getDimensionPixelOffset(R.dimen.salesman_incentive_scan_result_two_lines_margin_top);
        } else {
            mHeaderHeight = getResources().getDimensionPixelOffset(R.dimen.scan_list_header);
            mScanResultMarginTop = getResources().getDimensionPixelOffset(R.dimen.salesman_incentive_scan_result_margin_top);
        }
        // Distance from the bottom of the title bar to the top of the result area.
        mTitleHeight = mScanResultMarginTop - getResources().getDimensionPixelOffset(R.dimen.title_height);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new ListItemAnimator());
        mAdapter = new SaleIncentiveCaptureAdapter(mDataList);
        mAdapter.setOnItemChildClickListener(new SaleIncentiveCaptureItemClickListener(this));
        mRecyclerView.setAdapter(mAdapter);
        // The header is placed at mScanResultMarginTop minus mHeaderHeight, clamped by
        // ScrollUtils.getFloat to no less than the title height. For example, with margin 300,
        // header 80 and title 100, the header sits at 220. If the margin were 150, the raw 70
        // would be raised to 100.
        androidx.camera.core.impl.utils.a_2.setTranslationYCompat(mHeaderLayout, ScrollUtils.getFloat(getResources().getDimensionPixelOffset(R.dimen.title_height) + mTitleHeight - mHeaderHeight, getResources().getDimensionPixelOffset(R.dimen.title_height), Float.MAX_VALUE));
        final FrameLayout.LayoutParams resultBgLayoutParams = (FrameLayout.LayoutParams) mScanResultBgView.getLayoutParams();
        // The expression reduces to mScanResultMarginTop in every case, because the max is never
        // below it. With margin 300 and title 100 it gives 300; with margin 50 it gives 50.
        resultBgLayoutParams.setMargins(0, Math.min(mScanResultMarginTop, Math.max(getResources().getDimensionPixelOffset(R.dimen.title_height), mScanResultMarginTop)), 0, 0);
        mScanResultBgView.setLayoutParams(resultBgLayoutParams);
        if (mOffset < 0 && mHeaderLayout.getTranslationY() < mCameraLightHintView.getY()) {
            mCameraLightHintView.setVisibility(View.INVISIBLE);
        }

        mOffset = 0;
        // Any-SKU shows the points header. Specified-SKU shows its header plus the activity-goods
        // link. A null bean shows the specified header without the link.
        if (mIncentiveBean != null) {
            if (mIncentiveBean.isAnySku()) {
                mPointsView.setText(String.valueOf(mIncentiveBean.anyMaterialPoints));
                ViewHelper.show(mAnySkuHeaderLayout);
                ViewHelper.hide(mSpecifiedHeaderLayout);
            } else if (mIncentiveBean.isSpecifiedSku()) {
                ViewHelper.setVisible(mSpecifiedHeaderLayout, mSeeActiveGoodsView);
                ViewHelper.hide(mAnySkuHeaderLayout);
            }
        } else {
            ViewHelper.show(mSpecifiedHeaderLayout);
            ViewHelper.setGone(mAnySkuHeaderLayout, mSeeActiveGoodsView);
        }
        ViewHelper.setTopMargin(mRecyclerView, mScanResultMarginTop);
        ViewHelper.setTopMargin(mHintView, mScanResultMarginTop);
        // On a fresh start the list has not been filled yet, so this takes the empty branch.
        if (mDataList.size() == 0){
            showEmptyList();
        } else {
            showTotalCount();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(exitDialog!=null&&exitDialog.isShowing()){
            exitDialog.dismiss();
        }
    }

    /**
     * Empty state: the hint is shown, upload is disabled, and the list titles carry no count.
     */
    private void showEmptyList() {
        mHintView.setVisibility(View.VISIBLE);
        mUploadButton.setEnabled(false);
        mTotalScanView.setText(getString(R.string.sale_incentive_product_list));
        mAnySkuTotalScanView.setText(getString(R.string.sale_incentive_product_list));
    }

    private void showTotalCount() {
        mHintView.setVisibility(View.GONE);
        mUploadButton.setEnabled(true);

        int totalCount = 0;
        // Counts serial items, not SKU groups. Groups holding 3 and 2 items give 5, and the titles
        // read "...(5)".
        for (int i = 0; i < mDataList.size(); i++) {
            totalCount += mDataList.get(i).efficientList.size();
        }
        mProductNum = totalCount;
        mTotalScanView.setText(getString(R.string.sale_incentive_product_list) + "(" + mProductNum + ")");
        mAnySkuTotalScanView.setText(getString(R.string.sale_incentive_product_list) + "(" + mProductNum + ")");
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // Brightness hints are ignored while the header sits above the flashlight hint's position.
        if (mHeaderLayout.getTranslationY() < mCameraLightHintView.getY()) return;
        if (mLightOn) {
            mCameraLightHintView.showCloseHint();
        } else {
            // In the dark the open-light hint replaces the scan tip text. In good light the hint
            // is hidden and the tip is restored.
            if (isDark) {
                mCameraLightHintView.showOpenHintVisible();
                scanView.getScanBoxView().setTipText("");
            } else {
                mCameraLightHintView.setVisibility(View.GONE);
                scanView.getScanBoxView().setTipText(getString(R.string.str_scan_barcode));
            }
        }
    }

    @Override
    public void onLightClicked() {
        // mLightOn mirrors the flashlight, so each tap flips the torch, the hint text and the flag
        // together.
        if (mLightOn) {
            scanView.closeFlashlight();
            mCameraLightHintView.showOpenHint();
            mLightOn = false;
        } else {
            scanView.openFlashlight();
            mCameraLightHintView.showCloseHint();
            mLightOn = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            // Request 1 returns an edited item list for the group at extra_list_position. An empty
            // list removes that group; otherwise the group's items are replaced. A missing list or
            // position -1 is ignored. The position is assumed to still index mDataList.
            if (requestCode == 1) {
                final ArrayList<AbroadScanItem> dataList = data.getParcelableArrayListExtra("extra_return_data");
                final int position = data.getIntExtra("extra_list_position", -1);
                if(dataList != null && position != -1) {
                    if(dataList.size() == NONE_VALUE) {
                        mDataList.remove(position);
                        mAdapter.notifyDataSetChanged();
                        if(mDataList.size() == NONE_VALUE) {
                            showEmptyList();
                        } else {
                            showTotalCount();
                        }
                    } else {
                        mDataList.get(position).efficientList.clear();
                        mDataList.get(position).efficientList.addAll(dataList);
                        mAdapter.notifyDataSetChanged();
                        showTotalCount();
                    }
                }
            } else if(requestCode == 2) {
                final SaleIncentiveCaptureBean captureBean = data.getParcelableExtra("extra_return_data");
                mergeCaptureBean(captureBean);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus) {
            // After a scan request, the next focus gain restarts the line animation along with
            // scanning.
            if(mHasPendingRequest) {
                mHasPendingRequest = false;
                mMoveImage.setAnimation(mTranslateAnimation);
                mMoveImage.startAnimation(mTranslateAnimation);
            }
            startScanning();
        } else {
            // Scanning stops whenever the window loses focus and resumes on regaining it.
            pauseScanning();
        }
    }

    /**
     * Set when a scan lookup is sent; it tells the next focus gain to restart the scan-line
     * animation stopped in onScanResult.
     */
    private boolean mHasPendingRequest = false;
    @Override
    public void onScanResult(String[] result) {
        super.onScanResult(result);
        // The animation is stopped and the light hint reset before the result is checked. Only the
        // duplicate path below restarts them straight away.
        mMoveImage.clearAnimation();
        mLightOn = false;
        mCameraLightHintView.setVisibility(View.GONE);
        scanView.getScanBoxView().setTipText(getString(R.string.str_scan_barcode));

        boolean duplicateFlag = false;
        // Each scanned string is compared case-insensitively with every stored serial. The first
        // match shows a repeat toast, resumes scanning and aborts the whole batch, so no part of
        // it is sent. Stored items with empty serials are skipped.
        outer:
        for(int i = 0; i < mDataList.size(); i++) {
            for(int j = 0; j < mDataList.get(i).efficientList.size(); j++) {
                for(String serialToCheck : result) {
                    if(!TextUtils.isEmpty(mDataList.get(i).efficientList.get(j).serialNo) &&
                            mDataList.get(i).efficientList.get(j).serialNo.equalsIgnoreCase(serialToCheck)) {
                        showToastMessage(getString(R.string.str_scan_repeat_error), false);
                        mMoveImage.setAnimation(mTranslateAnimation);
                        mMoveImage.startAnimation(mTranslateAnimation);
                        startScanning();
                        duplicateFlag = true;
                        break outer;
                    }
                }
            }
        }
        if(duplicateFlag) return;

        mHasPendingRequest = true;
        // Every string from the scan goes in one request, as a JSON array together with the
        // activity uuid.
        doNetRequest(ApiClient.getService().saleIncentiveScan(JSON.toJSONString(result),
                mActivityUuid),
                R.string.im_finding,
                new SaleIncentiveCaptureCallback(this));
    }

    /**
     * Merges a lookup result into mDataList. A null bean does nothing. A bean with no valid items
     * only toasts the first invalid reason, if any. Each valid item joins the first group with an
     * equal skuNo, or starts a new group at the end. For example, with group A present and items
     * A1, B1, B2, A1 joins A, B1 creates B and B2 then joins B.
     */
    final void mergeCaptureBean(SaleIncentiveCaptureBean bean) {
        if(bean == null) return;
        if(CollectionUtil.isEmpty(bean.efficientList)) {
            if(!CollectionUtil.isEmpty(bean.invalidList)) {
                showToastMessage(bean.invalidList.get(0).reason, false);
            }
            return;
        }

        for(int i = 0; i < bean.efficientList.size(); i++) {
            final AbroadScanItem item = bean.efficientList.get(i);
            boolean existFlag = false;
            for(int j = 0; j < mDataList.size(); j++) {
                if(mDataList.get(j).skuNo.equals(item.skuNo)) {
                    mDataList.get(j).efficientList.add(item);
                    existFlag = true;
                    break;
                }
            }
            if(!existFlag) {
                final SaleIncentiveCaptureBean captureBean = new SaleIncentiveCaptureBean();
                captureBean.skuNo = item.skuNo;
                captureBean.skuName = item.skuName;
                captureBean.efficientList.add(item);
                mDataList.add(captureBean);
            }
        }

        mAdapter.notifyDataSetChanged();
        showTotalCount();
    }

    @Override
    public void onClick(View v) {
        if (v == tvTitle) {
            onBackPressed();
        } else if (v == tvInputSn) {
            Intent intent = new Intent(this, AbroadBatchInputSerialNoAct.class);
            // The current groups are passed to the batch screen, and its result returns through
            // request code 2.
            intent.putExtra("extra_data_list", mDataList);
            intent.putExtra("extra_activity_uuid", mActivityUuid);
            startActivityForResult(intent, 2);
        } else if (v == mSeeActiveGoodsView) {
            Intent intent = new Intent(this, ParticipateActivityGoodsAct.class);
            intent.putExtra("extra_data", mIncentiveBean);
            startActivity(intent);
        } else if (v == mUploadButton) {
            // Flattens the groups into one ProductItem per serial, copying the group's SKU name
            // and code onto each. The list goes to the voucher screen as a JSON string, with the
            // count from the last showTotalCount.
            final ArrayList<ProductItem> copyList = new ArrayList<>();
            for (int i = 0; i < mDataList.size(); i++) {
                if (!CollectionUtil.isEmpty(mDataList.get(i).efficientList)) {
                    for (int j = 0; j < mDataList.get(i).efficientList.size(); j++) {
                        final ProductItem productItem = new ProductItem();
                        productItem.materialName = mDataList.get(i).skuName;
                        productItem.materialCode = mDataList.get(i).skuNo;
                        productItem.serialNumber = mDataList.get(i).efficientList.get(j).serialNo;
                        productItem.saleName = mDataList.get(i).efficientList.get(j).saleName;
                        copyList.add(productItem);
                    }
                }
            }
            Intent intent = new Intent(this, AbroadUploadVoucherAct.class);
            intent.putExtra("extra_products", JSON.toJSONString(copyList));
            intent.putExtra("extra_activity_uuid", mActivityUuid);
            intent.putExtra("extra_product_num", mProductNum);
            startActivity(intent);
        }
    }
    CommonTwoButtonDialog exitDialog;
    @Override
    public void onBackPressed() {
        // Back presses, including the title tap, show an exit confirmation instead of closing. The
        // dialog is built once and reused, and onDestroy dismisses it if it is still showing.
        if(exitDialog==null){
            exitDialog= new CommonTwoButtonDialog(this);
            exitDialog.setBodyText(this.getString(R.string.sale_incentive_exit_confirm));
            exitDialog.setButtonTexts(R.string.str_exit, R.string.reward_bind_refuse);
            exitDialog.setOkTextRed();
            exitDialog.setListener(new SaleIncentiveCaptureDialogListener(this));
        }
        exitDialog.show();
    }

    /**
     * Flat upload record for one serial number; its JSON form is what the voucher screen receives.
     */
    static class ProductItem implements Parcelable {
        public String materialName;
        public String materialCode;
        public String serialNumber;
        public String saleName;

        public ProductItem() {}

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.materialName);
            dest.writeString(this.materialCode);
            dest.writeString(this.serialNumber);
            dest.writeString(this.saleName);
        }

        /**
         * Fields are read in the same order writeToParcel writes them; the two must change
         * together.
         */
        protected ProductItem(Parcel in) {
            this.materialName = in.readString();
            this.materialCode = in.readString();
            this.serialNumber = in.readString();
            this.saleName = in.readString();
        }

        public static final Parcelable.Creator<ProductItem> CREATOR = new Parcelable.Creator<ProductItem>() {
            @Override
            public ProductItem createFromParcel(Parcel source) {
                return new ProductItem(source);
            }

            @Override
            public ProductItem[] newArray(int size) {
                return new ProductItem[size];
            }
        };
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishPageEvent event) {
        finish();
    }
}
