/*
 * Connects the report list's search bar to the rest of the screen: one callback opens
 * SearchReportAct for a result, seeded with the bar's current word, and the other broadcasts a
 * filter change over EventBus.
 */
package com.zenvarix.app.workreport.activity.reportlist;

import android.content.Intent;

import com.zenvarix.app.workreport.event.ReportFilterChangedEvent;
import com.zenvarix.uicomp.widget.FakeSearchBar;

import org.greenrobot.eventbus.EventBus;

final class WorkReportSearchListener implements FakeSearchBar.SearchListener {
    final WorkReportPagerAct pagerAct;

    WorkReportSearchListener(WorkReportPagerAct act) {
        this.pagerAct = act;
    }

    @Override
    public final void onReset() {
        String searchWord = pagerAct.searchBar.getSearchWord();
        // The current word is passed as "extra_keyword" so the search screen opens with it already
        // filled in, and request code 17 is what the pager activity must match when the result
        // comes back.
        Intent intent = new Intent(pagerAct, SearchReportAct.class);
        intent.putExtra("extra_keyword", searchWord);
        pagerAct.startActivityForResult(intent, 17);
    }

    @Override
    public final void onClear() {
        // The handler posts to the default EventBus, so it reaches only subscribers registered
        // when the search bar is cleared.
        EventBus.getDefault().post(new ReportFilterChangedEvent(true));
    }
}
