/*
 * Base screen for drawing a signature in landscape and passing the saved image to a subclass.
 * onCreate calls parseIntent before looking up views, then connects cancel, clear and commit to
 * onClick and attaches SignatureCallback to the pad. Commit goes ahead only once something has
 * been drawn and write permission is held. It then writes the pad's bitmap to sig.jpg in the temp
 * directory, shows a loading dialog and calls onImageSaved with the path. That dialog stays up
 * until dismissDialog2 or onDestroy closes it.
 */
package app.base3;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.zenvarix.dialog.LoadingDialog;

import app.base.BaseActivity;
import permission.PermissionHelper;
import app.common.StringUtils;
import app.resource5.ColorResources;
import app.resource5.DialogStyleRes;
import app.resource5.LayoutRes;
import app.resource5.ResourceIds;
import app.resource5.StringIds;
import app.util.AppDirs;
import app.util.FileUtils;
import app.core.ImageUtils;

import java.io.File;

public abstract class SignatureBaseActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = SignatureBaseActivity.class.getSimpleName();
    // 签名区域
    private SignaturePad signaturePad;
    // 取消
    private TextView cancelText;
    // 清空
    private TextView clearText;
    // 标题
    protected TextView middleText;
    // 提交
    protected TextView commitText;
    // 提示文本
    protected TextView signHintText;
    /**
     * At most one loading dialog is kept; one that is still showing is dismissed before a new one
     * replaces it.
     */
    private LoadingDialog loadingDialog2;
    // 签名图片保存路径
    private String savePath = "";
     /**
     * 是否签名过
     */
    boolean hasSigned = false;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.abstract_signature_activity);
        // Runs after setContentView but before the view fields below are assigned, so subclasses
        // must not use those fields in parseIntent.
        parseIntent();
        signaturePad = findViewById(ResourceIds.signature_pad);
        cancelText = findViewById(ResourceIds.tv_cancel);
        clearText = findViewById(ResourceIds.tv_clear);
        middleText = findViewById(ResourceIds.tv_middle);
        commitText = findViewById(ResourceIds.tv_commit);
        signHintText = findViewById(ResourceIds.tv_sign_hint);
        cancelText.setOnClickListener(this);
        clearText.setOnClickListener(this);
        commitText.setOnClickListener(this);
        // Clear starts disabled because the pad is empty; enableClear turns it back on.
        disableClear();
        signaturePad.setOnSignedListener(new SignatureCallback(this));
        initListeners();
        // 检查读写sd卡权限
        checkStoragePermission(StringIds.str_permission_storage);
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // Set on every resume, so the pad is always shown in landscape; the check avoids
        // requesting an orientation that is already in effect.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Greys out clear and stops it from taking taps; enableClear restores the C1 colour and makes
     * it clickable again.
     */
    final void disableClear() {
        clearText.setClickable(false);
        clearText.setTextColor(getResources().getColor(ColorResources.bottom_text_disable));
    }

    static void enableClear(SignatureBaseActivity activity) {
        activity.clearText.setClickable(true);
        activity.clearText.setTextColor(activity.getResources().getColor(ColorResources.C1));
    }

    @Override
    public void onClick(View view) {
        if (view == cancelText) {
            finish();
        } else if (view == clearText) {
            // Clears the pad only; this branch changes neither hasSigned nor the clear button's
            // state.
            signaturePad.clear();
        } else if (view == commitText) {
            if (!hasSigned) {
                showToastResource(StringIds.str_sign_screen_hint, false);
                return;
            }
            // 判断是否具有读写SD卡的权限
            if (!PermissionHelper.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                checkStoragePermission(StringIds.str_permission_storage);
                return;
            }
            // 获取签名的图片
            String appRootDir = AppDirs.appRootDir;
            File file = new File(AppDirs.tempDir, "sig.jpg");
            // Uses the temp directory if it exists or can be created; otherwise file becomes null
            // and no new save path is chosen.
            if (file.getParentFile().exists() || file.getParentFile().mkdirs()) {
            } else {
                com.twitter.sdk.android.core.models.AppHelper.logE("hhe", "SD卡不存在");
                file = null;
            }
            if (file != null) {
                savePath = file.getAbsolutePath();
            }
            ImageUtils.saveBitmap(savePath, file, signaturePad.getSignatureBitmap());
            if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                loadingDialog2.dismiss();
            }
            loadingDialog2 = new LoadingDialog(this, DialogStyleRes.OblatixDialog);
            loadingDialog2.show();
            loadingDialog2.showMessage(StringIds.str_in_processing);

            // FileUtils.isNonEmptyValid decides whether to pass the path on or report failure. On
            // failure the dialog is closed here; on success it stays open for the subclass to
            // close.
            if (FileUtils.isNonEmptyValid(savePath)) {
                com.twitter.sdk.android.core.models.AppHelper.logI(TAG, StringUtils.newBuilder("image.getPath():==").append(savePath)
                                              .append("size:").append(new File(savePath).length())
                                              .toString());
                onImageSaved(savePath);
            } else {
                dismissDialog2();
                showToastResource(StringIds.str_sign_save_fail_hint, false);
            }
        }
    }

    /**
     * Skips dismissal once the activity is finishing; onDestroy then closes any dialog still
     * showing.
     */
    protected final void dismissDialog2() {
        if (loadingDialog2 != null && loadingDialog2.isShowing() && !isFinishing()) {
            loadingDialog2.dismiss();
        }
    }

    protected abstract void parseIntent ();
    protected abstract void onImageSaved (String imagePath );

    protected abstract void initListeners ();
}
