/*
 * Scan screen built on the scan SDK's custom view. It inflates its own layout, animates a scan
 * line while the camera runs, and turns button taps, scan results and brightness readings into
 * calls on a ScanViewCallback set by the host. Recognised texts are gathered into an array and
 * posted through a DeferredAction on the close button's queue. handleScanResults stops the
 * animation and passes the texts to the callback. bindDetail fills the points panel, the manual
 * entry button, the tip and the popup prompt from an activity model, so it should run after
 * setCallback or the popup has no receiver.
 */
package com.zenvarix.app.integral.widget;

import app.util.DensityUtil;
import app.util.ToastUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.impl.p_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import resource.ColorRes;
import resource.LayoutResources;
import app.resource.StringResources;
import app.resource.ViewIds;

import camera.control.DeferredAction;

import com.alipay.android.phone.scancode.export.adapter.MPScanError;
import com.alipay.android.phone.scancode.export.adapter.MPScanResult;
import com.alipay.mobile.scansdk.ui2.MPCustomScanView;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.app.integral.adapter.IntegralScanListAdapter;
import com.zenvarix.app.integral.model.IntegralActivityDetailMaterialPointsInfo;
import com.zenvarix.app.integral.model.IntegralActivityDetailModel;
import com.zenvarix.uicomp.utils.ListDividerDecoration;
import com.zenvarix.uicomp.utils.TextViewHelper;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.zenvarix.uicomp.utils.MainThreadUtils;
import com.zenvarix.uicomp.widget.CameraLightHintView;
import com.google.android.gms.common.util.CollectionUtils;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.twitter.sdk.android.core.models.AppHelper;

import java.util.List;
import java.util.Locale;

import app.common.CollectionUtil;

public class IntegralScanView extends MPCustomScanView implements View.OnClickListener, CameraLightHintView.LightClickedListener {
    /**
     * Invitation row in the list header. It is assigned only when bindDetail takes the list branch
     * and stays null otherwise.
     */
    private View recyclerHeaderInvitation;
    private IntegralActivityDetailModel activityDetail;
    /**
     * Package-private so the invitation click listeners in this package can read it directly. It
     * may be null, so every caller checks it first.
     */
    ScanViewCallback callback;
    private ImageView scanCloseView;
    private ImageView scanInputView;
    private ImageView scanAlbumView;
    private View invitationCodeView;
    private Group integralGroup;
    private TextView integralNumView;
    private Group listGroup;
    /**
     * Last brightness state given to updateHintVisibility. onLightClicked reuses it to restore the
     * right hint after the torch is turned off.
     */
    private boolean lowLight;
    private CameraLightHintView cameraLightHintView;
    private TextView integralDescView;
    private RecyclerView integralListView;
    private TranslateAnimation scanLineAnimation;
    private ImageView moveLineView;
    private TextView tipView;
    /**
     * Torch state as last returned by switchTorch. While it is true the hint shows the close
     * prompt, whatever the brightness.
     */
    private boolean torchOn = false;
    /**
     * Previous average gray reading. Its start value of 100 is above the threshold of 70, so a
     * first reading below 70 already counts as a drop into low light.
     */
    private int lastGray = 100;

    /**
     * Host hooks. getTopOffset feeds the close button's top margin, and each other method is
     * called only from a matching tap, scan result or bindDetail.
     */
    public interface ScanViewCallback {
        void onAlbumClicked();

        void onCloseClicked();

        void onInputClicked();

        void onScanSucceeded(String[] values);

        void showPopupPrompt(String text);

        int getTopOffset();

        void onInvitationCodeClicked();
    }

    public IntegralScanView(Context context) {
        super(context);
        this.lowLight = false;
        LayoutInflater.from(context).inflate(LayoutResources.view_integral_scan, this, true);
        scanCloseView = findViewById(ViewIds.scan_close);
        scanInputView = findViewById(ViewIds.scan_input);
        scanAlbumView = findViewById(ViewIds.scan_album);
        listGroup = findViewById(ViewIds.scan_list_group);
        integralGroup = findViewById(ViewIds.scan_integral_group);
        invitationCodeView = findViewById(ViewIds.scan_integral_header_md_invitation_code);
        integralDescView = findViewById(ViewIds.scan_integral_des);
        integralNumView = findViewById(ViewIds.scan_integral_num);
        integralListView = findViewById(ViewIds.scan_integral_rv);
        moveLineView = findViewById(ViewIds.iv_move);
        tipView = findViewById(ViewIds.tv_tip);
        cameraLightHintView = findViewById(ViewIds.cameralight);
        // Only the Y position changes, moving the line from 60dp to 340dp below its laid-out
        // position. The values are converted to pixels for the current density.
        scanLineAnimation = new TranslateAnimation(0.0f, 0.0f, ScreenUtil.dip2px(60.0f), ScreenUtil.dip2px(340.0f));
        scanLineAnimation.setDuration(2000L);
        // A repeat count of -1 is Animation.INFINITE, and a repeat mode of 1 is RESTART, so the
        // line jumps back to the top every 2 seconds.
        scanLineAnimation.setRepeatCount(-1);
        scanLineAnimation.setRepeatMode(1);
        moveLineView.setAnimation(scanLineAnimation);
        moveLineView.startAnimation(scanLineAnimation);
        scanCloseView.setOnClickListener(this);
        scanInputView.setOnClickListener(this);
        scanAlbumView.setOnClickListener(this);
        cameraLightHintView.setLightClickedListener(this);
        scanCloseView.post(new p_2(this, 5));
        setOnTouchListener(this);
    }

    /**
     * The top margin is 12dp plus the host's top offset, or 0 when no callback is set. At density
     * 3 with an offset of 60px this gives 36 + 60 = 96px. The start margin is 20dp and the end
     * margin 0.
     */
    public static void applyCloseMargin(IntegralScanView scanView) {
        ScanViewCallback scanViewCallback = scanView.callback;
        int topOffset = scanViewCallback != null ? scanViewCallback.getTopOffset() : 0;
        // The close button must sit directly in a ConstraintLayout, or this cast throws.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) scanView.scanCloseView.getLayoutParams();
        marginLayoutParams.setMargins((int) DensityUtil.dpToPx(20.0f), (int) (DensityUtil.dpToPx(12.0f) + topOffset), 0, 0);
        marginLayoutParams.setMarginStart((int) DensityUtil.dpToPx(20.0f));
        marginLayoutParams.setMarginEnd(0);
        scanView.scanCloseView.setLayoutParams(marginLayoutParams);
    }

    /**
     * Stops the scan line and swaps the torch hint for the tip text before the values reach the
     * host. The values are dropped if no callback is set.
     */
    public static void handleScanResults(IntegralScanView scanView, String[] values) {
        scanView.moveLineView.clearAnimation();
        // Only the flag is cleared here; switchTorch is not called.
        scanView.torchOn = false;
        ViewHelper.hide(scanView.cameraLightHintView);
        ViewHelper.show(scanView.tipView);
        ScanViewCallback scanViewCallback = scanView.callback;
        if (scanViewCallback != null) {
            scanViewCallback.onScanSucceeded(values);
        }
    }

    /**
     * Records the state first so onLightClicked can reapply it later. When the torch is on, the
     * close hint wins over any brightness state.
     */
    private void updateHintVisibility(boolean lowLight) {
        this.lowLight = lowLight;
        IntegralScanView scanView = this;
        // The lambda reads torchOn when it runs, not when it is queued, so a torch change made in
        // between is respected.
        MainThreadUtils.runOnMainThread(() -> {
            if (scanView.torchOn) {
                scanView.cameraLightHintView.showCloseHint();
            } else if (lowLight) {
                scanView.cameraLightHintView.showOpenHintVisible();
                ViewHelper.hide(scanView.tipView);
            } else {
                ViewHelper.hide(scanView.cameraLightHintView);
                ViewHelper.show(scanView.tipView);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity. Taps on any other view that has this listener do nothing.
        if (v == scanCloseView) {
            ScanViewCallback scanViewCallback = callback;
            if (scanViewCallback != null) {
                scanViewCallback.onCloseClicked();
            }
        } else if (v == scanInputView) {
            ScanViewCallback scanViewCallback2 = callback;
            if (scanViewCallback2 != null) {
                scanViewCallback2.onInputClicked();
            }
        } else if (v == scanAlbumView) {
            ScanViewCallback scanViewCallback3 = callback;
            if (scanViewCallback3 != null) {
                scanViewCallback3.onAlbumClicked();
            }
        }
    }

    // Toggles the torch hint when the average brightness crosses the threshold.
    @Override
    public final void onGetAvgGray(int avgGray) {
        // The hint changes only when the reading crosses 70. Going from 100 to 60 shows the open
        // hint, and going from 60 to 80 hides it. A reading of exactly 70 triggers neither. Once
        // stored, 70 also blocks the next crossing: 80, then 70, then 60 makes no call.
        if (this.lastGray > 70 && avgGray < 70) {
            updateHintVisibility(true);
        } else if (this.lastGray < 70 && avgGray > 70) {
            updateHintVisibility(false);
        }
        // Stored on every reading, so each crossing fires once and not on each frame.
        this.lastGray = avgGray;
    }

    @Override
    public final void onStartScan() {
        this.moveLineView.setAnimation(this.scanLineAnimation);
        this.moveLineView.startAnimation(this.scanLineAnimation);
    }

    @Override
    public final void onStopScan() {
        this.moveLineView.clearAnimation();
    }

    @Override
    public final void onScanFailed(Context context, MPScanError error) {
        // Shows the SDK's own error message. The animation and hints are left unchanged.
        ToastUtils.showToast(context, error.getMsg(), false);
    }

    @Override
    public final void onScanFinished(Context context, List<MPScanResult> list) {
        // A null or empty list shows the not-recognised toast and never reaches the callback.
        if (CollectionUtil.isEmpty(list)) {
            ToastUtils.showToastResId(getContext(), StringResources.str_barcode_not_recognized_in_photo, false);
            return;
        }
        // Keeps the SDK's order. Two results, A then B, become ["A", "B"].
        String[] values = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            values[i] = list.get(i).getText();
        }
        // Posted to the close button's queue rather than handled inline.
        scanCloseView.post(new DeferredAction(this, values, 1));
    }

    @Override
    public final void onPreviewShow() {
        this.moveLineView.setAnimation(this.scanLineAnimation);
        this.moveLineView.startAnimation(this.scanLineAnimation);
    }

    @Override
    public final void onCameraOpenFailed() {
        this.moveLineView.clearAnimation();
        ToastUtils.showToastResId(getContext(), StringResources.str_unable_open_camera, false);
    }

    @Override
    public final void onLightClicked() {
        // switchTorch returns the new torch state, and it is stored before the hint is updated.
        boolean switchTorch = switchTorch();
        this.torchOn = switchTorch;
        if (switchTorch) {
            this.cameraLightHintView.showCloseHint();
        } else {
            this.cameraLightHintView.showOpenHint();
            // After the open hint is set, reapplying the saved brightness state hides the hint
            // again when light is adequate.
            updateHintVisibility(this.lowLight);
        }
    }

    public void setCallback(ScanViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Feeds values from outside the camera, through the same posted path that onScanFinished uses.
     */
    public final void showScanResults(String[] values) {
        scanCloseView.post(new DeferredAction(this, values, 1));
    }

    /**
     * Picks one of three layouts from materialPoints. An empty or null list hides both panels. If
     * the first item has no materialCode, the single-points panel is shown. Otherwise a list with
     * a header row is shown. The detail must not be null, since its fields are read at once.
     */
    public final void bindDetail(IntegralActivityDetailModel detail) {
        this.activityDetail = detail;
        List<IntegralActivityDetailMaterialPointsInfo> dataList = detail.materialPoints;
        if (!CollectionUtils.isEmpty(dataList)) {
            if (TextUtils.isEmpty(dataList.get(0).materialCode)) {
                this.listGroup.setVisibility(View.GONE);
                this.integralGroup.setVisibility(View.VISIBLE);
                this.integralDescView.setText(StringResources.str_earned_per_device_installed);
                // Only the first item's points are shown, even if the list holds more items.
                this.integralNumView.setText(String.valueOf(this.activityDetail.materialPoints.get(0).points));
                TextView invitationHintText = findViewById(ViewIds.tv_md_invitation_code_hint);
                View btn_md_invitation_code = findViewById(ViewIds.btn_md_invitation_code);
                btn_md_invitation_code.setOnClickListener(new InvitationHintClickListener(this));
                // The invitation row appears only when installerRewardPoints is above 0 and no
                // invitation is set.
                if (this.activityDetail == null || detail.installerRewardPoints <= 0 || detail.invitation != null) {
                    ViewHelper.hide(this.invitationCodeView);
                } else {
                    ViewHelper.show(invitationCodeView);
                    String invitationHintStr = String.format(Locale.US, getContext().getString(StringResources.str_integral_scan_md_invitation_code_hint), Integer.valueOf(this.activityDetail.installerRewardPoints));
                    // Finds the number in the formatted hint to colour it. For example, 50 at
                    // index 10 gives the range 10 to 12.
                    int startIndex = invitationHintStr.indexOf(String.valueOf(this.activityDetail.installerRewardPoints));
                    int endIndex = String.valueOf(this.activityDetail.installerRewardPoints).length() + startIndex;
                    invitationHintText.setText(TextViewHelper.createColoredText(getContext(), invitationHintStr, ColorRes.C_FF9000, startIndex, endIndex));
                }
            } else {
                this.listGroup.setVisibility(View.VISIBLE);
                this.integralGroup.setVisibility(View.GONE);
                List<IntegralActivityDetailMaterialPointsInfo> dataList2 = this.activityDetail.materialPoints;
                if (dataList2 != null) {
                    IntegralScanListAdapter adapter = new IntegralScanListAdapter(dataList2);
                    // Orientation 1 is vertical, not reversed.
                    this.integralListView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
                    // Inflated without a parent because the adapter attaches it as a header view.
                    View headView = LayoutInflater.from(getContext()).inflate(LayoutResources.view_scan_list_header, null);
                    this.recyclerHeaderInvitation = headView.findViewById(ViewIds.recycler_header_md_invitation_code);
                    TextView invitationHintText2 = headView.findViewById(ViewIds.tv_md_invitation_code_hint);
                    View btn_md_invitation_code2 = headView.findViewById(ViewIds.btn_md_invitation_code);
                    btn_md_invitation_code2.setOnClickListener(new InvitationCodeClickListener(this));
                    if (this.activityDetail == null || detail.installerRewardPoints <= 0 || detail.invitation != null) {
                        ViewHelper.hide(this.recyclerHeaderInvitation);
                    } else {
                        ViewHelper.show(this.recyclerHeaderInvitation);
                        String invitationHintStr2 = String.format(Locale.US, getContext().getString(StringResources.str_integral_scan_md_invitation_code_hint), Integer.valueOf(this.activityDetail.installerRewardPoints));
                        int startIndex2 = invitationHintStr2.indexOf(String.valueOf(this.activityDetail.installerRewardPoints));
                        int endIndex2 = String.valueOf(this.activityDetail.installerRewardPoints).length() + startIndex2;
                        // If the number is not found in the text, the hint is shown plain instead
                        // of coloured.
                        if (startIndex2 < 0 || endIndex2 < 0) {
                            invitationHintText2.setText(invitationHintStr2);
                        } else {
                            invitationHintText2.setText(TextViewHelper.createColoredText(getContext(), invitationHintStr2, ColorRes.C_FF9000, startIndex2, endIndex2));
                        }
                    }
                    adapter.addHeaderView(headView);
                    this.integralListView.setAdapter(adapter);
                    ListDividerDecoration.Builder builder = new ListDividerDecoration.Builder();
                    builder.setSpacing(ScreenUtil.dip2px(26.0f));
                    builder.setLastItemSpacing(ScreenUtil.dip2px(26.0f));
                    // Clears old decorations first so that binding again does not stack the 26dp
                    // spacing.
                    while (this.integralListView.getItemDecorationCount() > 0) {
                        this.integralListView.removeItemDecorationAt(0);
                    }
                    this.integralListView.addItemDecoration(builder.build());
                }
            }
        } else {
            this.listGroup.setVisibility(View.GONE);
            this.integralGroup.setVisibility(View.GONE);
        }
        // Manual entry is shown only when the flag equals 1; any other value hides it.
        if (this.activityDetail.manualEntryEnable == 1) {
            ViewHelper.show(this.scanInputView);
        } else {
            ViewHelper.hide(this.scanInputView);
        }
        this.tipView.setText(this.activityDetail.scanQRPrompt);
        // The popup shows while the per-user flag, with its key suffixed by AppHelper.getUserId(), is false or
        // absent. This method never sets the flag.
        if (!SpUtil.getBoolean("sp_integral_scan_tip" + AppHelper.getUserId(), false)) {
            ScanViewCallback scanViewCallback = this.callback;
            if (scanViewCallback != null) {
                scanViewCallback.showPopupPrompt(this.activityDetail.scanQRPopupPrompt);
            }
        }
    }

    /**
     * Hides both invitation rows together, for example once an invitation exists.
     */
    public final void updateInvitationHeader() {
        ViewHelper.setGone(invitationCodeView, recyclerHeaderInvitation);
    }
}
