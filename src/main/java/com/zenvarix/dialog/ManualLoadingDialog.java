/*
 * A LoadingDialog whose onCreate first runs the parent's onCreate and then replaces the content
 * view with the manual_loading_dialog layout.
 */
package com.zenvarix.dialog;

import android.content.Context;
import android.os.Bundle;

import app.res2.AppLayoutRes;

public final class ManualLoadingDialog extends LoadingDialog {
    public ManualLoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppLayoutRes.manual_loading_dialog);
    }
}
