package com.zenvarix.app.workreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brivirel.message.StandInCall;
import com.zenvarix.app.workreport.activity.ActivityFormSubmit;
import com.zenvarix.app.workreport.activity.DailyReportWriteTest;
import com.zenvarix.app.workreport.activity.ReportDetailActivity;
import com.zenvarix.app.workreport.activity.task.ToDoActivity;
import com.zenvarix.app.workreport.activity.task.VisitChangeRecordActivity;
import com.zenvarix.app.workreport.activity.task.VisitCreateActivity;
import com.zenvarix.app.workreport.activity.task.VisitDetailActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.ui.ScreenViews;
import com.sydetro.flutter.BriviRelFlutterAct;
import com.zenvarix.app.workreport.activity.ReportSelectForwardActivity;
import com.zenvarix.dorlerex.ui.CustomerAssociateActivity;
import com.zenvarix.network.ApiClient;
import com.zenvarix.uicomp.form.abroad.SelectInputComponentView;
import com.zenvarix.uicomp.form.abroad.TextInfoDisplayComponentView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.calendar.ToDoMonthFragment;
import app.config.AppConfigUtils;
import io.flutter.plugin.common.StandardMessageCodec;
import me.yokeyword.indexablerv.IndexableLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Store visits: the to-do calendar's add button opens the visit form (abroad build), and saving
 * the empty form is refused on its first required field without closing the form; a visit filled
 * in by finger and keys at the default window (the form dragged to the fields below it) and through its
 * pickers (the customer, the customer's attendees, the colleague who comes along beside the writer) is
 * saved, listed among the to-dos and opens its detail with what was entered, and a saved visit shows on
 * the week tab under its day. A visit edited from its detail shows its new place there at once at its
 * own zone's time (an edit made after the reason dialog was closed is the one saved), its change history closes on Back, and the visit report's form that "Edit visit form" opens, once
 * sent, is what "View visit form" opens. The to-do calendar turned shows one month tab.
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

        // The refusal names the first field left empty, by its title.
        assertEquals(form.getString(R.string.please_input) + form.getString(R.string.visit_form_subject), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void theToDoCalendarTurnedShowsOneMonthTab() throws Exception {
        StandInSession.login();
        ActivityController<ToDoActivity> todo = Robolectric.buildActivity(ToDoActivity.class).create().start();
        todo.recreate();
        int months = 0;
        for (Fragment fragment : todo.get().getSupportFragmentManager().getFragments()) {
            months += fragment instanceof ToDoMonthFragment ? 1 : 0;
        }
        assertEquals(1, months);
    }

    @Test
    public void savedVisitIsListedAndOpensItsDetail() throws Throwable {
        // A device in one of the form's time zones (France), so the form's times are its clock's.
        inZone("Europe/Paris", this::saveListAndOpen);
    }

    /** Runs the steps with the device's clock in the zone, and sets it back. */
    private static void inZone(String id, ThrowingRunnable steps) throws Throwable {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone(id));
        try {
            steps.run();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private void saveListAndOpen() throws Exception {
        StandInSession.signIn();
        ToDoActivity todo = Robolectric.buildActivity(ToDoActivity.class).create().start().get();
        todo.findViewById(R.id.tv_right).performClick();
        // Shown at the default window: each field is reached by a finger, dragging the form where it lies below.
        VisitCreateActivity form = Robolectric.buildActivity(VisitCreateActivity.class,
                shadowOf(todo).getNextStartedActivity()).create().start().visible().get();
        // The writer is among our participants from the start.
        assertEquals("Demo Partner", ((TextView) form.findViewById(R.id.tv_our_participants).findViewById(R.id.et_input)).getText().toString());
        type(form, R.id.edt_task_content, "Shelf review at the harbour store");
        type(form, R.id.edt_meeting_address, "12 Harbour Road");
        // The customer picker lists the partners; the one tapped comes back to the form.
        tap(form, R.id.lay_visit_customer);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        CustomerAssociateActivity customers = Robolectric.buildActivity(CustomerAssociateActivity.class, pick.intent)
                .create().start().visible().get();
        RecyclerView customerRows = ((IndexableLayout) customers.findViewById(R.id.lay_indexable)).getRecyclerView();
        StandInSession.waitFor(() -> ScreenViews.find(ScreenViews.laidOut(customerRows), "Chiang Mai Appliances") != null);
        rowOf(customerRows, "Chiang Mai Appliances").performClick();
        assertTrue(customers.isFinishing());
        shadowOf(form).receiveResult(pick.intent, shadowOf(customers).getResultCode(), shadowOf(customers).getResultIntent());
        // The customer's attendees are picked on a Flutter page (no Dart side here): it saves its pick on the
        // app's channel, as the page does.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(form, R.id.tv_customer_participants);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BriviRelFlutterAct.class.getName(), page.getComponent().getClassName());
        BriviRelFlutterAct attendees = Robolectric.buildActivity(BriviRelFlutterAct.class, page).create().get();
        JSONObject picked = JSON.parseObject(JSON.parseObject(page.getStringExtra("route")).getString("customerDatas"));
        picked.put("customers", JSON.parseArray("[{\"nickname\":\"Mia Owner\",\"email\":\"mia@hb.example\"}]"));
        attendees.getFlutterEngine().getDartExecutor().sendFromDart("briviRelNative", StandardMessageCodec.INSTANCE.encodeMessage(
                Arrays.asList("saveCustomers", Collections.singletonMap("data", picked.toJSONString()))), reply -> { });
        StandInSession.waitFor(attendees::isFinishing);
        // The colleague who comes along, picked from the colleagues' list.
        tap(form, R.id.tv_our_participants);
        ShadowActivity.IntentForResult along = shadowOf(form).getNextStartedActivityForResult();
        ReportSelectForwardActivity colleagues = Robolectric.buildActivity(ReportSelectForwardActivity.class, along.intent)
                .create().start().visible().get();
        RecyclerView colleagueRows = colleagues.findViewById(R.id.rv_history);
        StandInSession.waitFor(() -> colleagueRows.getAdapter().getItemCount() > 0);
        ((View) ScreenViews.find(ScreenViews.laidOut(colleagueRows), "Lena Partner").getParent()).performClick();
        colleagues.findViewById(R.id.btn_done).performClick();
        shadowOf(form).receiveResult(along.intent, shadowOf(colleagues).getResultCode(), shadowOf(colleagues).getResultIntent());
        ScreenViews.tap(form.findViewById(R.id.tv_right));
        shadowOf(Looper.getMainLooper()).idle();
        StandInSession.waitFor(form::isFinishing);
        assertTrue("the visit was not saved", form.isFinishing());

        todo.findViewById(R.id.lay_to_do).performClick();
        StandInSession.waitFor(() -> todo.getSupportFragmentManager().findFragmentByTag("TodoListFragment") != null);
        RecyclerView list = todo.getSupportFragmentManager().findFragmentByTag("TodoListFragment")
                .requireView().findViewById(R.id.recycler_view);
        StandInSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);
        View visit = ((ViewGroup) row.itemView.findViewById(R.id.item_lay_container)).getChildAt(0);
        assertEquals("Shelf review at the harbour store",
                ((TextView) visit.findViewById(R.id.item_task_name)).getText().toString());
        // The pickers' screens started above are done with: what the row opens comes next.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        visit.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VisitDetailActivity.class.getName(), open.getComponent().getClassName());

        VisitDetailActivity detail = Robolectric.buildActivity(VisitDetailActivity.class, open).create().get();
        StandInSession.waitFor(() -> content(detail, R.id.tv_task_content).length() > 0);
        assertEquals("Shelf review at the harbour store", content(detail, R.id.tv_task_content));
        assertEquals("12 Harbour Road", content(detail, R.id.tv_address));
        assertEquals("Chiang Mai Appliances", content(detail, R.id.tv_visit_customer));
        assertEquals("Mia Owner", content(detail, R.id.tv_customer_participants));
        assertTrue(content(detail, R.id.tv_our_participants).endsWith("Lena Partner"));
    }

    @Test
    public void editedVisitShowsItsNewPlaceAtItsTimeAndItsChangeHistoryClosesOnBack() throws Throwable {
        // A device in Bangkok and a visit in GMT+8: the visit keeps its own zone's times.
        inZone("Asia/Bangkok", this::editFromDetail);
    }

    private void editFromDetail() throws Exception {
        ActivityController<VisitDetailActivity> shown = visitAtNoon();
        VisitDetailActivity detail = shown.get();
        String time = content(detail, R.id.tv_time);
        assertTrue(time, time.endsWith(" 12:00 - " + time.substring(0, 10) + " 13:00"));
        ScreenViews.tap(ScreenViews.reach(detail.findViewById(R.id.btn_edit)));
        shadowOf(Looper.getMainLooper()).idle();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(VisitCreateActivity.class.getName(), edit.getComponent().getClassName());
        shown.pause();
        VisitCreateActivity form = Robolectric.buildActivity(VisitCreateActivity.class, edit).create().start().visible().get();
        // The old place is erased by keys, the new one typed; the change's reason goes in the dialog Save opens.
        tap(form, R.id.edt_meeting_address);
        form.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MOVE_END));
        for (int i = 0; i < "12 Harbour Road".length(); i++) {
            form.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
        type(form, R.id.edt_meeting_address, "8 River Road");
        ScreenViews.tap(form.findViewById(R.id.tv_right));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog reason = ShadowDialog.getLatestDialog();
        ScreenViews.tap(reason.findViewById(R.id.et_comment));
        ScreenViews.keys(reason.getWindow().getDecorView(), "Moved");
        shadowOf(Looper.getMainLooper()).idle();
        ScreenViews.tap(reason.findViewById(R.id.tv_commit));
        StandInSession.waitFor(form::isFinishing);
        assertTrue("the visit was not saved", form.isFinishing());

        // Back on the detail: the new place at once, at the same time.
        shown.resume();
        StandInSession.waitFor(() -> "8 River Road".equals(content(detail, R.id.tv_address)));
        assertEquals("8 River Road", content(detail, R.id.tv_address));
        assertEquals(time, content(detail, R.id.tv_time));

        // The change history lists the change, and its Back closes it.
        ScreenViews.tap(ScreenViews.reach(detail.findViewById(R.id.tv_see_change)));
        shadowOf(Looper.getMainLooper()).idle();
        Intent history = shadowOf(detail).getNextStartedActivity();
        assertEquals(VisitChangeRecordActivity.class.getName(), history.getComponent().getClassName());
        VisitChangeRecordActivity changes = Robolectric.buildActivity(VisitChangeRecordActivity.class, history)
                .create().start().visible().get();
        RecyclerView records = changes.findViewById(R.id.rv_record);
        StandInSession.waitFor(() -> records.getAdapter().getItemCount() == 2);
        ScreenViews.tap(changes.findViewById(R.id.tv_left));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(changes.isFinishing());
    }

    @Test
    public void anEditMadeAfterClosingTheReasonDialogIsTheOneSaved() throws Throwable {
        inZone("Asia/Bangkok", () -> {
            ActivityController<VisitDetailActivity> shown = visitAtNoon();
            ScreenViews.tap(ScreenViews.reach(shown.get().findViewById(R.id.btn_edit)));
            shadowOf(Looper.getMainLooper()).idle();
            shown.pause();
            VisitCreateActivity form = Robolectric.buildActivity(VisitCreateActivity.class,
                    shadowOf(shown.get()).getNextStartedActivity()).create().start().visible().get();
            retype(form, "12 Harbour Road", "8 River Road");
            // The reason dialog is closed, the place changed once more, and saved.
            ScreenViews.tap(save(form).findViewById(R.id.iv_dialog_close));
            shadowOf(Looper.getMainLooper()).idle();
            retype(form, "8 River Road", "9 Lake Road");
            Dialog reason = save(form);
            // The reason box has the focus once the dialog shows.
            ScreenViews.keys(reason.getWindow().getDecorView(), "Moved");
            ScreenViews.tap(reason.findViewById(R.id.tv_commit));
            StandInSession.waitFor(form::isFinishing);
            shown.resume();
            StandInSession.waitFor(() -> !"12 Harbour Road".equals(content(shown.get(), R.id.tv_address)));
            assertEquals("9 Lake Road", content(shown.get(), R.id.tv_address));
        });
    }

    /** Taps Save on the edited form and returns the reason dialog it opens. */
    private static Dialog save(VisitCreateActivity form) {
        ScreenViews.tap(form.findViewById(R.id.tv_right));
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Erases the place's old text by keys and types the new one. */
    private static void retype(VisitCreateActivity form, String old, String text) {
        tap(form, R.id.edt_meeting_address);
        form.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MOVE_END));
        for (int i = 0; i < old.length(); i++) {
            form.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
        type(form, R.id.edt_meeting_address, text);
    }

    @Test
    public void theVisitFormSentFromTheDetailIsOpenedByViewVisitForm() throws Exception {
        VisitDetailActivity detail = visitAtNoon().get();
        ScreenViews.tap(ScreenViews.reach(detail.findViewById(R.id.btn_edit_visitform)));
        StandInSession.waitFor(() -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        Intent started = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(ActivityFormSubmit.class.getName(), started.getComponent().getClassName());
        ActivityFormSubmit form = Robolectric.buildActivity(ActivityFormSubmit.class, started).create().start().visible().get();
        VisitMapTest.locate(form, "Harbour Appliances", "13.7797", "100.5446");
        DailyReportWriteTest.fill(form, "Store visited", "Harbour Appliances");
        DailyReportWriteTest.fill(form, "What was discussed", "New shelf layout agreed");
        VisitMapTest.submit(form);

        // Back on the detail (it reloads): the visit is reported, so its form is viewed, not edited.
        shadowOf(detail).receiveResult(started, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        View view = detail.findViewById(R.id.btn_see_visitform);
        StandInSession.waitFor(() -> view.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.btn_edit_visitform).getVisibility());
        ScreenViews.tap(ScreenViews.reach(view));
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(1, opened.getIntExtra("extra_from_visit", 0));
        ReportDetailActivity report = Robolectric.buildActivity(ReportDetailActivity.class, opened).create().start().visible().get();
        RecyclerView rows = report.findViewById(R.id.recyclerView_reportdetail);
        StandInSession.waitFor(() -> rows.getAdapter() != null);
        assertTrue(ScreenViews.find(ScreenViews.laidOut(rows), "New shelf layout agreed") != null);
    }

    /** A visit tomorrow 12:00-13:00 in GMT+8 at 12 Harbour Road, its detail shown with it loaded. */
    private static ActivityController<VisitDetailActivity> visitAtNoon() throws Exception {
        StandInSession.signIn();
        Calendar noon = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        noon.add(Calendar.DAY_OF_MONTH, 1);
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 0);
        noon.set(Calendar.SECOND, 0);
        Map<String, String> visit = new HashMap<>();
        visit.put("title", "Shelf review");
        visit.put("meetingTimezone", "GMT +8 China");
        visit.put("startedAtTimestamp", String.valueOf(noon.getTimeInMillis() / 1000));
        visit.put("endedAtTimestamp", String.valueOf(noon.getTimeInMillis() / 1000 + 3600));
        visit.put("meetingPlace", "12 Harbour Road");
        visit.put("to", "[{\"nickname\":\"Mia Owner\",\"email\":\"mia@hb.example\",\"partnerCode\":\"P200\","
                + "\"partnerName\":\"Chiang Mai Appliances\",\"sourceType\":\"3\"},"
                + "{\"username\":\"demo\",\"nickname\":\"Demo Partner\",\"sourceType\":\"1\"}]");
        StandInCall saved = StandInCall.run(ApiClient.getService().appMeetingCreate(visit));
        assertTrue(saved.ok);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VisitDetailActivity.class)
                .putExtra("meetingNo", saved.data.getString("meetingNo"));
        ActivityController<VisitDetailActivity> shown = Robolectric.buildActivity(VisitDetailActivity.class, open).setup();
        StandInSession.waitFor(() -> "12 Harbour Road".equals(content(shown.get(), R.id.tv_address)));
        return shown;
    }

    @Test
    public void savedVisitShowsOnTheWeekTabOnItsDay() throws Exception {
        StandInSession.login();
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 10);
        start.set(Calendar.MINUTE, 0);
        Map<String, String> visit = new HashMap<>();
        visit.put("title", "Weekly shelf check");
        visit.put("startedAtTimestamp", String.valueOf(start.getTimeInMillis() / 1000));
        visit.put("endedAtTimestamp", String.valueOf(start.getTimeInMillis() / 1000 + 3600));
        assertTrue(StandInCall.run(ApiClient.getService().appMeetingCreate(visit)).ok);

        // Shown (a pager makes its pages only on a window) though not resumed (see above).
        ToDoActivity todo = Robolectric.buildActivity(ToDoActivity.class).create().start().visible().get();
        todo.findViewById(R.id.lay_to_do_week).performClick();
        List<String> rows = new ArrayList<>();
        StandInSession.waitFor(() -> weekRows(todo, rows).contains("Weekly shelf check"));
        int[] days = {R.string.str_mon, R.string.str_tue, R.string.str_wed, R.string.str_thu,
                R.string.str_fri, R.string.str_sat, R.string.str_sun};
        String day = todo.getString(days[(start.get(Calendar.DAY_OF_WEEK) + 5) % 7]);
        assertEquals(rows.indexOf(day) + 1, rows.indexOf("Weekly shelf check"));
    }

    /** The week tab's rows as shown: each day's name, then the titles of its to-dos. */
    private static List<String> weekRows(ToDoActivity todo, List<String> rows) {
        rows.clear();
        Fragment week = todo.getSupportFragmentManager().findFragmentByTag("ToDoWeekFragment");
        for (Fragment page : week == null ? new ArrayList<Fragment>() : week.getChildFragmentManager().getFragments()) {
            RecyclerView list = page.getView() == null ? null : page.getView().findViewById(R.id.recycler_view);
            RecyclerView.Adapter adapter = list == null ? null : list.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(row, i);
                // A day's row binds its header, a to-do's its title.
                rows.add(((TextView) row.itemView.findViewById(adapter.getItemViewType(i) == 17
                        ? R.id.tv_item_header : R.id.item_task_name)).getText().toString());
            }
        }
        return rows;
    }

    /** The row of a list that shows the text. */
    private static View rowOf(RecyclerView list, String text) {
        View view = ScreenViews.find(list, text);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Types the text's keys into the field's box, tapped by a finger. */
    private static void type(VisitCreateActivity form, int field, String text) {
        tap(form, field);
        ScreenViews.keys(form.getWindow().getDecorView(), text);
        assertEquals(text, ((EditText) form.findViewById(field).findViewById(R.id.et_input)).getText().toString());
    }

    /** A finger drags the form until the field's box shows whole in the window, and taps the box. */
    private static void tap(VisitCreateActivity form, int field) {
        View box = ScreenViews.reach(form.findViewById(field).findViewById(R.id.et_input));
        // A picker row's box takes the focus at the first tap; the next one opens its picker.
        if (form.findViewById(field) instanceof SelectInputComponentView && !box.isFocused()) {
            ScreenViews.tap(box);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ScreenViews.tap(box);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String content(VisitDetailActivity detail, int field) {
        return ((TextInfoDisplayComponentView) detail.findViewById(field)).getContentText().toString();
    }
}
