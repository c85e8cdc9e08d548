package com.zenvarix.app.workreport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.google.android.material.tabs.TabLayout;
import com.zenvarix.app.workreport.activity.WorkReportSummaryActivity;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.calendar.DailyListFragment;

/**
 * The work summary (visits, daily, weekly, monthly): its daily tab turns to the daily page, which
 * lists the reports the user wrote.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkReportSummaryTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void login() throws InterruptedException {
        StandInSession.login();
    }

    @Test
    public void theDailyTabListsTheReportsWritten() throws Exception {
        DailyReportListTest.write("{\"finish\":\"Visited two stores\",\"unfinish\":\"Stock count\",\"note\":\"\"}");
        // Nothing in the tree opens the summary: opened as its start() does, for the logged-in user (17).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkReportSummaryActivity.class).putExtra("extra_work_from_type", 17);
        // Shown without resuming: BaseActivity.onResume calls Umeng's agent, which Robolectric can't load.
        WorkReportSummaryActivity summary = Robolectric.buildActivity(WorkReportSummaryActivity.class, intent).create().start().visible().get();
        TabLayout tabs = summary.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());

        tabs.getTabAt(1).select();
        assertEquals(1, ((ViewPager) summary.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(View.VISIBLE, tabs.getTabAt(1).getCustomView().findViewById(R.id.view_indicator).getVisibility());
        assertEquals(View.GONE, tabs.getTabAt(0).getCustomView().findViewById(R.id.view_indicator).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Fragment daily = null;
        for (Fragment page : summary.getSupportFragmentManager().getFragments()) {
            daily = page instanceof DailyListFragment ? page : daily;
        }
        ListView list = ((PullToRefreshListView) daily.getView().findViewById(R.id.pull_list_view)).getRefreshableView();
        StandInSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("Visited two stores", ((TextView) row.findViewById(R.id.tv_finish)).getText().toString());
    }
}
