package com.zenvarix.dorlerex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.brarofen.abroad.ui.ScreenViews.find;
import static com.brarofen.abroad.ui.ScreenViews.keys;
import static com.brarofen.abroad.ui.ScreenViews.laidOut;
import static com.brarofen.abroad.ui.ScreenViews.reach;
import static com.brarofen.abroad.ui.ScreenViews.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.AbroadMainAct;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.uicomp.form.abroad.SingleLineInputComponentView;
import com.zenvarix.wedgit.SearchBarWithNoSearchBtn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The company's staff: the manage screen, opened from the Workspace tab's Employees tile, offers to
 * create the first staff member; the form sends the new member to the stand-in, the list shows it on
 * return, the search finds it by part of its name and its row opens the member's detail. The form
 * keeps an empty name and an e-mail already on the staff from being added. A member appointed
 * administrator from the detail's menu is shown as such and leaves the staff list. An invitation the
 * invited account refuses is listed as refused and sent again from there; a waiting one is reminded
 * by mail from its detail. A member's row shows the member's initials whole in the avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class EmployeeManageTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void logInDemo() throws Exception {
        logIn("0812345678", "demo1234");
    }

    @Test
    public void aCreatedStaffMemberIsListed() throws Exception {
        ActivityController<EmployeeManageActivity> controller = openStaff();
        EmployeeManageActivity manage = controller.get();
        addStaff(manage, "nina.park@example.com", "Nina Park", "Installer");

        controller.pause().resume();
        StandInSession.waitFor(() -> find(laidOut(manage.getWindow().getDecorView()), "Nina Park") != null);
        assertTrue(find(manage.getWindow().getDecorView(), "Nina Park") != null);
        assertFalse(isShown(manage.getWindow().getDecorView(), R.id.tv_create));

        manage.findViewById(R.id.layout_search).performClick();
        EmployeeSearchActivity search = Robolectric.buildActivity(EmployeeSearchActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        ((SearchBarWithNoSearchBtn) search.findViewById(R.id.seachbar_customer)).setSearchText("nina");
        assertTrue(find(laidOut(search.getWindow().getDecorView()), "Nina Park") != null);

        rowOf(find(manage.getWindow().getDecorView(), "Nina Park")).performClick();
        EmployeeDetailActivity detail = Robolectric.buildActivity(EmployeeDetailActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        assertTrue(find(laidOut(detail.getWindow().getDecorView()), "Installer") != null);
        assertTrue(find(detail.getWindow().getDecorView(), "nina.park@example.com") != null);
    }

    @Test
    public void anEmptyNameOrAnEmailAlreadyOnTheStaffKeepsTheFormOpen() throws Exception {
        EmployeeInfoActivity form = openForm(openStaff().get());
        fill(form, R.id.tid_email, "demo@example.com");
        fill(form, R.id.tid_position, "Installer");
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals(form.getString(R.string.customer_store_info_please_input, form.getString(R.string.a03_staff_name)),
                ShadowToast.getTextOfLatestToast());

        fill(form, R.id.tid_name, "Second Demo");
        Thread.sleep(600); // the form ignores a second tap within half a second
        form.findViewById(R.id.tv_submit).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        StandInSession.waitFor(() -> !progress.isShowing());
        assertFalse(progress.isShowing());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aStaffMemberAppointedAdminLeavesTheStaffList() throws Exception {
        ActivityController<EmployeeManageActivity> controller = openStaff();
        EmployeeManageActivity manage = controller.get();
        addStaff(manage, "omar.haddad@example.com", "Omar Haddad", "Sales");
        controller.pause().resume();
        StandInSession.waitFor(() -> find(laidOut(manage.getWindow().getDecorView()), "Omar Haddad") != null);
        rowOf(find(manage.getWindow().getDecorView(), "Omar Haddad")).performClick();
        EmployeeDetailActivity detail = Robolectric.buildActivity(EmployeeDetailActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();

        // The abroad build's more menu offers only "appoint admin", which asks before it acts.
        detail.findViewById(R.id.tv_right).performClick();
        RecyclerView items = laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView()).findViewById(R.id.dialog_list);
        assertEquals(1, items.getAdapter().getItemCount());
        items.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        StandInSession.waitFor(() -> detail.findViewById(R.id.tv_name_label).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_name_label).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_right).getVisibility());

        // The list reloads: the new administrator stands apart, the one before is staff now.
        StandInSession.waitFor(() -> find(laidOut(manage.getWindow().getDecorView()), "Omar Haddad") == null);
        assertTrue(find(manage.getWindow().getDecorView(), "Omar Haddad") == null);
        assertTrue(find(manage.getWindow().getDecorView(), "Demo Partner") != null);
    }

    @Test
    public void aRefusedInvitationIsSentAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EmployeeManageActivity manage = openStaff().get();
        addStaff(manage, "lena@example.com", "Lena Park", "Installer");

        // The invited account (a plain user) opens its settle-in screen from its personal info's
        // status row; the screen shows the invitation, which it refuses.
        logIn("0898765432", "lena1234");
        AbroadMainAct main = Robolectric.buildActivity(AbroadMainAct.class).setup().get();
        main.findViewById(R.id.lay_mine).performClick();
        StandInSession.waitFor(() -> find(main.getWindow().getDecorView(), "Personal info") != null);
        View menuRow = find(main.getWindow().getDecorView(), "Personal info");
        while (!(menuRow instanceof com.zenvarix.wedgit.TextEnterLay)) {
            menuRow = (View) menuRow.getParent();
        }
        menuRow.performClick();
        Intent toPersonal = shadowOf(app).getNextStartedActivity();
        assertEquals(com.brarofen.abroad.ui.me.AbroadPersonalInfoAct.class.getName(), toPersonal.getComponent().getClassName());
        com.brarofen.abroad.ui.me.AbroadPersonalInfoAct personal = Robolectric.buildActivity(
                com.brarofen.abroad.ui.me.AbroadPersonalInfoAct.class, toPersonal).setup().get();
        personal.findViewById(R.id.lay_auth_status).performClick();
        Intent toSettleIn = shadowOf(personal).getNextStartedActivity();
        assertEquals(com.brarofen.abroad.ui.settled.AbroadApplySettleInActivity.class.getName(), toSettleIn.getComponent().getClassName());
        com.brarofen.abroad.ui.settled.AbroadApplySettleInActivity settleIn = Robolectric.buildActivity(
                com.brarofen.abroad.ui.settled.AbroadApplySettleInActivity.class, toSettleIn).setup().get();
        StandInSession.waitFor(() -> settleIn.findViewById(R.id.btn_disagree).isShown());
        assertTrue("no invitation shown", settleIn.findViewById(R.id.btn_disagree).isShown());
        settleIn.findViewById(R.id.btn_disagree).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        StandInSession.waitFor(() -> settleIn.findViewById(R.id.btn_dealer_apply).isShown());

        // The company finds it among the refused invitations and sends it again.
        logIn("0812345678", "demo1234");
        androidx.fragment.app.Fragment refused = inactiveTab(manage, 1, dorlerex.EmployeeInactiveListFragment.class);
        StandInSession.waitFor(() -> find(laidOut(refused.getView()), "Lena Park") != null);
        View row = rowOf(find(refused.getView(), "Lena Park"));
        row.findViewById(R.id.tv_operate).performClick();
        StandInSession.waitFor(() -> find(laidOut(refused.getView()), "Lena Park") == null);
        assertTrue(find(refused.getView(), "Lena Park") == null);
        androidx.fragment.app.Fragment waiting = inactiveTab(manage, 0, dorlerex.InactiveEmployeeListFragment.class);
        StandInSession.waitFor(() -> find(laidOut(waiting.getView()), "Lena Park") != null);
        assertTrue(find(waiting.getView(), "Lena Park") != null);
    }

    @Test
    public void aWaitingMemberIsRemindedByMail() throws Exception {
        EmployeeManageActivity manage = openStaff().get();
        addStaff(manage, "nina.park@example.com", "Nina Park", "Installer");
        androidx.fragment.app.Fragment waiting = inactiveTab(manage, 0, dorlerex.InactiveEmployeeListFragment.class);
        StandInSession.waitFor(() -> find(laidOut(waiting.getView()), "Nina Park") != null);
        rowOf(find(waiting.getView(), "Nina Park")).performClick();
        EmployeeDetailActivity detail = Robolectric.buildActivity(EmployeeDetailActivity.class,
                shadowOf(waiting.getActivity()).getNextStartedActivity()).setup().get();
        tap(detail.findViewById(R.id.tv_remind));
        StandInSession.waitFor(() -> detail.remindDialog != null && detail.remindDialog.findViewById(R.id.tv_ok).getWidth() > 0);
        tap(detail.remindDialog.findViewById(R.id.tv_ok));

        String sent = detail.getString(R.string.customer_employee_detail_email_send_success);
        StandInSession.waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(sent, ShadowToast.getTextOfLatestToast());
        java.util.List<com.alibaba.fastjson.JSONObject> mails = standIn.server().data().mails;
        assertEquals("nina.park@example.com", mails.get(mails.size() - 1).getString("to"));
    }

    /** Native graphics measure the initials' text as a phone does. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aStaffMembersAvatarShowsTheInitials() throws Exception {
        AbroadMainAct main = Robolectric.buildActivity(AbroadMainAct.class).setup().get();
        tap(main.findViewById(R.id.lay_work));
        StandInSession.waitFor(() -> isShown(main.getWindow().getDecorView(), R.id.lay_employee));
        tap(reach(main.findViewById(R.id.lay_employee)));
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<EmployeeManageActivity> controller = Robolectric.buildActivity(EmployeeManageActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        EmployeeManageActivity manage = controller.get();
        StandInSession.waitFor(() -> isShown(manage.getWindow().getDecorView(), R.id.tv_create));
        tap(manage.findViewById(R.id.tv_create));
        shadowOf(Looper.getMainLooper()).idle();
        EmployeeInfoActivity form = Robolectric.buildActivity(EmployeeInfoActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        type(form, R.id.tid_email, "nina.park@example.com");
        type(form, R.id.tid_name, "Nina Park");
        type(form, R.id.tid_position, "Installer");
        tap(form.findViewById(R.id.tv_submit));
        StandInSession.waitFor(form::isFinishing);
        assertTrue("the form stayed open", form.isFinishing());

        controller.pause().resume();
        StandInSession.waitFor(() -> find(laidOut(manage.getWindow().getDecorView()), "Nina Park") != null);
        View avatar = rowOf(find(manage.getWindow().getDecorView(), "Nina Park")).findViewById(R.id.civ_avatar);
        TextView initials = (TextView) find(avatar, "NP");
        assertTrue("no initials", initials != null && initials.isShown());
        Rect box = new Rect();
        Rect shown = new Rect();
        avatar.getGlobalVisibleRect(box);
        assertTrue("initials cut", initials.getGlobalVisibleRect(shown) && box.contains(shown) && !shown.isEmpty()
                && shown.width() == initials.getWidth() && shown.height() == initials.getHeight()
                && initials.getLayout().getHeight() <= initials.getHeight() - initials.getCompoundPaddingTop()
                - initials.getCompoundPaddingBottom());
    }

    /** The inactive staff list, opened anew from the manage screen's header, at its tab: waiting (0) or refused (1). */
    private static androidx.fragment.app.Fragment inactiveTab(EmployeeManageActivity manage, int tab,
                                                               Class<? extends androidx.fragment.app.Fragment> page) {
        String title = manage.getString(R.string.customer_employee_inactive_list_title);
        rowOf(find(laidOut(manage.getWindow().getDecorView()), title)).performClick();
        EmployeeInactiveListActivity inactive = Robolectric.buildActivity(EmployeeInactiveListActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        inactive.tabLayout.getTabAt(tab).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        laidOut(inactive.getWindow().getDecorView());
        for (androidx.fragment.app.Fragment fragment : inactive.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    private static void logIn(String mobile, String password) throws InterruptedException {
        StandInSession.signIn(mobile, password);
    }

    /** The staff screen, opened from the Workspace tab's Employees tile (a partner with a shop has it). */
    private static ActivityController<EmployeeManageActivity> openStaff() throws InterruptedException {
        AbroadMainAct main = Robolectric.buildActivity(AbroadMainAct.class).setup().get();
        main.findViewById(R.id.lay_work).performClick();
        StandInSession.waitFor(() -> main.findViewById(R.id.lay_employee) != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.lay_employee).getVisibility());
        main.findViewById(R.id.lay_employee).performClick();
        return Robolectric.buildActivity(EmployeeManageActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** The new staff member's form, from the create button the staff screen shows while it has no staff. */
    private static EmployeeInfoActivity openForm(EmployeeManageActivity manage) throws InterruptedException {
        StandInSession.waitFor(() -> isShown(laidOut(manage.getWindow().getDecorView()), R.id.tv_create));
        manage.findViewById(R.id.tv_create).performClick();
        return Robolectric.buildActivity(EmployeeInfoActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
    }

    private static void addStaff(EmployeeManageActivity manage, String email, String name, String position) throws InterruptedException {
        EmployeeInfoActivity form = openForm(manage);
        fill(form, R.id.tid_email, email);
        fill(form, R.id.tid_name, name);
        fill(form, R.id.tid_position, position);
        form.findViewById(R.id.tv_submit).performClick();
        StandInSession.waitFor(form::isFinishing);
        assertTrue("the form stayed open", form.isFinishing());
    }

    /** The list row that holds the view. */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A finger's tap on the field's box, then the text's keys. */
    private static void type(EmployeeInfoActivity form, int id, String text) {
        View box = reach(((SingleLineInputComponentView) form.findViewById(id)).getInputEt());
        tap(box);
        keys(box, text);
    }

    private static void fill(EmployeeInfoActivity form, int id, String text) {
        ((SingleLineInputComponentView) form.findViewById(id)).getInputEt().setText(text);
    }

    private static boolean isShown(View root, int id) {
        View view = root.findViewById(id);
        return view != null && view.isShown();
    }
}
