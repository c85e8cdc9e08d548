package com.zenvarix.app.workreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.zenvarix.app.workreport.activity.ActivityFormSubmit;
import com.zenvarix.app.workreport.activity.DailyReportWriteTest;
import com.zenvarix.app.workreport.activity.task.TodoTrainingDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A training to-do, opened by its route with its number: the training, its store and its state
 * show, with the report entry while it is still to be done; an unknown number shows nothing. The report
 * entry opens the training form the server names for the to-do, which sends the report.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingToDoTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void login() throws InterruptedException {
        StandInSession.login();
    }

    @Test
    public void aTrainingToDoShowsItsStoreAndState() throws Exception {
        TodoTrainingDetailActivity training = open("TR100");
        StandInSession.waitFor(() -> !text(training, R.id.tv_training_title).isEmpty());
        assertEquals("Store staff training", text(training, R.id.tv_training_title));
        assertEquals("Bangkok Home Store", text(training, R.id.tv_store_name));
        assertEquals(training.getString(R.string.activity_award_tofinish), text(training, R.id.tv_training_status));
        assertEquals(View.VISIBLE, training.findViewById(R.id.tv_report).getVisibility());

        TodoTrainingDetailActivity unknown = open("TR999");
        StandInSession.waitFor(() -> false);
        assertEquals("", text(unknown, R.id.tv_training_title));
    }

    @Test
    public void theReportEntryOpensTheTrainingFormWhichSends() throws Exception {
        TodoTrainingDetailActivity training = open("TR100");
        StandInSession.waitFor(() -> !text(training, R.id.tv_training_title).isEmpty());
        training.findViewById(R.id.tv_report).performClick();
        StandInSession.waitFor(() -> shadowOf(training).peekNextStartedActivity() != null);
        Intent started = shadowOf(training).getNextStartedActivity();
        assertEquals(ActivityFormSubmit.class.getName(), started.getComponent().getClassName());
        ActivityFormSubmit form = Robolectric.buildActivity(ActivityFormSubmit.class, started).create().start().visible().get();
        DailyReportWriteTest.fill(form, "Course", "Water heater installation");
        DailyReportWriteTest.fill(form, "Trainees", "6");
        DailyReportWriteTest.fill(form, "Summary", "All six passed the safety check");
        DailyReportWriteTest.submit(form);
        assertTrue("the training report was not sent", form.isFinishing());
    }

    private static TodoTrainingDetailActivity open(String todoNo) {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/todo/training/detail").withString("todoNo", todoNo).navigation(app);
        // Shown without resuming: BaseActivity.onResume calls Umeng's agent, which Robolectric can't load.
        return Robolectric.buildActivity(TodoTrainingDetailActivity.class, shadowOf(app).getNextStartedActivity()).create().start().visible().get();
    }

    private static String text(TodoTrainingDetailActivity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }
}
