package com.zenvarix.course.wedgit;

import android.view.View;

import com.zalterel.dblib.dclog.DCLogHelper;

import events.RankingClickEvent;

/**
 * Holds no state, so one shared INSTANCE serves every view. A click records event "150022" and
 * hands a new RankingClickEvent to org.greenrobot.eventbus.EventBus.getDefault().h.
 */
public final class ReportClickListener implements View.OnClickListener {
    public static final ReportClickListener INSTANCE = new ReportClickListener();

    private ReportClickListener() {
    }

    @Override
    public final void onClick(View view) {
        // Reads RankingHeadView's static field; the value is unused
        int i = RankingHeadView.initMarker;
        DCLogHelper.eventLog("150022");
        org.greenrobot.eventbus.EventBus.getDefault().post(new RankingClickEvent());
    }
}
