package com.zenvarix.app.workreport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.zenvarix.app.workreport.activity.ActivityPerforCheck;
import com.zenvarix.app.workreport.activity.ActivityPerforCheckDetail;
import com.zenvarix.app.workreport.activity.ActivityPerformance;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Performance review: the reviews listed by month open their check (weighted scores and level),
 * whose item opens its detail with weight, scores and notes.
 */
@RunWith(RobolectricTestRunner.class)
public class PerformanceReviewTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void reviewOpensItsCheckAndItemDetail() throws Exception {
        StandInSession.login();
        // The work home of this version has no tile for it: opened by its manifest entry.
        // Shown without resuming: BaseActivity.onResume calls Umeng's agent, which Robolectric can't load.
        ActivityPerformance list = Robolectric.buildActivity(ActivityPerformance.class).create().start().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pull_list_view)).getRefreshableView();
        // The month's header row, then its review.
        StandInSession.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 2);

        int review = rows.getHeaderViewsCount() + 1;
        rows.performItemClick(rows.getAdapter().getView(review, null, rows), review, review);
        StandInSession.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent checkIntent = shadowOf(list).getNextStartedActivity();
        ActivityPerforCheck check = Robolectric.buildActivity(ActivityPerforCheck.class, checkIntent).create().get();
        RecyclerView grid = check.findViewById(R.id.recycler_view);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // 60% at 90 and 40% at 80 by self; 85 and 90 by the manager, which makes the level.
        assertEquals("86 points", text(check, R.id.tv_selfscore));
        assertEquals("87 points", text(check, R.id.tv_manager_score));
        assertEquals("Good", text(check, R.id.tv_level));
        // The header view, the "Sales" section, then its item.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        ActivityPerforCheckDetail detail = Robolectric.buildActivity(ActivityPerforCheckDetail.class,
                shadowOf(check).getNextStartedActivity()).create().get();
        assertEquals("Monthly sales target", text(detail, R.id.tv_middle));
        assertEquals("60%", text(detail, R.id.tv_weight_value));
        assertEquals("85", text(detail, R.id.tv_manager_score));
    }

    private static String text(android.app.Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }
}
