/*
 * Runs one of several fixed UI actions against a target object, chosen by the type code given at
 * construction; the target's class must match that code. ReportStatFragment posts type 0 with a
 * 100 ms delay to scroll its breadcrumb row to the end, and the other codes act on activities.
 */
package com.zenvarix.app.workreport.activity.reportlist;

import com.zenvarix.app.workreport.activity.task.ToDoTaskDetailAct;
import com.gyf.immersionbar.ImmersionBar;
import com.brarofen.abroad.dialog.NoticeHintActivity;

import app.base3.CollapsingBaseActivity;
import res.Colors;
import res.Ids;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); a target of the wrong class for its code fails with a
     * ClassCastException at the cast.
     */
    public final int type;
    public final Object target;

    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                ReportStatFragment.scrollToEnd((ReportStatFragment) target);
                break;
            case 1: {
                ToDoTaskDetailAct act = (ToDoTaskDetailAct) target;
                // Sets up the detail screen's bars: a transparent status bar with the toolbar
                // padded below it, dark status icons, a fixed navigation bar color and dark
                // navigation icons; none of it takes effect until init() is called.
                ImmersionBar immersionBar = ImmersionBar.with(act);
                immersionBar.transparentStatusBar();
                int toolbar = Ids.toolbar;
                immersionBar.titleBar(toolbar);
                immersionBar.transparentStatusBar();
                immersionBar.titleBar(toolbar);
                immersionBar.statusBarDarkFont(true);
                immersionBar.navigationBarColor(Colors.C1);
                immersionBar.navigationBarDarkIcon(true);
                immersionBar.init();
                break;
            }
            case 2:
                CollapsingBaseActivity.adjustTitleBgHeight((CollapsingBaseActivity) target);
                break;
            // Any type other than 0 to 2 ends up here, so target must then be a
            // NoticeHintActivity. Type 3, the IM SDK's own task, is not in the tree.
            default:
                NoticeHintActivity.startCountDown((NoticeHintActivity) target);

        }

    }
}
