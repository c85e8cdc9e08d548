/*
 * Shows whether the app holds camera, photo and location permissions and lets the user open the
 * system app settings to change them. Labels are recomputed in onResume through
 * updatePermissionText, so a change made in settings appears once the user comes back. Tapping a
 * row calls showPermissionDialog with that row's title and hint. One CommonTwoButtonDialog is
 * created on first use and reused, and its confirm button dismisses it and opens the app settings.
 * The dialog is dismissed in onDestroy if it is still showing.
 */
package com.brarofen.abroad.ui.me;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.base.ImmersionActivity;
import app.util.PermissionUtil;
import app.util.ActivityUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.brarofen.abroad.R;

@Route(path = "/abroad/syspermission")
public class AbroadSysPermissionAct extends ImmersionActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;

    @BindView(R.id.tv_middle)
    TextView tvMiddle;

    @BindView(R.id.tv_camera)
    TextView tvCamera;

    @BindView(R.id.tv_photo)
    TextView tvPhoto;

    @BindView(R.id.tv_location)
    TextView tvLocation;

    /**
     * Null until the first row tap; after that the same instance serves all three rows and is
     * closed in onDestroy.
     */
    private CommonTwoButtonDialog dialog;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abroad_sys_permission);
        // Binding must come after setContentView, since it looks the views up in that layout;
        // tvMiddle is null before it.
        ButterKnife.bind(this);

        tvMiddle.setText(R.string.str_abroad_permission_management);
    }

    @Override
    protected final void onResume() {
        // Checking here rather than in onCreate refreshes the labels each time the screen comes
        // back to the front, such as after the settings page.
        super.onResume();
        updatePermissionText(tvCamera, Manifest.permission.CAMERA);
        // From API 33 on, photo access is checked as READ_MEDIA_IMAGES; older releases check
        // WRITE_EXTERNAL_STORAGE instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13
            updatePermissionText(tvPhoto, Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            updatePermissionText(tvPhoto, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        updatePermissionText(tvLocation, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // A dialog still showing when its activity is destroyed would leak its window, so it is
        // dismissed first.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @OnClick(R.id.tv_left)
    public void backClicked() {
        onBackPressed();
    }

    @OnClick(R.id.lay_camera)
    public void cameraClicked() {
        final String title = getString(R.string.str_abroad_sys_permission_camera_title);
        showPermissionDialog(title, R.string.str_abroad_sys_permission_camera_hint);
    }

    @OnClick(R.id.lay_photo)
    public void photoClicked() {
        final String title = getString(R.string.str_abroad_sys_permission_photo_title);
        showPermissionDialog(title, R.string.str_abroad_sys_permission_photo_hint);
    }

    @OnClick(R.id.lay_location)
    public void locationClicked() {
        final String title = getString(R.string.str_abroad_sys_permission_location_title);
        showPermissionDialog(title, R.string.str_abroad_sys_permission_location_hint);
    }

    /**
     * A passing check shows str_permission_allow in C_666666; a failing one shows
     * str_permission_not_allow in blue.
     */
    protected final void updatePermissionText(TextView tv, String... permissions) {
        if (PermissionUtil.hasPermissions(this, permissions)) {
            tv.setText(R.string.str_permission_allow);
            tv.setTextColor(ContextCompat.getColor(this, R.color.C_666666));
        } else {
            tv.setText(R.string.str_permission_not_allow);
            tv.setTextColor(ContextCompat.getColor(this, R.color.blue));
        }
    }

    public final void showPermissionDialog(String title, @StringRes int body) {
        // The dialog and its listener are built once; later calls only replace the title, body and
        // button texts.
        if (dialog == null) {
            dialog = new CommonTwoButtonDialog(this);
            dialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                @Override
                public final void onConfirmClick() {
                    dialog.dismiss();
                    ActivityUtil.openAppSettings(AbroadSysPermissionAct.this);
                }

                @Override
                public final void onCancelClick() {
                }
            });
        }

        // A dialog that is already open is closed before its texts are replaced and it is shown
        // again.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.setTitleText(title);
        dialog.setButtonTexts(R.string.str_settings, R.string.str_cancel);
        dialog.setBodyText(body);
        dialog.blockDismiss();
        dialog.show();
    }
}
