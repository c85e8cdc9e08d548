/*
 * Hands one of five static calls, chosen by an integer kind, to a UI task queue as a Runnable. The
 * caller must pair each kind with a target of the matching class.
 */
package com.brivirel.selrevel.webview;

import com.zenvarix.app.workreport.activity.reportlist.ReportStatFragment;
import com.zenvarix.uicomp.form.abroad.SingleLineInputComponentView;
import com.brarofen.abroad.ui.AbroadMainAct;
import app.workreport.dialog.AddBrandDialog;

// Runs one of several deferred actions, chosen by kind, on the given target.
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds 0 to 3 map to fixed calls. Any other value, including a negative one, falls to the
        // default branch. A target of the wrong class throws a ClassCastException here when the
        // task runs, not when it is built.
        switch (kind) {
            case 0:
                ActivityWeb.shareFromWeb((ActivityWeb)target);
                break;
            case 1:
                ReportStatFragment.resetDatePicker((ReportStatFragment)target);
                break;
            case 2:
                AddBrandDialog.hideBrandName((AddBrandDialog)target);
                break;
            case 3:
                SingleLineInputComponentView.applyDefaultHeight((SingleLineInputComponentView)target);
                break;
            default:
                AbroadMainAct.resetExitPending((AbroadMainAct)target);
                break;
        }
    }
}
