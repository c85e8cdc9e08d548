package com.zenvarix.app.workreport.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.ScreenViews;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.app.workreport.layout.FormItem;
import com.zenvarix.app.workreport.layout.JumpOtherActView;
import com.zenvarix.app.workreport.layout.MultiInputLay;
import com.zenvarix.app.workreport.layout.TitleLay;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.config.AppConfigUtils;

/**
 * Writing a daily report through the form engine, from today's card on the daily list: the form
 * is built from the template the server hands out; a required field left empty stops the submit;
 * what was typed is kept as a draft when the form is left and is there when it opens again; the
 * submitted report is listed. The colleagues picked to get a copy are pre-filled on the next form.
 * The contact person picked from the CRM (domestic build) shows on the form.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyReportWriteTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void login() throws InterruptedException {
        // The list's cached first page outlives a test in the preferences stand-in: a fresh device has none.
        SpUtil.remove("work_report_list_4");
        StandInSession.login();
    }

    @Test
    public void aReportIsWrittenThroughTheFormWithItsDraftKept() throws Exception {
        ActivityDaily daily = openDaily();
        ActivityController<ActivityFormSubmit> first = openForm(daily);
        // The form's title bar is as tall as the app's other title bars (48dp, 48px at the default window),
        // and its Back reads on the bar's colour.
        TitleLay title = ScreenViews.find(first.get().getWindow().getDecorView(), TitleLay.class);
        assertEquals(48, title.getHeight());
        assertNotEquals(((ColorDrawable) title.getBackground()).getColor(), title.backView.getCurrentTextColor());
        type(inputs(first.get()).get(0), "Visited two stores");
        first.get().formView.getSubmitButton().performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Not done"));
        assertFalse(first.get().isFinishing());
        first.pause().stop().destroy();

        ActivityController<ActivityFormSubmit> again = openForm(daily);
        List<MultiInputLay> fields = inputs(again.get());
        assertEquals("Visited two stores", fields.get(0).getDraft());
        type(fields.get(1), "Stock count");
        submit(again.get());
        assertEquals(Activity.RESULT_OK, shadowOf(again.get()).getResultCode());

        shadowOf(daily).receiveResult(again.getIntent(), Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ListView list = ((PullToRefreshListView) daily.findViewById(R.id.pull_list_view)).getRefreshableView();
        StandInSession.waitFor(() -> daily.findViewById(R.id.tv_empty).getVisibility() == View.GONE);
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("Visited two stores", ((TextView) row.findViewById(R.id.tv_finish)).getText().toString());
        assertEquals("Stock count", ((TextView) row.findViewById(R.id.tv_unfinish)).getText().toString());
    }

    @Test
    public void theCopiesOfTheLastReportArePreFilledOnTheNext() throws Exception {
        ActivityDaily daily = openDaily();
        ActivityController<ActivityFormSubmit> first = openForm(daily);
        type(inputs(first.get()).get(0), "Visited two stores");
        type(inputs(first.get()).get(1), "Stock count");
        copyField(first.get().getWindow().getDecorView()).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(first.get()).getNextStartedActivityForResult();
        ReportShopSelectForwardActivity picker = Robolectric.buildActivity(ReportShopSelectForwardActivity.class, opened.intent).create().start().visible().get();
        RecyclerView colleagues = picker.findViewById(R.id.rv_history);
        StandInSession.waitFor(() -> colleagues.getAdapter().getItemCount() > 0);
        ScreenViews.laidOut(colleagues);
        // The colleague's row, whose name is shown on it.
        ((View) ScreenViews.find(colleagues, "Lena Partner").getParent()).performClick();
        picker.findViewById(R.id.btn_done).performClick();
        shadowOf(first.get()).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        submit(first.get());

        ActivityFormSubmit again = openForm(daily).get();
        View copy = copyField(again.getWindow().getDecorView());
        StandInSession.waitFor(() -> ScreenViews.find(copy, "Lena Partner") != null);
        assertNotNull(ScreenViews.find(copy, "Lena Partner"));
    }

    @Test
    public void theContactPickedFromTheCrmShowsOnTheForm() throws Exception {
        // The CRM lookups are the domestic build's; the abroad build sends no request.
        AppConfigUtils.init(RuntimeEnvironment.getApplication(), false);
        try {
            ActivityFormSubmit form = openForm(openDaily()).get();
            pick(form, "Partner", "Bangkok Home Store");
            pick(form, "Contact person", "Narong Wattana");
            assertNotNull(ScreenViews.find((View) field(form, "Contact person"), "Narong Wattana"));
        } finally {
            AppConfigUtils.init(RuntimeEnvironment.getApplication(), true);
        }
    }

    /** A finger drags the form to its field of that title and taps it, then taps the row showing the text in the picker it opens. */
    private static void pick(ActivityFormSubmit form, String title, String row) throws Exception {
        ScreenViews.tap(ScreenViews.reach((View) field(form, title)));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult opened = shadowOf(form).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(Class.forName(opened.intent.getComponent().getClassName()).asSubclass(Activity.class),
                opened.intent).create().start().visible().get();
        StandInSession.waitFor(() -> ScreenViews.find(picker.getWindow().getDecorView(), row) != null);
        ScreenViews.tap(ScreenViews.find(picker.getWindow().getDecorView(), row));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(opened.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The daily list, opened by its route, with today's card. */
    public static ActivityDaily openDaily() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/report/fill/day").navigation(app);
        // Shown without resuming: BaseActivity.onResume calls Umeng's agent, which Robolectric can't load.
        ActivityDaily daily = Robolectric.buildActivity(ActivityDaily.class, shadowOf(app).getNextStartedActivity()).create().start().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        StandInSession.waitFor(() -> daily.findViewById(R.id.lay_record_todo_first).getVisibility() == View.VISIBLE);
        return daily;
    }

    /** Taps the list's card for today (the week's on the weekly list) and opens the form the list starts for it. */
    public static ActivityController<ActivityFormSubmit> openForm(Activity daily) throws InterruptedException {
        // The host's record of started screens also holds the list's own start: passed over.
        while (shadowOf(daily).getNextStartedActivityForResult() != null) {
        }
        ScreenViews.tap(daily.findViewById(R.id.lay_record_todo_first));
        StandInSession.waitFor(() -> shadowOf(daily).peekNextStartedActivityForResult() != null);
        Intent started = shadowOf(daily).getNextStartedActivityForResult().intent;
        assertEquals(ActivityFormSubmit.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityFormSubmit.class, started).create().start().visible();
    }

    /** Fills the form's field of that title as a user does: types into a one-line field, or into a text field's input dialog. */
    public static void fill(ActivityFormSubmit form, String title, String text) {
        FormItem field = field(form, title);
        if (field instanceof MultiInputLay) {
            type((MultiInputLay) field, text);
        } else {
            ((EditText) ((ViewGroup) field).getChildAt(1)).setText(text);
        }
    }

    /** The form's field of that title, else the first whose title holds the words. */
    public static FormItem field(ActivityFormSubmit form, String title) {
        List<FormItem> found = new ArrayList<>();
        collect(form.getWindow().getDecorView(), FormItem.class, found);
        for (FormItem field : found) {
            if (title.equals(field.getTitle())) {
                return field;
            }
        }
        for (FormItem field : found) {
            if (field.getTitle() != null && field.getTitle().contains(title)) {
                return field;
            }
        }
        throw new AssertionError("no field " + title);
    }

    /** Submits the form and confirms its dialog, then waits until the form closes. */
    public static void submit(ActivityFormSubmit form) throws InterruptedException {
        form.formView.getSubmitButton().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        StandInSession.waitFor(form::isFinishing);
    }

    /** Types into a text field as a user does: its input dialog, then done. */
    private static void type(MultiInputLay field, String text) {
        field.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(text);
        dialog.findViewById(R.id.tv_finish).performClick();
    }

    /** The form's copy-to field: its jump field for colleagues. */
    private static View copyField(View view) {
        if (view instanceof JumpOtherActView && ((JumpOtherActView) view).getSingleTemplateItem().nativeId.isForwarder()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = copyField(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<MultiInputLay> inputs(ActivityFormSubmit form) {
        List<MultiInputLay> found = new ArrayList<>();
        collect(form.getWindow().getDecorView(), MultiInputLay.class, found);
        return found;
    }

    private static <T> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
