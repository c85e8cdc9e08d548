package com.zenvarix.app.workreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.zalterel.dblib.sp.SpUtil;
import com.brarofen.abroad.ui.ScreenViews;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvarix.app.integral.activity.InstallScanTest;
import com.zenvarix.app.workreport.activity.ActivityDaily;
import com.zenvarix.app.workreport.activity.ActivityFormSubmit;
import com.zenvarix.app.workreport.activity.ActivityVisit;
import com.zenvarix.app.workreport.activity.ActivityWeekly;
import com.zenvarix.app.workreport.activity.DailyReportWriteTest;
import com.zenvarix.app.workreport.activity.ReportDetailActivity;
import com.zenvarix.app.workreport.activity.WorkReportBaseActivity;
import com.zenvarix.app.workreport.activity.reportlist.RelateReportListAct;
import com.zenvarix.app.workreport.activity.reportlist.WorkReportPagerAct;
import com.zenvarix.uicomp.widget.PictureSelectUploadView;
import com.zenvarix.wedgit.PicsShowLay;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static com.brarofen.abroad.ui.scan.DeviceQueryTest.laidOut;
import static com.brarofen.abroad.ui.scan.DeviceQueryTest.shows;

import java.time.Duration;

/**
 * Reading a report: a row of the daily list opens the report's detail with its fields under their
 * titles; a comment written there is listed under it, an empty one is refused by the server. A visit
 * sent with a photo shows the photo in its detail, in one slot. A receiver's detail lists their other unread
 * reports, each loaded in place by a tap. A weekly report's detail counts its writer's daily reports of the week,
 * and its related row lists them, each opening its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportDetailTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void login() throws InterruptedException {
        // The list's cached first page outlives a test in the preferences stand-in: a fresh device has none.
        SpUtil.remove("work_report_list_4");
        StandInSession.login();
    }

    @Test
    public void aListedReportOpensItsDetailWhereACommentIsListed() throws Exception {
        DailyReportListTest.write("{\"finish\":\"Visited two stores\",\"unfinish\":\"Stock count\",\"note\":\"\"}");
        ReportDetailActivity detail = openFirstReport();
        RecyclerView rows = detail.findViewById(R.id.recyclerView_reportdetail);
        StandInSession.waitFor(() -> rows.getAdapter() != null);
        assertTrue(shows(com.brarofen.abroad.ui.ScreenViews.laidOut(detail.getWindow().getDecorView()), "Done today"));
        assertTrue(shows(rows, "Visited two stores"));

        comment(detail, "");
        StandInSession.waitFor(() -> false);
        assertEquals(1, rows.getAdapter().getItemCount());
        comment(detail, "Well done");
        StandInSession.waitFor(() -> rows.getAdapter().getItemCount() > 1);
        assertTrue(shows(laidOut(rows), "Well done"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVisitSentWithAPhotoShowsItInItsDetail() throws Exception {
        ActivityFormSubmit form = VisitMapTest.openLocatedForm("/workreport/visit", "Ari Fan Shop", "13.7790", "100.5440");
        DailyReportWriteTest.fill(form, "Store visited", "Ari Fan Shop");
        DailyReportWriteTest.fill(form, "What was discussed", "The new fan stand");
        // A photo from the album by the Photos field's add button.
        InstallScanTest.galleryPhoto("IMG_0001.jpg");
        PictureSelectUploadView photos = ScreenViews.find((View) DailyReportWriteTest.field(form, "Photos"), PictureSelectUploadView.class);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        InstallScanTest.pickFromAlbum(form, photos.getTv_add_pic(), 1);
        StandInSession.waitFor(() -> photos.getSelImageList().get(0).imgUploadStatus == 1);
        VisitMapTest.submit(form);

        ReportDetailActivity detail = openFirstReport("/workreport/visit", ActivityVisit.class);
        StandInSession.waitFor(() -> ScreenViews.find(detail.getWindow().getDecorView(), PicsShowLay.class) != null);
        PicsShowLay shown = ScreenViews.find(ScreenViews.laidOut(detail.getWindow().getDecorView()), PicsShowLay.class);
        assertTrue(shows(shown, "Photos"));
        SimpleDraweeView first = shown.findViewById(R.id.drawee_first);
        StandInSession.waitFor(() -> first.getHierarchy().hasImage());
        assertTrue("the photo is not shown", first.isShown() && first.getHierarchy().hasImage());
        // The one photo shows in one slot: the five past it stay hidden.
        for (int empty : new int[]{R.id.drawee_second, R.id.drawee_third, R.id.drawee_fourth, R.id.drawee_fifth, R.id.drawee_sixth}) {
            assertFalse("an empty slot is shown", shown.findViewById(empty).isShown());
        }
    }

    @Test
    public void aReceiversDetailListsTheirOtherUnreadReportWhichOpensInPlace() throws Exception {
        // Two visits from demo go to its manager, pre-filled on the form.
        VisitMapTest.write("Lat Phrao Tile Shop", "13.8160", "100.5610");
        VisitMapTest.write("Bang Na Lamp Store", "13.6680", "100.6040");

        StandInSession.signIn("0823456789", "niran1234");
        ReportDetailActivity detail = openListed("Bang Na Lamp Store");

        // The other one shows under its title with its writer; a tap loads it here, and then none is left.
        View screen = detail.getWindow().getDecorView();
        StandInSession.waitFor(() -> ScreenViews.find(ScreenViews.laidOut(screen), "Unread reports (1)") != null);
        View writer = ScreenViews.find(detail.findViewById(R.id.recycler_unread), "Demo Partner");
        assertTrue("the unread report isn't listed", writer != null && writer.isShown());
        ScreenViews.tap(writer);
        StandInSession.waitFor(() -> ScreenViews.find(ScreenViews.laidOut(screen), "Lat Phrao Tile Shop") != null);
        assertTrue(shows(screen, "Lat Phrao Tile Shop"));
        assertTrue(shows(screen, "Unread reports (0)"));
        TextView allRead = detail.findViewById(R.id.tv_allreaded);
        assertTrue(allRead.isShown());
        assertEquals(detail.getString(R.string.report_allread), allRead.getText().toString());
    }

    /** Opens the reports list by its route and taps the report that shows the text. */
    private static ReportDetailActivity openListed(String text) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/report/unreadlist").navigation(app);
        WorkReportPagerAct reports = Robolectric.buildActivity(WorkReportPagerAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = reports.findViewById(R.id.recyclerView_report);
        StandInSession.waitFor(() -> ScreenViews.find(laidOut(list), text) != null);
        shadowOf(app).clearNextStartedActivities();
        ScreenViews.laidOut(reports.getWindow().getDecorView());
        ScreenViews.tap(ScreenViews.find(list, text));
        StandInSession.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(ReportDetailActivity.class, shadowOf(app).getNextStartedActivity())
                .create().start().visible().get();
    }

    /** Opens the daily list by its route and taps its first report. */
    static ReportDetailActivity openFirstReport() throws InterruptedException {
        return openFirstReport("/report/fill/day", ActivityDaily.class);
    }

    /** Opens a report list by its route and taps its first report. */
    static ReportDetailActivity openFirstReport(String route, Class<? extends WorkReportBaseActivity> type) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build(route).navigation(app);
        // Shown without resuming: BaseActivity.onResume calls Umeng's agent, which Robolectric can't load.
        WorkReportBaseActivity reports = Robolectric.buildActivity(type, shadowOf(app).getNextStartedActivity()).create().start().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ListView list = ((PullToRefreshListView) reports.findViewById(R.id.pull_list_view)).getRefreshableView();
        StandInSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        int first = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(first, null, list), first, first);

        Intent started = shadowOf(reports).getNextStartedActivity();
        assertEquals(ReportDetailActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ReportDetailActivity.class, started).create().start().visible().get();
    }

    /** Writes a comment as a user does: the comment bar, found by its word, its dialog, its Send, found by its word. */
    private static void comment(ReportDetailActivity detail, String text) {
        com.brarofen.abroad.ui.ScreenViews.find(detail.findViewById(R.id.lay_comment), detail.getString(R.string.tap_comment)).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText(text);
        com.brarofen.abroad.ui.ScreenViews.find(dialog.getWindow().getDecorView(), detail.getString(R.string.chatting_send)).performClick();
    }

    @Test
    public void aWeeklyReportsRelatedRowListsItsWritersDailyReportsOfTheWeekEachOpeningItsDetail() throws Exception {
        StandInSession.login("0898765432", "lena1234");
        DailyReportListTest.write("{\"finish\":\"Lena's shop visits\",\"unfinish\":\"Samples\",\"note\":\"\"}");
        StandInSession.login();
        DailyReportListTest.write("{\"finish\":\"Visited two stores\",\"unfinish\":\"Stock count\",\"note\":\"\"}");
        DailyReportListTest.write("{\"finish\":\"Trained the new promoter\",\"unfinish\":\"Invoice check\",\"note\":\"\"}");
        // The weekly report, written from the weekly list's card for the week, which its list's answer shows.
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/report/fill/week").navigation(app);
        ActivityWeekly weekly = Robolectric.buildActivity(ActivityWeekly.class, shadowOf(app).getNextStartedActivity())
                .create().start().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        StandInSession.waitFor(() -> weekly.findViewById(R.id.lay_record_todo_first).getVisibility() == View.VISIBLE);
        ActivityFormSubmit form = DailyReportWriteTest.openForm(weekly).get();
        DailyReportWriteTest.fill(form, "Done this week", "Opened the Ari corner");
        DailyReportWriteTest.fill(form, "Next week's plan", "Two promoter trainings");
        VisitMapTest.submit(form);

        // The weekly report's detail counts the week's two daily reports; a finger on the related title opens them.
        ReportDetailActivity detail = openListed("Opened the Ari corner");
        // The related row is added when the detail's answer arrives.
        StandInSession.waitFor(() -> detail.findViewById(R.id.tv_related_num) != null
                && "2".equals(((TextView) detail.findViewById(R.id.tv_related_num)).getText().toString()));
        TextView count = detail.findViewById(R.id.tv_related_num);
        assertTrue(count.isShown());
        ScreenViews.laidOut(detail.getWindow().getDecorView());
        TextView title = detail.findViewById(R.id.tv_related_title);
        assertTrue(title.getText().toString().startsWith("Daily reports of "));
        shadowOf(app).clearNextStartedActivities();
        ScreenViews.tap(title);
        StandInSession.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        RelateReportListAct related = Robolectric.buildActivity(RelateReportListAct.class, shadowOf(app).getNextStartedActivity())
                .create().start().visible().get();
        View list = related.getWindow().getDecorView();
        StandInSession.waitFor(() -> ScreenViews.find(ScreenViews.laidOut(list), "Visited two stores") != null);
        assertTrue(shows(list, title.getText().toString()));
        assertEquals(2, ((RecyclerView) related.findViewById(R.id.recyclerView_relate)).getAdapter().getItemCount());

        // Its row opens that daily report.
        ScreenViews.tap(ScreenViews.find(list, "Visited two stores"));
        StandInSession.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        ReportDetailActivity daily = Robolectric.buildActivity(ReportDetailActivity.class, shadowOf(app).getNextStartedActivity())
                .create().start().visible().get();
        StandInSession.waitFor(() -> ScreenViews.find(ScreenViews.laidOut(daily.getWindow().getDecorView()), "Stock count") != null);
        assertTrue(shows(daily.getWindow().getDecorView(), "Stock count"));
    }
}
