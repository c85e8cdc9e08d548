package com.zenvarix.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.zenvarix.app.workreport.StandInSession.waitFor;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.zenvarix.course.adapter.AbroadLatestCourseAdapter;
import com.zenvarix.course.ui.AbroadActivityCategory;
import com.zenvarix.course.ui.AbroadAllCourseAct;
import com.zenvarix.course.ui.AbroadLatestCourseAct;
import com.zenvarix.course.ui.ActivityAllCourse;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.model.CourseInfo;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.RouterHelper;

/**
 * All courses: the stand-in's catalogue categories in the first list, the selected category's
 * courses in the second. The abroad all-courses page (route /course/abroadall) lists a category
 * with its courses; its row opens the category's course list. The latest courses (route
 * /course/latest) come newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class AllCourseTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void setUp() throws Exception {
        StandInSession.login();
    }

    /** A row of the list as its own adapter binds it. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** The name of the first course the second list shows for its category. */
    private static String firstCourse(RecyclerView second) {
        RecyclerView courses = row(second, 0).itemView.findViewById(R.id.second_recycler_view);
        return text(row(courses, 0), R.id.tv_course_name);
    }

    @Test
    public void categoriesAndTheSelectedCategorysCoursesAreListed() throws Exception {
        ActivityAllCourse activity = Robolectric.buildActivity(ActivityAllCourse.class).setup().get();
        RecyclerView first = activity.findViewById(R.id.first_rv_view);
        RecyclerView second = activity.findViewById(R.id.second_rv_view);
        waitFor(() -> first.getAdapter().getItemCount() == 3);
        assertEquals(3, first.getAdapter().getItemCount());
        assertEquals("Installation", text(row(first, 0), R.id.tv_cate_name));
        assertEquals("Products", text(row(first, 2), R.id.tv_cate_name));
        assertEquals("Installation", text(row(second, 0), R.id.tv_cate_name));
        assertEquals("Installing the indoor unit", firstCourse(second));

        row(first, 1).itemView.performClick();
        waitFor(() -> "Sales".equals(text(row(second, 0), R.id.tv_cate_name)));
        assertEquals("Sales", text(row(second, 0), R.id.tv_cate_name));
        assertEquals("Talking to a first-time buyer", firstCourse(second));
    }

    @Test
    public void theAbroadAllCoursesLinkListsACategoryWithItsCourses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouterHelper.toPostcard("/course/abroadall?cateNo=1&cateName=Installation").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AbroadAllCourseAct.class.getName(), intent.getComponent().getClassName());
        AbroadAllCourseAct activity = Robolectric.buildActivity(AbroadAllCourseAct.class, intent).setup().get();
        RecyclerView categories = activity.findViewById(R.id.no_third_rv_view);
        waitFor(() -> categories.getAdapter().getItemCount() == 1);
        assertEquals("Installation", ((TextView) activity.findViewById(R.id.tv_middle)).getText().toString());
        RecyclerView.ViewHolder installation = row(categories, 0);
        assertEquals("Installation", text(installation, R.id.tv_cate_name));
        RecyclerView courses = installation.itemView.findViewById(R.id.second_recycler_view);
        assertEquals(2, courses.getAdapter().getItemCount());
        assertEquals("Installing the indoor unit", text(row(courses, 0), R.id.tv_cate_name));

        installation.itemView.findViewById(R.id.lay_third_level).performClick();
        AbroadActivityCategory category = Robolectric.buildActivity(AbroadActivityCategory.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView list = ((PullToRefreshListView) category.findViewById(R.id.pull_refresh)).getRefreshableView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals("Brazing the copper pipes", ((CourseInfo) list.getAdapter().getItem(1)).title);
    }

    @Test
    public void theLatestCoursesLinkListsTheNewestFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouterHelper.toPostcard("/course/latest").navigation(app);
        AbroadLatestCourseAct latest = Robolectric.buildActivity(AbroadLatestCourseAct.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView courses = latest.findViewById(R.id.recycler_view);
        waitFor(() -> courses.getAdapter().getItemCount() >= 6);
        assertEquals("Installing the indoor unit", ((AbroadLatestCourseAdapter) courses.getAdapter()).getItem(0).title);
        assertEquals("Live: the new season's range", ((AbroadLatestCourseAdapter) courses.getAdapter()).getItem(5).title);
    }
}
