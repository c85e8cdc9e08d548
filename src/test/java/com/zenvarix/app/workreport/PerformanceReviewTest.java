package com.zenvarix.app.workreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.app.workreport.activity.ActivityFormSubmit;
import com.zenvarix.app.workreport.activity.ActivityPerforCheck;
import com.zenvarix.app.workreport.activity.ActivityPerforCheckDetail;
import com.zenvarix.app.workreport.activity.ActivityPerformance;
import com.zenvarix.app.workreport.layout.MultiInputLay;
import com.zenvarix.app.workreport.layout.WeightSelectView;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Performance review: the reviews listed by month open their check (weighted scores and level),
 * whose item opens its detail with weight, scores and notes. A plan the manager returned opens
 * from its card as a form filled with what was saved for it, and a change written there is kept;
 * a review whose form is not set up yet opens none.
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
        View row = rows.getAdapter().getView(review, null, rows);
        rows.performItemClick(row, review, review);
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
        // The list rates the month as its check does.
        assertEquals("Good", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        // The header view, the "Sales" section, then its item.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        ActivityPerforCheckDetail detail = Robolectric.buildActivity(ActivityPerforCheckDetail.class,
                shadowOf(check).getNextStartedActivity()).create().get();
        assertEquals("Monthly sales target", text(detail, R.id.tv_middle));
        assertEquals("60%", text(detail, R.id.tv_weight_value));
        assertEquals("85", text(detail, R.id.tv_manager_score));
    }

    @Test
    public void aReturnedPlanOpensFilledAndKeepsAChange() throws Exception {
        StandInSession.login();
        ActivityPerformance list = openList();
        ActivityController<ActivityFormSubmit> form = openCard(list);
        assertTrue(form.getIntent().getStringExtra("data_fromintent").contains("Monthly sales target"));
        assertEquals("Add how the store visits are planned", form.getIntent().getStringExtra("intent_return_reason"));
        MultiInputLay plan = views(form.get().getWindow().getDecorView(), MultiInputLay.class).get(0);
        assertEquals("Open two new stores", plan.getValue());
        assertEquals("100", views(form.get().getWindow().getDecorView(), WeightSelectView.class).get(0).getValue());

        plan.performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("Open three new stores");
        input.findViewById(R.id.tv_finish).performClick();
        withText(form.get().getWindow().getDecorView(), form.get().getString(R.string.str_work_submit)).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Committed: a dialog says the plan went to the manager, and closes the form.
        String committed = form.get().getString(R.string.str_work_perfor_plan_committed);
        StandInSession.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), committed) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(form.get()).getResultCode());
        form.pause().stop().destroy();

        ActivityController<ActivityFormSubmit> again = openCard(list);
        // Filled by the server's answer, not by a draft: the submit cleared the draft.
        assertTrue(again.getIntent().getBooleanExtra("intent_has_serverdata", false));
        assertEquals("Open three new stores", views(again.get().getWindow().getDecorView(), MultiInputLay.class).get(0).getValue());
    }

    @Test
    public void aReviewWithoutItsFormOpensNone() throws Exception {
        StandInSession.login();
        ActivityPerformance list = openList();
        // Each card's status words (Returned on orange, To write on grey) read on its colour.
        for (int id : new int[]{R.id.lay_record_todo_first, R.id.lay_record_todo_second}) {
            View card = list.findViewById(id);
            TextView status = card.findViewById(R.id.tv_status_hint_first);
            assertTrue(ColorUtils.calculateContrast(status.getCurrentTextColor(), ((ColorDrawable) card.getBackground()).getColor()) >= 4.5);
        }
        // The second card: the summary of two months back, whose form is not set up yet.
        list.findViewById(R.id.lay_record_todo_second).performClick();
        String dataError = list.getString(R.string.common_data_error);
        StandInSession.waitFor(() -> dataError.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(dataError, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivityForResult());
    }

    /** The performance list, with its cards. */
    private static ActivityPerformance openList() throws InterruptedException {
        // The list's cached first page outlives a test in the preferences stand-in: a fresh device has none.
        SpUtil.remove("work_report_list_7");
        ActivityPerformance list = Robolectric.buildActivity(ActivityPerformance.class).create().start().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        StandInSession.waitFor(() -> list.findViewById(R.id.lay_record_todo_first).getVisibility() == View.VISIBLE);
        return list;
    }

    /** Taps the first card and opens the form the list starts for it. */
    private static ActivityController<ActivityFormSubmit> openCard(ActivityPerformance list) throws InterruptedException {
        while (shadowOf(list).getNextStartedActivityForResult() != null) {
        }
        list.findViewById(R.id.lay_record_todo_first).performClick();
        StandInSession.waitFor(() -> shadowOf(list).peekNextStartedActivityForResult() != null);
        IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(17, started.requestCode);
        return Robolectric.buildActivity(ActivityFormSubmit.class, started.intent).create().start().visible();
    }

    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static TextView withText(View root, String text) {
        for (TextView view : views(root, TextView.class)) {
            if (text.equals(view.getText().toString())) {
                return view;
            }
        }
        return null;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    private static String text(android.app.Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }
}
