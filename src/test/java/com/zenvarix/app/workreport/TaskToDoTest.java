package com.zenvarix.app.workreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.TaskCompleteFragment;
import app.calendar.TodoFragment;
import app.core.RouterHelper;
import app.invoice.SpecifiedDeviceActivity;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.ScreenViews;
import com.zenvarix.app.integral.activity.InstallScanTest;
import com.zenvarix.app.workreport.activity.task.MoreToDoActivity;
import com.zenvarix.app.workreport.activity.task.TaskCreateActivity;
import com.zenvarix.app.workreport.activity.task.TaskDetailActivity;
import com.zenvarix.app.workreport.activity.task.TaskHomeActivity;
import com.zenvarix.app.workreport.activity.task.TaskNotifySelectActivity;
import com.zenvarix.app.workreport.activity.task.TaskRecordActivity;
import com.zenvarix.app.workreport.activity.task.ToDoTaskDetailAct;
import com.zenvarix.app.workreport.enums.NotifyTimeEnum;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Tasks: a task written on the create screen opened from the task home is stored and listed back
 * among the open to-dos; without text it can't be submitted. Opened from the list it shows its detail;
 * completed there it leaves the open to-dos for the completed tab, and its records list both steps.
 * A reminder picked on the create screen's notification choice is sent with the task and shown on it.
 * A photo attached on the create screen shows again on the task's detail.
 * The to-do home's "more" opens its tabs of open tasks, the first listing the task for the next 15 days. A dealer's new-product coverage task, opened from its link, lists the products it names.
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

    @Test
    public void openedTaskCompletesIntoTheCompletedTabAndItsRecordsListBothSteps() throws Exception {
        submitTask("Count the returned chairs", false);
        TaskHomeActivity home = Robolectric.buildActivity(TaskHomeActivity.class).create().start().get();
        TaskDetailActivity detail = openFirstTask(home);
        assertEquals("Count the returned chairs",
                ((TextView) detail.findViewById(R.id.tv_task_title)).getText().toString());
        View complete = detail.findViewById(R.id.btn_complete_submit);
        assertEquals(View.VISIBLE, complete.getVisibility());
        complete.performClick();
        StandInSession.waitFor(() -> complete.getVisibility() == View.GONE);
        assertEquals("the task was not marked complete",
                View.VISIBLE, detail.findViewById(R.id.tv_umcomplete_submit).getVisibility());

        TaskHomeActivity after = Robolectric.buildActivity(TaskHomeActivity.class).create().start().get();
        TextView noOpen = fragmentView(after, TodoFragment.class).findViewById(R.id.tv_no_data);
        StandInSession.waitFor(() -> noOpen.getVisibility() == View.VISIBLE);
        assertEquals("the completed task is still open", View.VISIBLE, noOpen.getVisibility());
        after.findViewById(R.id.lay_task_complete).performClick();
        StandInSession.waitFor(() -> fragmentView(after, TaskCompleteFragment.class) != null);
        RecyclerView done = fragmentView(after, TaskCompleteFragment.class).findViewById(R.id.recycler_view);
        StandInSession.waitFor(() -> done.getAdapter().getItemCount() > 0);
        assertEquals(1, done.getAdapter().getItemCount());
        assertEquals("Count the returned chairs",
                ((TextView) bind(done, 0).findViewById(R.id.item_task_name_first)).getText().toString());

        detail.findViewById(R.id.lay_task_dynamic).performClick();
        Intent recordIntent = shadowOf(detail).getNextStartedActivity();
        TaskRecordActivity records = Robolectric.buildActivity(TaskRecordActivity.class, recordIntent).create().get();
        RecyclerView logs = records.findViewById(R.id.comment_recycler_view);
        StandInSession.waitFor(() -> logs.getAdapter().getItemCount() > 0);
        assertEquals(2, logs.getAdapter().getItemCount());
        assertEquals("completed the task", ((TextView) bind(logs, 0).findViewById(R.id.item_content)).getText().toString());
        assertEquals("created the task", ((TextView) bind(logs, 1).findViewById(R.id.item_content)).getText().toString());
    }

    @Test
    public void reminderPickedOnTheCreateScreenIsSentWithTheTask() throws Exception {
        submitTask("Call the tile supplier", true);
        TaskHomeActivity home = Robolectric.buildActivity(TaskHomeActivity.class).create().start().get();
        TaskDetailActivity detail = openFirstTask(home);
        assertEquals(NotifyTimeEnum.ONE_HOUR.getContent(),
                ((TextView) detail.findViewById(R.id.tv_notify_time)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTasksPhotoIsShownAgainOnItsDetail() throws Exception {
        TaskCreateActivity create = Robolectric.buildActivity(TaskCreateActivity.class).create().start().visible().get();
        ((EditText) create.findViewById(R.id.edt_task_content)).setText("Photograph the north store's shelf");
        // A photo from the album by the add entry.
        InstallScanTest.galleryPhoto("IMG_0002.jpg");
        InstallScanTest.pickFromAlbum(create, create.findViewById(R.id.tv_task_img_add), 1);
        create.findViewById(R.id.tv_right).performClick();
        StandInSession.waitFor(create::isFinishing);
        assertTrue("the task was not accepted", create.isFinishing());

        TaskDetailActivity detail = openFirstTask(Robolectric.buildActivity(TaskHomeActivity.class).create().start().get());
        RecyclerView photos = detail.findViewById(R.id.img_recycler_view);
        assertEquals(1, photos.getAdapter().getItemCount());
        ScreenViews.laidOut(detail.getWindow().getDecorView());
        ImageView shown = photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_img);
        StandInSession.waitFor(() -> shown.getDrawable() instanceof BitmapDrawable);
        // The picture itself, not the blank placeholder (a colour) shown while loading or when it fails.
        assertEquals(View.VISIBLE, photos.getVisibility());
        assertTrue("the photo is not shown", shown.getDrawable() instanceof BitmapDrawable);
    }

    /** Writes a task on the create screen; if asked, the one-hour reminder is picked on its notification choice first. */
    private static void submitTask(String content, boolean remindOneHourBefore) throws Exception {
        TaskCreateActivity create = Robolectric.buildActivity(TaskCreateActivity.class).create().get();
        ((EditText) create.findViewById(R.id.edt_task_content)).setText(content);
        if (remindOneHourBefore) {
            create.findViewById(R.id.lay_task_notify_time).performClick();
            Intent notifyIntent = shadowOf(create).getNextStartedActivity();
            TaskNotifySelectActivity notify = Robolectric.buildActivity(TaskNotifySelectActivity.class, notifyIntent).create().get();
            notify.findViewById(R.id.lay_three).performClick();
            notify.onBackPressed();
            assertEquals(NotifyTimeEnum.ONE_HOUR.getContent(),
                    ((TextView) create.findViewById(R.id.tv_task_notify_time)).getText().toString());
        }
        create.findViewById(R.id.tv_right).performClick();
        StandInSession.waitFor(create::isFinishing);
        assertTrue("the task was not accepted", create.isFinishing());
    }

    /** Taps the first open to-do on the task home and opens the detail it starts. */
    private static TaskDetailActivity openFirstTask(TaskHomeActivity home) throws Exception {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        StandInSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        ViewGroup children = bind(list, 0).findViewById(R.id.item_lay_container);
        children.getChildAt(0).performClick();
        Intent detailIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, detailIntent).create().start().get();
        // Until the task arrives neither "Mark as completed" nor "Not completed" shows.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_umcomplete_submit).getVisibility());
        TextView title = detail.findViewById(R.id.tv_task_title);
        StandInSession.waitFor(() -> title.getText().length() > 0);
        return detail;
    }

    private static View fragmentView(TaskHomeActivity home, Class<? extends Fragment> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static View bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return row.itemView;
    }

    @Test
    public void theToDoHomesMoreOpensTheTabsOfOpenTasks() throws Exception {
        submitTask("Book the van for the north store", false);
        android.app.Application application = org.robolectric.RuntimeEnvironment.getApplication();
        // The to-do home's "more" opens it by its route for the day shown.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/todo/more/todo").withString("aimDate",
                new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(new java.util.Date())).navigation(application);
        MoreToDoActivity more = Robolectric.buildActivity(MoreToDoActivity.class,
                shadowOf(application).getNextStartedActivity()).setup().get();
        assertEquals(more.getString(R.string.workreport_str_more_todo), ((TextView) more.findViewById(R.id.tv_middle)).getText().toString());
        View shown = com.brarofen.abroad.ui.ScreenViews.laidOut(more.getWindow().getDecorView());
        assertTrue(com.brarofen.abroad.ui.ScreenViews.find(shown, more.getString(R.string.workreport_str_next_15days)) != null);
        assertTrue(more.findViewById(R.id.view_pager).getHeight() > 0);
        // The first tab, the next 15 days, lists the task as a row on screen.
        StandInSession.waitFor(() -> com.brarofen.abroad.ui.ScreenViews.find(com.brarofen.abroad.ui.ScreenViews.laidOut(
                more.getWindow().getDecorView()), "Book the van for the north store") != null);
        View row = com.brarofen.abroad.ui.ScreenViews.find(shown, "Book the van for the north store");
        assertTrue("the task is not on the tab", row != null && row.isShown() && row.getHeight() > 0);
    }

    @Test
    public void aCoverageTaskListsItsProducts() throws Exception {
        android.app.Application application = org.robolectric.RuntimeEnvironment.getApplication();
        // A dealer task comes to the app as a link.
        RouterHelper.toPostcard("/todo/task/detail?taskId=7001").navigation(application);
        ToDoTaskDetailAct task = Robolectric.buildActivity(ToDoTaskDetailAct.class,
                shadowOf(application).getNextStartedActivity()).setup().get();
        View goods = task.findViewById(R.id.lay_view_specified_goods);
        StandInSession.waitFor(() -> goods.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, goods.getVisibility());
        goods.performClick();
        SpecifiedDeviceActivity products = Robolectric.buildActivity(SpecifiedDeviceActivity.class,
                shadowOf(task).getNextStartedActivity()).setup().get();
        View shown = com.brarofen.abroad.ui.ScreenViews.laidOut(products.getWindow().getDecorView());
        assertTrue(com.brarofen.abroad.ui.ScreenViews.find(shown, "WH-80 water heater") != null);
        assertTrue(com.brarofen.abroad.ui.ScreenViews.find(shown, "WP-300 water purifier") != null);
    }
}
