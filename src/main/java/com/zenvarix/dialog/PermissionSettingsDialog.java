/*
 * A two-button dialog that asks the user to grant a permission in the app's system settings. Each
 * body text is wrapped in the str_allow_settings string, formatted with the app name and the given
 * text. onCreate gives the parent an internal listener, while the overridden setListener only
 * stores the caller's listener. The internal listener dismisses the dialog, opens the settings
 * screen on confirm, and then forwards the click.
 */
package com.zenvarix.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.camera.core.impl.utils.TextMathHelper;
import app.click.AppInfoUtils;
import app.util.ActivityUtil;

public final class PermissionSettingsDialog extends CommonTwoButtonDialog {

    private Context context3;
    /**
     * This holds the caller's listener and may be null, in which case a click only dismisses the
     * dialog and, on confirm, opens settings.
     */
    private CommonDialogListener listener2;

    public PermissionSettingsDialog(Context context) {
        super(context, StyleRes.dialog_untran);
        this.context3 = context;
    }

    public final void showPermissionTip(String apTo, String permission) {
        // The result is apTo, then two newlines, then the formatted string. The call goes to super
        // so the overridden setBodyText does not wrap the text a second time.
        super.setBodyText(TextMathHelper.builderOf(apTo, "\n\n").append(context3.getString(StringRes.str_allow_settings, getAppName(), permission)).toString());
    }


    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(StringRes.str_permission_title);
        setButtonTexts(StringRes.str_settings, StringRes.str_cancel);
        // The call must go to super.setListener, because this class's override only stores the
        // listener in listener2.
        super.setListener(new CommonDialogListener() {
            @Override
            public final void onCancelClick() {
                dismiss();
                if (listener2 != null)
                    listener2.onCancelClick();
            }

            @Override
            public final void onConfirmClick() {
                // The dialog is dismissed before the settings screen opens and before the caller's
                // listener is told about the click.
                dismiss();
                openSettings();
                if (listener2 != null)
                    listener2.onConfirmClick();
            }
        });
    }

    @Override
    public final void setListener(CommonDialogListener listener) {
        // The internal listener reads listener2 when a click happens, so this can be called before
        // or after the dialog is shown.
        this.listener2 = listener;
    }

    @Override
    public final void setBodyText(int stringRes) {
        String text = context3.getString(stringRes);
        // The format arguments come in a fixed order, app name first and then the resolved text,
        // so the string resource's placeholders must match that order.
        super.setBodyText(context3.getString(StringRes.str_allow_settings, getAppName(), text));
    }

    @Override
    public final void setBodyText(String text) {
        super.setBodyText(context3.getString(StringRes.str_allow_settings, getAppName(), text));
    }

    public final void openSettings() {
        ActivityUtil.openAppSettings(context3);
    }

    private String getAppName() {
        return AppInfoUtils.getAppName(context3);
    }
}
