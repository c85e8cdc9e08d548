package com.zenvarix.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zenvarix.app.workreport.StandInSession.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfigUtils;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.course.ui.ActivityAllCourse;
import com.zenvarix.course.ui.ActivityCourseDetail;
import com.zenvarix.course.ui.CourseAppendixFragment;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.model.InitInfo;
import com.zenvarix.network.ApiClient;

import course.dialog.WebDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A course's detail, opened from its row in all courses: the content page shows the course's
 * title and brief, the appendix page its handout, and "add to my courses" is kept by the stand-in, so the course opens as one of
 * mine the next time.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void setUp() throws Exception {
        StandInSession.login();
        // The user id the login keeps, as saveUserInfo keeps it: without it the screen takes the
        // caller for a visitor and sends "add to my courses" to the login.
        AppConfigUtils.setUserId(SessionManager.getInstance().getUserInfo().user_id);
    }

    @After
    public void tearDown() {
        AppConfigUtils.setUserId("");
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static String text(ActivityCourseDetail detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /** Opens the detail as the first course's row in all courses opens it. */
    private static ActivityCourseDetail openFirstCourse() throws Exception {
        ActivityAllCourse all = Robolectric.buildActivity(ActivityAllCourse.class).setup().get();
        RecyclerView second = all.findViewById(R.id.second_rv_view);
        waitFor(() -> second.getAdapter() != null && second.getAdapter().getItemCount() > 0);
        RecyclerView courses = row(second, 0).itemView.findViewById(R.id.second_recycler_view);
        row(courses, 0).itemView.performClick();
        Intent intent = shadowOf(all).getNextStartedActivity();
        assertEquals(ActivityCourseDetail.class.getName(), intent.getComponent().getClassName());
        ActivityCourseDetail detail = Robolectric.buildActivity(ActivityCourseDetail.class, intent).setup().get();
        waitFor(() -> detail.findViewById(R.id.tv_abstract_content) != null);
        return detail;
    }

    /** The name the appendix page shows in its first row. */
    private static String firstAttachment(ActivityCourseDetail detail) {
        for (Fragment page : detail.getSupportFragmentManager().getFragments()) {
            if (page instanceof CourseAppendixFragment) {
                ListView list = page.getView().findViewById(R.id.scroll);
                View row = list.getAdapter().getView(0, null, list);
                return ((TextView) row.findViewById(R.id.tv_attachname)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void detailShowsTheCourseAndAddingItToMyCoursesIsKept() throws Exception {
        ActivityCourseDetail detail = openFirstCourse();
        assertNotNull("the content page shows", detail.findViewById(R.id.tv_abstract_content));
        assertEquals("Installing the indoor unit", text(detail, R.id.tv_course_title));
        assertEquals("What to know before: installing the indoor unit.", text(detail, R.id.tv_abstract_content));
        assertEquals(false, detail.isFavorite());
        assertEquals("Installing the indoor unit handout.pdf", firstAttachment(detail));

        detail.findViewById(R.id.tv_addtomy).performClick();
        waitFor(detail::isFavorite);
        assertEquals(true, detail.isFavorite());

        ActivityCourseDetail again = openFirstCourse();
        assertEquals(true, again.isFavorite());
    }

    /**
     * A live course due within half an hour shows its ranking banner; the banner's rules open in
     * a web dialog on the rules page that the version info names.
     */
    @Test
    public void theLiveRankingRulesOpenInAWebDialog() throws Exception {
        // As the login fetches the version info, which names the rules page.
        boolean[] fetched = {false};
        ApiClient.getService().getVersion("android", "phone", "1").enqueue(new OblatixCallBack<InitInfo>() {
            @Override
            public void onSuccess(InitInfo info) {
                SessionManager.getInstance().updateInitInfo(info);
                fetched[0] = true;
            }

            @Override
            public void onFail(String code, String msg, InitInfo info) {
            }
        });
        waitFor(() -> fetched[0]);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityCourseDetail.start(host, "C1004", "test");
        ActivityCourseDetail detail = Robolectric.buildActivity(ActivityCourseDetail.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> detail.findViewById(R.id.tv_coursername_ranking) != null);

        detail.findViewById(R.id.tv_coursername_ranking).performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue("no rules dialog", rules instanceof WebDialog && rules.isShowing());
        assertEquals("https://127.0.0.1/course/live-rule.html",
                shadowOf(((WebDialog) rules).getWebView()).getLastLoadedUrl());
    }

    /** A course the backend no longer has: the detail closes instead of showing an empty page. */
    @Test
    public void aCourseTheServerDoesNotKnowClosesTheDetail() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityCourseDetail.start(host, "C9999", "test");
        ActivityCourseDetail detail = Robolectric.buildActivity(ActivityCourseDetail.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(detail::isFinishing);
        assertTrue(detail.isFinishing());
        assertNull(detail.findViewById(R.id.tv_abstract_content));
    }
}
