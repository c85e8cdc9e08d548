package com.zenvarix.course.ui;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static com.zenvarix.course.AllCourseTest.row;
import static com.brarofen.abroad.ui.ScreenViews.find;
import static com.brarofen.abroad.ui.ScreenViews.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.AbroadMainAct;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.model.CourseInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppConfigUtils;

/**
 * The course home, opened from the home page's courses: its header shows the newest course, its
 * tabs the other newest courses (a live one not yet begun with its start time) and the most studied ones, and its menu opens the catalogue, my
 * courses and the study statistics; its search finds courses by the words typed.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseHomeTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void setUp() throws Exception {
        StandInSession.signIn();
    }

    @After
    public void tearDown() {
        AppConfigUtils.setUserId("");
    }

    /** Opens the course home as the signed-in home page's courses "see more" opens it. */
    static ActivityCourseHome openHome() throws Exception {
        AbroadMainAct main = Robolectric.buildActivity(AbroadMainAct.class).create().start().get();
        RecyclerView feed = main.findViewById(R.id.recyclerView);
        String courses = main.getString(R.string.str_latest_information);
        waitFor(() -> find(laidOut(feed, 20000), courses) != null);
        View header = find(feed, courses);
        while (!(header.getParent() instanceof RecyclerView)) {
            header = (View) header.getParent();
        }
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // Screens the main screen started before the tap (the notice pop-up) aren't the tap's.
        }
        header.findViewById(R.id.tv_pie_header_right).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityCourseHome.class.getName(), intent.getComponent().getClassName());
        ActivityCourseHome home = Robolectric.buildActivity(ActivityCourseHome.class, intent).setup().get();
        waitFor(() -> home.findViewById(R.id.lay_header).getVisibility() == View.VISIBLE);
        return home;
    }

    /** The titles the home's tab at this position lists. */
    private static String titles(ActivityCourseHome home, int tab) {
        Fragment page = home.pagerAdapter.getItemAt(tab);
        ListAdapter rows = ((ListView) page.getView().findViewById(R.id.scroll)).getAdapter();
        StringBuilder titles = new StringBuilder();
        // The list's blank header and its footer aren't courses.
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItem(i) instanceof CourseInfo) {
                titles.append(titles.length() == 0 ? "" : ", ").append(((CourseInfo) rows.getItem(i)).title);
            }
        }
        return titles.toString();
    }

    @Test
    public void theHomeShowsTheNewestCourseWhichItsBannerOpensAndTheNewestAndMostStudiedTabs() throws Exception {
        ActivityCourseHome home = openHome();
        assertEquals("Installing the indoor unit", ((TextView) home.findViewById(R.id.tv_course_title)).getText().toString());
        // The title bar's white Back and Search lie over the header's placeholder, the stand-in serving no picture.
        int placeholder = ((ColorDrawable) home.findViewById(R.id.lay_picheader).getBackground()).getColor();
        assertTrue(ColorUtils.calculateContrast(Color.WHITE, placeholder) >= 4.5);
        assertEquals("Talking to a first-time buyer, Product catalogue 2024, New range launch (live), "
                + "Brazing the copper pipes, Live: the new season's range", titles(home, 0));
        assertEquals("Installing the indoor unit, Talking to a first-time buyer, Product catalogue 2024", titles(home, 1));
        assertEquals(CourseListFragment.class, home.pagerAdapter.getItemAt(0).getClass());
        // The live course not yet begun shows the clock time it starts at.
        ListView newest = home.pagerAdapter.getItemAt(0).getView().findViewById(R.id.scroll);
        String starts = null;
        for (int i = 0; i < newest.getAdapter().getCount(); i++) {
            if (newest.getAdapter().getItem(i) instanceof CourseInfo && "C1006".equals(((CourseInfo) newest.getAdapter().getItem(i)).course_id)) {
                starts = ((TextView) newest.getAdapter().getView(i, null, newest).findViewById(R.id.tv_time)).getText().toString();
            }
        }
        assertTrue(starts, starts != null && starts.matches("Starts at \\d\\d:\\d\\d"));

        home.findViewById(R.id.lay_picheader).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityCourseDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("C1001", detail.getStringExtra("intent_course_id"));
    }

    @Test
    public void theMenuOpensMyCoursesAndTheStudyStatistics() throws Exception {
        ActivityCourseHome home = openHome();
        home.findViewById(R.id.tv_my_course).performClick();
        assertEquals(ActivityMyCourse.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.tv_course_study).performClick();
        assertEquals(StudySituationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** All courses: the catalogue's categories with their course counts; a category lists its courses. */
    @Test
    public void allCoursesListsTheCategoriesAndACategorysCourses() throws Exception {
        ActivityCourseHome home = openHome();
        home.findViewById(R.id.tv_category).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        ActivityTopCourseCate catalogue = Robolectric.buildActivity(ActivityTopCourseCate.class, opened).setup().get();
        RecyclerView categories = catalogue.findViewById(R.id.rv_view);
        waitFor(() -> categories.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("Products is not in the list's window", find(categories, "Products") != null);
        RecyclerView.ViewHolder products = row(categories, 2);
        assertEquals("Products", ((TextView) products.itemView.findViewById(R.id.tv_course_name)).getText().toString());
        assertEquals("3", ((TextView) products.itemView.findViewById(R.id.tv_num)).getText().toString());

        products.itemView.performClick();
        ActivityCategory category = Robolectric.buildActivity(ActivityCategory.class,
                shadowOf(catalogue).getNextStartedActivity()).setup().get();
        waitFor(() -> category.courses.size() == 3);
        assertEquals("Product catalogue 2024", category.courses.get(0).title);
        assertEquals("Live: the new season's range", category.courses.get(2).title);
    }

    /** My courses lists a course added from its detail, opened from the home's newest tab. */
    @Test
    public void aCourseAddedFromItsDetailIsListedInMyCourses() throws Exception {
        ActivityCourseHome home = openHome();
        ListView newest = home.pagerAdapter.getItemAt(0).getView().findViewById(R.id.scroll);
        // Row 0 is the list's blank header over the home's banner.
        newest.performItemClick(newest.getChildAt(1), 1, 1);
        ActivityCourseDetail detail = Robolectric.buildActivity(ActivityCourseDetail.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> detail.findViewById(R.id.tv_addtomy) != null);
        detail.findViewById(R.id.tv_addtomy).performClick();
        waitFor(detail::isFavorite);

        home.findViewById(R.id.tv_my_course).performClick();
        ActivityMyCourse mine = Robolectric.buildActivity(ActivityMyCourse.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ListView rows = mine.findViewById(R.id.course_swipe_list);
        waitFor(() -> rows.getAdapter().getCount() == 1);
        assertEquals("Talking to a first-time buyer", ((CourseInfo) rows.getAdapter().getItem(0)).title);
    }

    /** Opens the home's search and searches for the words as typed into its search bar. */
    private static ActivitySearchCourse search(String words) throws Exception {
        ActivityCourseHome home = openHome();
        home.findViewById(R.id.tv_search).performClick();
        ActivitySearchCourse search = Robolectric.buildActivity(ActivitySearchCourse.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        EditText input = search.findViewById(R.id.im_search_et);
        input.setText(words);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> search.findViewById(R.id.tv_searched_num).getVisibility() == View.VISIBLE);
        return search;
    }

    /** The search finds the courses whose titles hold every word typed. */
    @Test
    public void theSearchFindsCoursesByTheWordsTyped() throws Exception {
        ActivitySearchCourse search = search("live RANGE");
        ListView results = search.findViewById(R.id.listview_result);
        assertEquals(2, results.getAdapter().getCount());
        assertEquals("New range launch (live)", ((CourseInfo) results.getAdapter().getItem(0)).title);
        assertEquals("Live: the new season's range", ((CourseInfo) results.getAdapter().getItem(1)).title);
    }

    @Test
    public void wordsNoCourseTitleHoldsFindNothing() throws Exception {
        ActivitySearchCourse search = search("indoor launch");
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_no_result).getVisibility());
        assertEquals("No courses found", ((TextView) search.findViewById(R.id.tv_no_result)).getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.listview_result).getVisibility());
    }
}
