package com.zenvarix.app.workreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.zenvarix.app.workreport.activity.task.ToDoActivity;
import com.zenvarix.app.workreport.activity.task.VisitCreateActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.config.AppConfigUtils;

/**
 * Store visits: the to-do calendar's add button opens the visit form (abroad build), and saving
 * the empty form is refused on its first required field without closing the form.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitCreateTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void addOpensTheVisitFormAndAnEmptyFormIsRefused() throws Exception {
        StandInSession.login();
        assertTrue(AppConfigUtils.isVisitEnabled());
        // Created only: BaseActivity.onResume calls Umeng's agent, which Robolectric can't load.
        ToDoActivity todo = Robolectric.buildActivity(ToDoActivity.class).create().get();
        todo.findViewById(R.id.tv_right).performClick();
        Intent next = shadowOf(todo).getNextStartedActivity();
        assertEquals(VisitCreateActivity.class.getName(), next.getComponent().getClassName());

        VisitCreateActivity form = Robolectric.buildActivity(VisitCreateActivity.class, next).create().get();
        form.findViewById(R.id.tv_right).performClick();

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(form.getString(R.string.please_input)));
        assertFalse(form.isFinishing());
    }
}
