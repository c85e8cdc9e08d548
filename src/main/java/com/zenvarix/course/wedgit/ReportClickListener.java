package com.zenvarix.course.wedgit;

import android.view.View;

import com.zalterel.dblib.dclog.DCLogHelper;

import events.ShareRequestEvent;

/**
 * Holds no state, so one shared INSTANCE serves every view. A click records event "150022" and
 * posts a ShareRequestEvent, which opens the course detail's share menu.
 */
public final class ReportClickListener implements View.OnClickListener {
    public static final ReportClickListener INSTANCE = new ReportClickListener();

    private ReportClickListener() {
    }

    @Override
    public final void onClick(View view) {
        DCLogHelper.eventLog("150022");
        org.greenrobot.eventbus.EventBus.getDefault().post(new ShareRequestEvent());
    }
}
