package com.zenvarix.app.workreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.brarofen.abroad.ui.ScreenViews.find;
import static com.brarofen.abroad.ui.ScreenViews.laidOut;
import static com.brarofen.abroad.ui.ScreenViews.reach;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.contrarywind.view.WheelView;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.AbroadMainAct;
import com.zenvarix.app.workreport.activity.ActivityFeedback;
import com.zenvarix.app.workreport.activity.ActivityFormSubmit;
import com.zenvarix.app.workreport.activity.ActivityWorkHome;
import com.zenvarix.app.workreport.activity.DailyReportWriteTest;
import com.zenvarix.app.workreport.activity.ForwardSearchActivity;
import com.zenvarix.app.workreport.activity.ReportConfirmAct;
import com.zenvarix.app.workreport.activity.ReportDetailActivity;
import com.zenvarix.app.workreport.activity.ReportSelectForwardActivity;
import com.zenvarix.app.workreport.activity.reportlist.SearchReportAct;
import com.zenvarix.app.workreport.activity.reportlist.WorkReportPagerAct;
import com.zenvarix.app.workreport.layout.CheckItemLay;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The reports list: its rows show what was written under the form's titles, its search bar's words and
 * its people filter narrow it; a report sent to the writer's manager is marked by the manager, forwarded
 * to a colleague who then finds it forwarded (and not among those sent to them, the list's drawer
 * condition, which empties the list under its drawn header), and its check items confirmed. The manager's
 * own tab shows its rows and the one-person picker narrows them; the organisation tab counts the team's
 * reports of the month, and the work home marks the reports still to write and sends its feedback. The visit
 * report's form draws its buttons and Photos row readable.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportListTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void rowsShowTheFieldsWrittenAndTheSearchAndPeopleFilterNarrowThem() throws Exception {
        StandInSession.signIn();
        VisitMapTest.write("Lat Phrao Tile Shop", "13.8160", "100.5610");
        VisitMapTest.write("Bang Na Lamp Store", "13.6680", "100.6040");

        WorkReportPagerAct reports = openReports();
        RecyclerView list = reports.findViewById(R.id.recyclerView_report);
        StandInSession.waitFor(() -> find(laidOut(list), "Bang Na Lamp Store") != null);
        assertNotNull(find(laidOut(list), "Store visited"));
        assertNotNull(find(list, "Lat Phrao Tile Shop"));

        // The search bar opens the search screen; the words searched narrow the list.
        reports.findViewById(R.id.tv_searchhint).performClick();
        ShadowActivity.IntentForResult searching = shadowOf(reports).getNextStartedActivityForResult();
        SearchReportAct search = Robolectric.buildActivity(SearchReportAct.class, searching.intent).create().start().visible().get();
        ((EditText) search.findViewById(R.id.im_search_et)).setText("Lat Phrao");
        search.findViewById(R.id.im_add_member_search).performClick();
        shadowOf(reports).receiveResult(searching.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        StandInSession.waitFor(() -> find(laidOut(list), "Bang Na Lamp Store") == null);
        assertNotNull(find(laidOut(list), "Lat Phrao Tile Shop"));
        assertNull(find(list, "Bang Na Lamp Store"));

        // The people filter offers whose reports to list; the caller's own still hold the searched one.
        reports.findViewById(R.id.tv_people_type).performClick();
        StandInSession.waitFor(() -> ShadowDialog.getLatestDialog() != null && find(laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView()), "Only mine") != null);
        Dialog people = ShadowDialog.getLatestDialog();
        assertNotNull(find(people.getWindow().getDecorView(), "All"));
        rowOf(find(people.getWindow().getDecorView(), "Only mine")).performClick();
        StandInSession.waitFor(() -> "Only mine".equals(((TextView) reports.findViewById(R.id.tv_people_type)).getText().toString()));
        StandInSession.waitFor(() -> false);
        assertNotNull(find(laidOut(list), "Lat Phrao Tile Shop"));
    }

    @Test
    public void theManagerMarksForwardsAndConfirmsAReportSentToThem() throws Exception {
        StandInSession.signIn();
        ActivityFormSubmit form = VisitMapTest.openLocatedForm("/workreport/store", "Ari Paint Depot", "13.7790", "100.5440");
        // The report goes to the writer's manager, shown on the form.
        StandInSession.waitFor(() -> find(form.getWindow().getDecorView(), "Niran Area Manager") != null);
        DailyReportWriteTest.fill(form, "Store", "Ari Paint Depot");
        ((CheckItemLay) DailyReportWriteTest.field(form, "Shelves tidy")).findViewById(R.id.tv_finish).performClick();
        VisitMapTest.submit(form);

        StandInSession.signIn("0823456789", "niran1234");
        WorkReportPagerAct reports = openReports();
        RecyclerView list = reports.findViewById(R.id.recyclerView_report);
        StandInSession.waitFor(() -> find(laidOut(list), "Ari Paint Depot") != null);
        assertNotNull(find(list, reports.getString(R.string.str_wait_me_mark)));
        rowOf(find(list, "Ari Paint Depot")).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String reportNo = opened.getStringExtra("extra_id");
        ReportDetailActivity detail = Robolectric.buildActivity(ReportDetailActivity.class, opened).create().start().visible().get();

        // Marked effective from the detail.
        StandInSession.waitFor(() -> detail.findViewById(R.id.lay_effective).isShown());
        detail.findViewById(R.id.lay_effective).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        StandInSession.waitFor(() -> detail.findViewById(R.id.lay_tag_result).getVisibility() == View.VISIBLE);
        assertEquals(detail.getString(R.string.work_tag_effective), ((TextView) detail.findViewById(R.id.tv_tag_result)).getText().toString());

        // Forwarded through the detail's entry, found by its word beside its icon, to a colleague found by the
        // forward picker's search.
        TextView forward = (TextView) find(detail.getWindow().getDecorView(), detail.getString(R.string.tap_forward));
        assertTrue(forward.isShown() && forward.getCompoundDrawables()[2].getBounds().width() > 0);
        forward.performClick();
        ReportSelectForwardActivity picker = Robolectric.buildActivity(ReportSelectForwardActivity.class,
                shadowOf(detail).getNextStartedActivity()).create().start().visible().get();
        picker.findViewById(R.id.edt_search).performClick();
        ShadowActivity.IntentForResult searching = shadowOf(picker).getNextStartedActivityForResult();
        ForwardSearchActivity search = Robolectric.buildActivity(ForwardSearchActivity.class, searching.intent).create().start().visible().get();
        ((EditText) search.findViewById(R.id.edt_search)).setText("Lena");
        search.findViewById(R.id.tv_search).performClick();
        StandInSession.waitFor(() -> find(laidOut(search.getWindow().getDecorView()), "Lena Partner") != null);
        rowOf(find(search.getWindow().getDecorView(), "Lena Partner")).performClick();
        shadowOf(picker).receiveResult(searching.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        picker.findViewById(R.id.tv_selected_name).performClick();
        assertNotNull(find(laidOut(picker.getWindow().getDecorView()).findViewById(R.id.rv_selected), "Lena Partner"));
        picker.findViewById(R.id.btn_done).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        StandInSession.waitFor(picker::isFinishing);
        assertTrue("the report was not forwarded", picker.isFinishing());

        // Its check items confirmed, as the confirm link opens them.
        ReportConfirmAct confirm = openConfirm(reportNo);
        LinearLayout items = confirm.findViewById(R.id.line_group);
        StandInSession.waitFor(() -> items.getChildCount() == 2);
        laidOut(confirm.getWindow().getDecorView());
        RadioButton yes = items.getChildAt(1).findViewById(2);
        assertTrue(items.getChildAt(1).getTop() > 0 && yes.getWidth() > 0);
        assertTrue("the button is lower than its text", yes.getHeight() >= yes.getLayout().getHeight() + yes.getCompoundPaddingTop() + yes.getCompoundPaddingBottom());
        for (int i = 0; i < items.getChildCount(); i++) {
            ((RadioButton) items.getChildAt(i).findViewById(2)).setChecked(true);
        }
        confirm.findViewById(R.id.btn_commit).performClick();
        StandInSession.waitFor(confirm::isFinishing);
        assertTrue("the check was not confirmed", confirm.isFinishing());
        ReportConfirmAct confirmed = openConfirm(reportNo);
        StandInSession.waitFor(() -> ((LinearLayout) confirmed.findViewById(R.id.line_group)).getChildCount() == 2);
        assertEquals(View.GONE, confirmed.findViewById(R.id.line_bottom).getVisibility());
        assertTrue(((RadioButton) ((ViewGroup) confirmed.findViewById(R.id.line_group)).getChildAt(0).findViewById(2)).isChecked());

        // The colleague finds it among the reports forwarded to them.
        StandInSession.signIn("0898765432", "lena1234");
        WorkReportPagerAct forwarded = openReports();
        RecyclerView theirs = forwarded.findViewById(R.id.recyclerView_report);
        StandInSession.waitFor(() -> find(laidOut(theirs), "Ari Paint Depot") != null);
        assertTrue(((TextView) ((ViewGroup) rowOf(find(theirs, "Ari Paint Depot"))).findViewById(R.id.tv_forward_tag)).getText().length() > 0);

        // The list's conditions open in the drawer; "Sent to me" applied with OK leaves out the forwarded report,
        // emptying the list whose sticky header showed the row's month.
        laidOut(theirs).draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        forwarded.findViewById(R.id.lay_filter).performClick();
        View conditions = forwarded.findViewById(R.id.drawer_content);
        find(conditions, forwarded.getString(R.string.str_send_to_me)).performClick();
        find(conditions, forwarded.getString(R.string.str_ok)).performClick();
        TextView current = forwarded.findViewById(R.id.tv_current_filter);
        String sentToMe = forwarded.getString(R.string.str_send_to_me);
        StandInSession.waitFor(() -> current.getText().toString().endsWith(sentToMe) && find(laidOut(theirs), "Ari Paint Depot") == null);
        assertTrue(current.getText().toString().endsWith(sentToMe));
        assertNull(find(laidOut(theirs), "Ari Paint Depot"));
    }

    @Test
    public void theManagersOrganisationTabCountsTheTeamsReports() throws Exception {
        StandInSession.signIn();
        VisitMapTest.write("Huai Khwang Fans", "13.7760", "100.5730");

        StandInSession.signIn("0823456789", "niran1234");
        AbroadMainAct main = Robolectric.buildActivity(AbroadMainAct.class).create().start().get();
        main.findViewById(R.id.lay_work).performClick();
        StandInSession.waitFor(() -> main.findViewById(R.id.lay_work_report) != null);
        main.findViewById(R.id.lay_work_report).performClick();
        WorkReportPagerAct reports = Robolectric.buildActivity(WorkReportPagerAct.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        assertEquals(View.VISIBLE, reports.findViewById(R.id.lay_indicator).getVisibility());
        // The Mine tab's rows are on screen; the one-person picker lists the team, and a pick narrows the list.
        View screen = reports.getWindow().getDecorView();
        StandInSession.waitFor(() -> find(laidOut(screen), "Huai Khwang Fans") != null);
        assertNotNull(find(screen, "Huai Khwang Fans"));
        reports.findViewById(R.id.tv_people_type).performClick();
        StandInSession.waitFor(() -> ShadowDialog.getLatestDialog() != null && find(laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView()), "One person") != null);
        rowOf(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "One person")).performClick();
        StandInSession.waitFor(() -> find(laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView()), "Lena Partner") != null);
        rowOf(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Lena Partner")).performClick();
        StandInSession.waitFor(() -> find(laidOut(screen), "Huai Khwang Fans") == null);
        assertNull(find(screen, "Huai Khwang Fans"));
        androidx.viewpager2.widget.ViewPager2 pages = reports.findViewById(R.id.view_pager);
        pages.setCurrentItem(1, false);
        StandInSession.waitFor(() -> find(laidOut(reports.getWindow().getDecorView()), "Demo Partner") != null);
        TextView visits = reports.findViewById(R.id.tv_visit_num);
        assertTrue(Integer.parseInt(visits.getText().toString()) >= 1);
        assertNotNull(find(reports.getWindow().getDecorView(), "Niran Area Manager"));
    }

    @Test
    public void theWorkHomeMarksTheDailyReportUntilItIsWritten() throws Exception {
        StandInSession.signIn("0898765432", "lena1234");
        ActivityWorkHome home = Robolectric.buildActivity(ActivityWorkHome.class).create().start().visible().get();
        StandInSession.waitFor(() -> dailyDot(home) == View.VISIBLE);
        assertEquals(View.VISIBLE, dailyDot(home));

        DailyReportListTest.write("{\"finish\":\"Trained two sellers\",\"unfinish\":\"Shelf count\",\"note\":\"\"}");
        ActivityWorkHome again = Robolectric.buildActivity(ActivityWorkHome.class).create().start().visible().get();
        // Every dot starts hidden: the reply is in once it dots the weekly report, still unwritten.
        StandInSession.waitFor(() -> dot(again, R.string.str_work_weekly) == View.VISIBLE);
        assertEquals(View.GONE, dailyDot(again));
    }

    @Test
    public void theWorkHomesFeedbackIsSent() throws Exception {
        StandInSession.signIn("0898765432", "lena1234");
        ActivityWorkHome home = Robolectric.buildActivity(ActivityWorkHome.class).create().start().visible().get();
        GridView grid = home.findViewById(R.id.workitems_gv);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (find(grid.getAdapter().getView(i, null, grid), home.getString(R.string.str_work_feedback)) != null) {
                grid.performItemClick(null, i, i);
            }
        }
        ActivityFeedback feedback = Robolectric.buildActivity(ActivityFeedback.class, shadowOf(home).getNextStartedActivity())
                .create().start().visible().get();
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("The stock list loads slowly");
        feedback.findViewById(R.id.tv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        StandInSession.waitFor(feedback::isFinishing);
        assertTrue("the feedback was not sent", feedback.isFinishing());
        assertEquals(java.util.Collections.singletonList("The stock list loads slowly"),
                standIn.server().data().feedback.get(com.zenvarix.basic.SessionManager.getInstance().getUserId()));
    }

    /**
     * The visit report's form, as the window draws it: Save draft and Submit have fills of their own that their words
     * read on, and the Photos row's words read on its fill.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theVisitFormsButtonsAndPhotosRowReadAsDrawn() throws Exception {
        StandInSession.signIn();
        ActivityFormSubmit form = VisitMapTest.openLocatedForm("/workreport/visit", "Ari Paint Depot", "13.7790", "100.5440");
        View window = form.getWindow().getDecorView();
        int[] save = drawn(reach(find(window, form.getString(R.string.str_save_draft))));
        int[] submit = drawn(find(window, form.getString(R.string.str_work_submit)));
        assertTrue("Save draft and Submit look alike", save[0] != submit[0]);
        for (int[] shown : new int[][]{save, submit, drawn(reach(find(window, "Photos (optional)"))), drawn(find(window, "0/6")),
                drawn(find(window, "Photos"))}) {
            assertTrue(ColorUtils.calculateContrast(shown[1], shown[0]) >= 4.5);
        }
    }

    @Test
    public void aReportTypeChosenStaysWhenItsPickerIsConfirmedUnturned() throws Exception {
        StandInSession.signIn();
        TextView type = openReports().findViewById(R.id.tv_report_type);
        String all = type.getText().toString();
        type.performClick();
        WheelView wheel = ShadowDialog.getLatestDialog().findViewById(R.id.wv_content);
        wheel.setCurrentItem(2);
        wheel.onItemSelected();
        // The wheel reports its item 200 ms after it settles on the shown picker; confirm comes after.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        confirmPicker();
        String chosen = type.getText().toString();
        assertFalse(all.equals(chosen));

        // Opened again on the type chosen and confirmed as it stands, the picker keeps that type.
        type.performClick();
        confirmPicker();
        assertEquals(chosen, type.getText().toString());
    }

    /** Taps the shown picker's confirm, which it handles 200 ms after the queue goes idle. */
    private static void confirmPicker() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        new Handler(Looper.getMainLooper()).post(() -> { });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The red dot of the work home's daily report tile, as its grid binds it. */
    private static int dailyDot(ActivityWorkHome home) {
        return dot(home, R.string.str_work_daily);
    }

    /** The red dot of the work home's tile of that title, as its grid binds it. */
    private static int dot(ActivityWorkHome home, int title) {
        GridView grid = home.findViewById(R.id.workitems_gv);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View tile = grid.getAdapter().getView(i, null, grid);
            if (find(tile, home.getString(title)) != null) {
                return tile.findViewById(R.id.iv_reddot).getVisibility();
            }
        }
        return -1;
    }

    /** The reports list, opened by its route. */
    private static WorkReportPagerAct openReports() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/report/unreadlist").navigation(app);
        return Robolectric.buildActivity(WorkReportPagerAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** The confirm screen of a report, opened by its route as a server link names it. */
    private static ReportConfirmAct openConfirm(String reportNo) {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/workreport/confirm").withString("reportNo", reportNo).navigation(app);
        return Robolectric.buildActivity(ReportConfirmAct.class, shadowOf(app).getNextStartedActivity()).create().start().visible().get();
    }

    /** The fill the window draws at the text view's corner, and of the colours drawn where its words lie the one that stands out most from it. */
    private static int[] drawn(View view) {
        View window = view.getRootView();
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        TextView text = (TextView) view;
        int[] at = new int[2];
        text.getLocationInWindow(at);
        int fill = shot.getPixel(at[0], at[1]);
        int words = fill;
        for (int x = at[0] + text.getTotalPaddingLeft(); x < at[0] + text.getWidth() - text.getTotalPaddingRight(); x++) {
            for (int y = at[1] + text.getTotalPaddingTop(); y < at[1] + text.getHeight() - text.getTotalPaddingBottom(); y++) {
                if (ColorUtils.calculateContrast(shot.getPixel(x, y), fill) > ColorUtils.calculateContrast(words, fill)) {
                    words = shot.getPixel(x, y);
                }
            }
        }
        return new int[]{fill, words};
    }

    /** The row of a list holding the view. */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void assertNull(View view) {
        assertFalse("still shown", view != null && view.getVisibility() == View.VISIBLE);
    }
}
