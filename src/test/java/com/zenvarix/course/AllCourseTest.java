package com.zenvarix.course;

import static org.junit.Assert.assertEquals;
import static com.zenvarix.app.workreport.StandInSession.waitFor;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.zenvarix.course.ui.ActivityAllCourse;
import com.zenvarix.app.workreport.StandInSession;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * All courses: the stand-in's catalogue categories in the first list, the selected category's
 * courses in the second.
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
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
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
}
