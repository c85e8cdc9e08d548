package com.zenvarix.app.workreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.zenvarix.app.workreport.activity.task.TaskCreateActivity;
import com.zenvarix.app.workreport.activity.task.TaskHomeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Tasks: a task written on the create screen opened from the task home is stored and listed back
 * among the open to-dos; without text it can't be submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskToDoTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void login() throws InterruptedException {
        StandInSession.login();
    }

    @Test
    public void createdTaskIsListedAsOpenToDo() throws Exception {
        // Started only: BaseActivity.onResume calls Umeng's agent, which Robolectric can't load.
        TaskHomeActivity home = Robolectric.buildActivity(TaskHomeActivity.class).create().start().get();
        home.findViewById(R.id.tv_right).performClick();
        Intent createIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(TaskCreateActivity.class.getName(), createIntent.getComponent().getClassName());

        TaskCreateActivity create = Robolectric.buildActivity(TaskCreateActivity.class, createIntent).create().get();
        TextView submit = create.findViewById(R.id.tv_right);
        assertFalse("a task without text can be submitted", submit.isEnabled());
        ((EditText) create.findViewById(R.id.edt_task_content)).setText("Check the north store's stock");
        assertTrue(submit.isEnabled());
        submit.performClick();
        StandInSession.waitFor(create::isFinishing);
        assertTrue("the task was not accepted", create.isFinishing());

        TaskHomeActivity again = Robolectric.buildActivity(TaskHomeActivity.class).create().start().get();
        RecyclerView list = again.findViewById(R.id.recycler_view);
        StandInSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        ViewGroup children = row.itemView.findViewById(R.id.item_lay_container);
        assertEquals(1, children.getChildCount());
        View task = children.getChildAt(0);
        assertEquals("Check the north store's stock",
                ((TextView) task.findViewById(R.id.item_task_name_first)).getText().toString());
    }
}
