/*
 * A Dialog base class that adds a toast helper. showMessage shows a string resource through
 * ToastUtils using the public context field, which this constructor does not set.
 */
package com.zenvarix.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.util.ToastUtils;

public class BaseDialog extends Dialog {
    public Context context;

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Does nothing when msgId is 0 or when no caller has assigned context.
     */
    public final void showMessage(@StringRes int msgId) {
        if (msgId != 0 && this.context != null) {
            ToastUtils.showToastResId(this.context, msgId, true);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
