/*
 * Shows the device record produced by a scan and lets the user submit installation photos for it.
 * onCreate reads the device JSON and the scan uuid from the launching Intent, and closes the
 * screen at once if the JSON is missing or fails to parse. It then fills in one of two views: an
 * evaluated view with the activation state and points, or a not-evaluated view with the reason and
 * the activation time. onClick handles three buttons: back only closes, close also posts
 * ScanFinishEvent, and submit checks the photos and sends their upload ids with the device fields.
 */
package com.zenvarix.app.integral.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.zenvarix.app.integral.model.IntegralDeviceCrudeInfoModel;
import com.zenvarix.app.integral.widget.IntegralPictureSelectVoucherView;
import com.zenvarix.app.workreport.model.SingleTemplateItem;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

import com.zenvarix.network.ApiClient;
import app.base.BaseActivity;
import org.greenrobot.eventbus.EventBus;
import resource.ColorRes;
import resource.LayoutResources;
import app.resource.StringResources;
import app.resource.ViewIds;
import event.ScanFinishEvent;
import app.util.DensityUtil;

public class IntegralScanDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView backButton;
    private Toolbar toolbar;
    private TextView titleText;
    private TextView noText;
    private TextView stateText;
    private TextView stateDescText;
    private TextView integralNumText;
    private TextView submitButton;
    private Group notValuedGroup;
    private Group valuedGroup;
    private TextView notValuedTitleText;
    private TextView notValuedTimeText;
    private IntegralPictureSelectVoucherView picUploadView;
    private TextView closeButton;
    /**
     * Read from the key_integral_scan_uuid extra and sent as the first argument of the upload
     * request; onCreate does not check it for emptiness.
     */
    private String  scanUuid;
    /**
     * Parsed from the key_integral_scan_data extra. When parsing throws, onCreate finishes before
     * any button gets a listener.
     */
    private IntegralDeviceCrudeInfoModel deviceInfo;

    @Override
    protected final void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(false);
        bar.navigationBarColor(ColorRes.title_bar_bg);
        bar.navigationBarDarkIcon(true);
        bar.init();
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        if (v == backButton) {
            this.finish();
        } else if (v == closeButton) {
            EventBus.getDefault().post(new ScanFinishEvent());
            this.finish();
        } else if (v == submitButton) {
            if (picUploadView != null) {
                String json = picUploadView.getValue();
                // An empty value means no photo has been chosen, and at least one is required.
                if (TextUtils.isEmpty(json)) {
                    showToastResource(StringResources.str_work_pic_error_atleast_one, false);
                    return;
                }
                // Submission is refused while any picked image is not ready, because the request
                // carries each image's upload id.
                if (!picUploadView.isAllImagesReady()){
                    showToastResource(StringResources.str_photo_upload_tip, false);
                    return;
                }
                // The widget value is a JSON array of ImageItem, and only each item's imgUploadId
                // is kept. For example, two items with ids a and b become the string ["a","b"].
                List<ImageItem> parsedImageList = JSON.parseArray(json, ImageItem.class);
                List<String> idList = new ArrayList<>();
                if (parsedImageList != null){
                    for (ImageItem item : parsedImageList){
                        idList.add(item.imgUploadId);
                    }
                }
                String imgIdsJson = JSON.toJSONString(idList);
                if (TextUtils.isEmpty(imgIdsJson)) {
                    showToastResource(StringResources.str_work_pic_error_atleast_one, false);
                    return;
                }
                // Sends the scan uuid, the id array and four device fields. On success
                // SubmitResponseCallback posts RefreshEvent and ScanFinishEvent and finishes this
                // screen; on failure the screen stays open.
                doNetRequest(ApiClient.getService().installIncentiveUploadRecord(scanUuid, imgIdsJson,
                        deviceInfo.materialName,
                        deviceInfo.materialCode,
                        deviceInfo.serialNumber,
                        deviceInfo.saleName
                ), StringResources.str_common_committing, new SubmitResponseCallback(this));
            }
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_integral_scan_detail);
        Intent intent = getIntent();
        // Without an Intent there is no device data to show, so the screen closes before any view
        // is looked up.
        if (intent == null) {
            finish();
            return;
        }
        String json = intent.getStringExtra("key_integral_scan_data");
        scanUuid = intent.getStringExtra("key_integral_scan_uuid");
        if (TextUtils.isEmpty(json)) {
            finish();
            return;
        }
        try {
            // A malformed JSON string throws here, and the screen closes instead of going on with
            // no device data.
            deviceInfo = JSON.parseObject(json, IntegralDeviceCrudeInfoModel.class);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }

        backButton = findViewById(ViewIds.tv_left);
        toolbar = findViewById(ViewIds.toolbar);
        titleText = findViewById(ViewIds.tv_scan_detail_title);
        noText = findViewById(ViewIds.tv_scan_detail_no);
        stateText = findViewById(ViewIds.tv_valued_state);
        stateDescText = findViewById(ViewIds.tv_valued_state_des);
        integralNumText = findViewById(ViewIds.tv_tip_integral_num);
        submitButton = findViewById(ViewIds.btn_submit);
        notValuedGroup = findViewById(ViewIds.group_not_valued);
        valuedGroup = findViewById(ViewIds.group_valued);
        notValuedTitleText = findViewById(ViewIds.tv_not_valued_title);
        notValuedTimeText = findViewById(ViewIds.tv_not_valued_time);
        picUploadView = findViewById(ViewIds.view_pic_upload);
        closeButton = findViewById(ViewIds.btn_back);
        // 顶部留出状态栏高度
        int statusBarPadding = (int) (DensityUtil.getStatusBarHeight(this) + DensityUtil.dp(12));
        toolbar.setPadding(0, statusBarPadding, 0, 0);
        // The height grows by the same amount as the top padding, so the area below the status bar
        // keeps its size. For example, if getStatusBarHeight gives 24 and dp(12) gives 36, both
        // the padding and the height grow by 60.
        toolbar.getLayoutParams().height += statusBarPadding;

        // 配置图片上传组件
        if (picUploadView != null){
            picUploadView.setTitle(getString(StringResources.str_installation_photos));
            picUploadView.setHint("");
            picUploadView.setWidgetName("");
            // Marks the photo field as required in the widget; onClick also checks for at least
            // one photo on its own.
            picUploadView.setRequired(SingleTemplateItem.IS_REQUITE_YES);
            picUploadView.setUserVisibleType("0");
        }

        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Empty or missing values are shown as blank text.
        titleText.setText(TextUtils.isEmpty(deviceInfo.materialName) ? "" : deviceInfo.materialName);
        noText.setText(TextUtils.isEmpty(deviceInfo.serialNumber) ? "" : deviceInfo.serialNumber);

        // An empty reason selects the evaluated view, with activation state and points. A
        // non-empty reason hides that view and shows the reason in the not-valued group instead.
        if (TextUtils.isEmpty(deviceInfo.reason)) {
            notValuedGroup.setVisibility(View.GONE);
            valuedGroup.setVisibility(View.VISIBLE);

            notValuedTimeText.setVisibility(View.GONE);

            // Only 1 and 0 are handled. Any other status leaves the state text, its colour and the
            // description as the layout defines them.
            if (deviceInfo.goLiveStatus == 1) {
                stateText.setText(getString(StringResources.str_activated));
                stateDescText.setVisibility(View.GONE);
                stateText.setTextColor(ContextCompat.getColor(IntegralScanDetailActivity.this, ColorRes.C_333333));
            } else if (deviceInfo.goLiveStatus == 0) {
                stateText.setText(getString(StringResources.str_not_activated));
                stateDescText.setVisibility(View.VISIBLE);
                stateText.setTextColor(ContextCompat.getColor(IntegralScanDetailActivity.this, ColorRes.color_3F75FC));
            }

            integralNumText.setText(String.valueOf(deviceInfo.points));
        } else {
            notValuedGroup.setVisibility(View.VISIBLE);
            valuedGroup.setVisibility(View.GONE);
            stateDescText.setVisibility(View.GONE);

            notValuedTitleText.setText(TextUtils.isEmpty(deviceInfo.reason) ? "" : deviceInfo.reason);
            // The activation-time line appears only when goLiveCreatedAt has a value.
            // String.format puts that value into the str_activation_time template.
            if (TextUtils.isEmpty(deviceInfo.goLiveCreatedAt)) {
                notValuedTimeText.setVisibility(View.GONE);
            } else {
                notValuedTimeText.setVisibility(View.VISIBLE);
                String dateStr = !TextUtils.isEmpty(deviceInfo.goLiveCreatedAt) ?
                        deviceInfo.goLiveCreatedAt : "";
                String timeText = String.format(getString(StringResources.str_activation_time), dateStr);
                notValuedTimeText.setText(timeText);
            }
        }
    }
}
