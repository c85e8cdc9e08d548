/*
 * Camera scanner for device serial numbers and meeting check-in codes, built on BarcodeScanTask.
 * Live results reach onScanResult, which pauses scanning and sends a meeting lookup when a single
 * code holds the meeting-sign marker, or else one device lookup with all codes joined by commas.
 * The user can instead pick a gallery photo, which is compressed to a file and handed to
 * BarcodeImageCallback. onResume resumes scanning and restores the overlay, and the light button
 * flips the torch along with its hint.
 */
package com.brarofen.abroad.ui.scan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.impl.p_2;

import com.oblatix.scan.view.FlashingLightHintView;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.brarofen.abroad.R;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.core.FileCompressEngine;

import java.util.ArrayList;
import java.util.List;

import com.zenvarix.network.ApiClient;
import app.clicklistener2.ListClickDispatcher;
import photo.PhotoSelectClickListener;
import camera.ScanController;
import com.lzy.imagepicker.ImagePicker;
import app.camera.PreviewSizeConfigProvider;
import app.scan.result.ScanResult;
import app.barcode.BarcodeScanTask;
import app.barcode.ScanOptionsBuilder;
import app.common.StringUtils;
import app.util.AppDirs;
import app.util.DensityUtil;

public class AbroadScanActivity
extends BarcodeScanTask
implements View.OnClickListener,
FlashingLightHintView.LightClickedListener {
    public static final int REQUEST_CODE_PLACEHOLDER = 0;
    /**
     * Built once in onCreate; resetScanOverlay and onVisibilityChanged restart it on the cursor
     * and skip it while it is null.
     */
    private TranslateAnimation cursorAnimation;
    private ImageView cursorView;
    private ImageView closeView;
    private FlashingLightHintView lightHintView;
    TextView selectPhotoView;
    private FrameLayout topOperationLayout;
    private TextView tipsView;
    /**
     * Decides which hint the light button shows; it starts false, so the first tap shows the
     * close-light hint.
     */
    private boolean flashOn;

    /**
     * Restores the idle overlay: close and photo buttons, the moving cursor and the tips are
     * shown, and the light hint gets setVisible(8). Called from onResume and from
     * onVisibilityChanged for any value other than 0.
     */
    public final void resetScanOverlay() {
        this.closeView.setVisibility(View.VISIBLE);
        this.selectPhotoView.setVisibility(View.VISIBLE);
        this.cursorView.setVisibility(View.VISIBLE);
        if (this.cursorAnimation != null) {
            this.cursorView.setAnimation(this.cursorAnimation);
            this.cursorView.startAnimation(this.cursorAnimation);
        }
        this.lightHintView.setVisible(8);
        this.tipsView.setVisibility(View.VISIBLE);
    }

    /**
     * Plain launch with no extras and no result expected; the device query screen opens the
     * scanner this way.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AbroadScanActivity.class);
        context.startActivity(intent);
    }

    @Override
    public final void onScanResult(ScanResult<List<Barcode>> scanResult) {
        // A null result, null data or an empty list only shows the invalid-barcode toast, and
        // scanning is not paused.
        if (scanResult != null && scanResult.getData() != null && !scanResult.getData().isEmpty()) {
            ((ScanController)this.getOptionsBuilder()).pauseScan();
            // The meeting path needs exactly one code; with two codes, even if one is a meeting
            // code, everything goes to the device lookup.
            if (scanResult.getData().size() == 1 && scanResult.getData().get(0).getDisplayValue() != null && scanResult.getData().get(0).getDisplayValue().contains("BriviRel://MeetingSign")) {
                String displayValue = scanResult.getData().get(0).getDisplayValue();
                this.doNetRequest(ApiClient.getInstance().getMeetingInfo(displayValue), R.string.loading, new MeetingCheckInCallback(this));
                return;
            }
            // Join all scanned serial numbers with commas
            String serials = "";
            for (int index = 0; index < scanResult.getData().size(); ++index) {
                serials = StringUtils.newBuilder(serials).append(scanResult.getData().get(index).getDisplayValue()).toString();
                // No comma follows the last index, e.g. codes A, B and C give "A,B,C".
                if (index >= scanResult.getData().size() - 1) continue;
                serials = com.alipay.mobile.common.logging.util.monitor.StringHelper.concat(serials, ",");
            }
            // Scanning was paused above; onResume is where this class resumes it.
            this.doNetRequest(ApiClient.getInstance().getDeviceBasicInfo(serials), R.string.loading, new ScanSnCallback(this));
        } else {
            this.showToastResource(R.string.str_barcode_invalid, false);
        }
    }

    @Override
    public final void onScanStopped() {
    }

    @Override
    public final void onVisibilityChanged(int visibility) {
        // Does nothing unless the photo button is visible.
        if (this.selectPhotoView.getVisibility() != View.VISIBLE) {
            return;
        }
        // Value 0 keeps the overlay up, gives the light hint setVisible(0) and hides the tips. Any
        // other value goes to resetScanOverlay, which hides the light hint again and shows the
        // tips.
        if (visibility == 0) {
            this.closeView.setVisibility(View.VISIBLE);
            this.selectPhotoView.setVisibility(View.VISIBLE);
            this.cursorView.setVisibility(View.VISIBLE);
            if (this.cursorAnimation != null) {
                this.cursorView.setAnimation(this.cursorAnimation);
                this.cursorView.startAnimation(this.cursorAnimation);
            }
            this.lightHintView.setVisible(0);
            this.tipsView.setVisibility(View.GONE);
            return;
        }
        this.resetScanOverlay();
    }

    @Override
    protected final void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarColor(R.color.C11);
        immersionBar.titleBar(this.topOperationLayout);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // On every return, whatever the request or result, a task is posted on the photo button to
        // run after 2.5 seconds.
        super.onActivityResult(requestCode, resultCode, intent);
        this.selectPhotoView.postDelayed(new p_2(this, 10), 2500L);
        // Only request 291 from onClick with RESULT_CODE_ITEMS and data is decoded.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && intent != null && requestCode == 291) {
            // Only the first item is read, matching the single-select mode set in onCreate.
            ArrayList items = (ArrayList)intent.getSerializableExtra("extra_result_items");
            if (items != null && items.size() > 0) {
                Tiny.BatchFileCompressOptions options = new Tiny.BatchFileCompressOptions();
                options.config = Bitmap.Config.ARGB_8888;
                // Written as ARGB_8888 to a fixed file under the app root, so each pick replaces
                // the previous file; size 250 is passed to Tiny as given.
                options.outfile = AppDirs.appRootDir + "/order_work_upload.jpg";
                options.size = 250.0f;
                FileCompressEngine compressor = Tiny.getInstance().source(((ImageItem)items.get(0)).path).asFile();
                compressor.withOptions(options);
                compressor.compress(new BarcodeImageCallback(this));
            }
        }
    }

    @Override
    public void onClick(View view) {
        ImageView imageView = this.closeView;
        if (view == imageView) {
            this.finish();
        } else {
            if (view == this.selectPhotoView) {
                // Request code 291 must match the check in onActivityResult, or the picked image
                // is never processed.
                this.getOptionsBuilder().setBeepEnabled(false);
                Intent intent = new Intent(this, ImageGridActivity.class);
                this.startActivityForResult(intent, 291);
            }
        }
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The display stays on while scanning.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.topOperationLayout = this.findViewById(R.id.layout_top_operation);
        this.closeView = this.findViewById(R.id.iv_close);
        this.closeView.setOnClickListener(new ListClickDispatcher(this, 23));
        this.selectPhotoView = this.findViewById(R.id.tv_select_photo);
        this.selectPhotoView.setOnClickListener(new PhotoSelectClickListener(this, 0));
        this.cursorView = this.findViewById(R.id.iv_move_cursor);
        this.lightHintView = this.findViewById(R.id.v_camera_light);
        this.lightHintView.setLightClickedListener(this);
        this.getOptionsBuilder().setView(this.lightHintView);
        this.tipsView = this.findViewById(R.id.tv_tips);
        // Single-select gallery without camera or crop; focus width and height both equal the
        // screen width, which gives a square focus area.
        ImagePicker pickerConfig = ImagePicker.getInstance();
        pickerConfig.setImageLoader(new GlideImageLoader());
        pickerConfig.setShowCamera(false);
        pickerConfig.setMultiMode(false);
        pickerConfig.reset();
        pickerConfig.setCrop(false);
        pickerConfig.setFocusWidth(DensityUtil.getScreenWidth(this));
        pickerConfig.setFocusHeight(DensityUtil.getScreenWidth(this));
        // The cursor moves from 50 dp down to the screen height minus 280 dp. E.g. on a 2000 px
        // tall screen at density 3, it runs from 150 px to 1160 px.
        this.cursorAnimation = new TranslateAnimation(0.0f, 0.0f, (float)DensityUtil.dpToPx(this.getBaseContext(), 50.0f), (float)(DensityUtil.getScreenHeight(this.getBaseContext()) - DensityUtil.dpToPx(this.getBaseContext(), 280.0f)));
        this.cursorAnimation.setDuration(2500L);
        // -1 and 1 make the 2.5-second sweep repeat forever, restarting from the top each cycle.
        this.cursorAnimation.setRepeatCount(-1);
        this.cursorAnimation.setRepeatMode(1);
        this.cursorView.setAnimation(this.cursorAnimation);
        this.cursorView.startAnimation(this.cursorAnimation);
    }

    @Override
    protected final void onResume() {
        super.onResume();
        ((ScanController)this.getOptionsBuilder()).resumeScan();
        // Undoes the pause from onScanResult, so coming back from a result screen scans again with
        // a fresh overlay.
        this.resetScanOverlay();
    }

    /**
     * Extends the base setup. After super.configureScanner, the shared options builder gets the
     * torch option and is built, and only then receives a PreviewSizeConfigProvider for this
     * activity.
     */
    @Override
    public final void configureScanner() {
        super.configureScanner();
        ScanOptionsBuilder<List<Barcode>> scanOptionsBuilder = this.getOptionsBuilder();
        scanOptionsBuilder.setTorch();
        scanOptionsBuilder.build();
        scanOptionsBuilder.setCallback(new PreviewSizeConfigProvider(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_abroad_scan;
    }

    @Override
    public final int getPreviewViewId() {
        return R.id.v_preview;
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * The hint follows flashOn, while the torch state is read back from the controller and
     * inverted. E.g. on the first tap, flashOn goes false to true, the close-light hint shows and
     * the torch goes from off to on. If there is no options builder, only the hint changes.
     */
    @Override
    public final void onLightClicked() {
        if (this.flashOn) {
            this.lightHintView.showOpenLightHint();
            this.flashOn = false;
        } else {
            this.lightHintView.showCloseLightHint();
            this.flashOn = true;
        }
        if (this.getOptionsBuilder() != null) {
            // This method, onScanResult and onResume all cast the options builder to
            // ScanController, so the base class must supply one.
            boolean torchOn = ((ScanController)this.getOptionsBuilder()).isTorchOn();
            ((ScanController)this.getOptionsBuilder()).enableTorch(!torchOn);
        }
    }
}
