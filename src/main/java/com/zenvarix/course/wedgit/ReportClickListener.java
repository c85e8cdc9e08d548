package com.zenvarix.course.wedgit;

import android.view.View;

import com.zalterel.dblib.dclog.DCLogHelper;

import events.RankingClickEvent;

/**
 * Holds no state, so one shared INSTANCE serves every view. A click records event "150022" and
 * hands a new RankingClickEvent to ek.c_2.b().h.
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
        ek.c_2.b().h(new RankingClickEvent());
    }
}
