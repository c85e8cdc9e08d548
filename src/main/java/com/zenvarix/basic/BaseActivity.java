package com.zenvarix.basic;

import app.resource5.StringIds;

/**
 * The base of the older screens: app.base.BaseActivity with the loading dialog and toasts under
 * the short names those screens call.
 */
public class BaseActivity extends app.base.BaseActivity {

    /** Shows the loading dialog with the common loading text. */
    public final void showLoadingDialog(boolean cancelable) {
        showMessageDialog(StringIds.loading, cancelable);
    }

    public final void showToast(String msg, boolean isLongToast) {
        showToastMessage(msg, isLongToast);
    }

    public final void showToast(int resId, boolean isLongToast) {
        showToastResource(resId, isLongToast);
    }
}
