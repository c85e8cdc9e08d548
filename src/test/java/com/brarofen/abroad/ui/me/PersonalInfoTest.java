package com.brarofen.abroad.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static com.brarofen.abroad.ui.ScreenViews.keys;
import static com.brarofen.abroad.ui.ScreenViews.reach;
import static com.brarofen.abroad.ui.ScreenViews.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.R;
import com.brarofen.abroad.ui.EnterInvitationCodeActivity;
import com.brarofen.abroad.ui.settled.AbroadApplySettleInActivity;
import com.brivirel.message.StandInCall;
import com.zenvarix.dorlerex.ui.EmployeeInfoActivity;
import com.zenvarix.network.ApiClient;
import com.zenvarix.uicomp.form.abroad.SingleLineInputComponentView;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.register.AbroadCheckSmsActivity;
import com.brarofen.abroad.ui.register.AbroadProcedurePassAct;
import com.brarofen.abroad.ui.register.AbroadSendSmsActivity;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.dialog.Ids;
import com.zenvarix.dialog.SelectDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.RouterHelper;

/**
 * The personal-information page (link /abroad/personalinfo): it asks the server for the account's
 * data and shows its masked e-mail and phone; the phone row refreshes the session and opens the
 * code screen that changes the number. The e-mail row changes the e-mail with a code sent to the
 * bound e-mail and one sent to the new one, ending on the "changed" step. A plain user joins a
 * company by its code from the verification row.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void showsTheAccountAndOpensThePhoneChange() throws Exception {
        StandInSession.login();
        AbroadPersonalInfoAct page = openPage().get();

        TextView email = page.findViewById(R.id.tv_email);
        StandInSession.waitFor(() -> "d***@example.com".equals(email.getText().toString()));
        assertEquals("d***@example.com", email.getText().toString());
        assertEquals("+66 08******78", ((TextView) page.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("Demo Partner", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());

        page.findViewById(R.id.lay_phone).performClick();
        assertEquals(AbroadSendSmsActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void changesTheEmailWithCodesToTheOldAndTheNew() throws Exception {
        StandInSession.login();
        ActivityController<AbroadPersonalInfoAct> page = openPage();
        AbroadCheckSmsActivity oldCheck = codeToTheBoundEmail(page.get());
        ((EditText) oldCheck.findViewById(R.id.edt_input)).setText(sentTo("demo@example.com"));
        oldCheck.findViewById(R.id.btn_next_step).performClick();

        AbroadSendSmsActivity send = Robolectric.buildActivity(AbroadSendSmsActivity.class, next()).setup().get();
        ((EditText) send.findViewById(R.id.edt_value)).setText("demo.new@example.com");
        send.findViewById(R.id.btn_send_sms).performClick();
        ShadowDialog.getLatestDialog().findViewById(Ids.tv_ok).performClick();
        AbroadCheckSmsActivity newCheck = Robolectric.buildActivity(AbroadCheckSmsActivity.class, next()).setup().get();
        ((EditText) newCheck.findViewById(R.id.edt_input)).setText(sentTo("demo.new@example.com"));
        newCheck.findViewById(R.id.btn_next_step).performClick();

        AbroadProcedurePassAct done = Robolectric.buildActivity(AbroadProcedurePassAct.class, next()).setup().get();
        assertEquals("E-mail changed", ((TextView) done.findViewById(R.id.tv_content)).getText().toString());
        // Back on the page, it asks again and shows the new e-mail.
        page.pause().resume();
        TextView email = page.get().findViewById(R.id.tv_email);
        StandInSession.waitFor(() -> "de****ew@example.com".equals(email.getText().toString()));
        assertEquals("de****ew@example.com", email.getText().toString());
    }

    @Test
    public void aWrongCodeKeepsTheCodeScreen() throws Exception {
        StandInSession.login();
        AbroadCheckSmsActivity check = codeToTheBoundEmail(openPage().get());
        ((EditText) check.findViewById(R.id.edt_input)).setText("12345");
        check.findViewById(R.id.btn_next_step).performClick();

        String refused = check.getString(R.string.str_auth_error_1010) + "(1010)";
        StandInSession.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(check.isFinishing());
    }

    @Test
    public void aPlainUserJoinsACompanyByItsCode() throws Exception {
        StandInSession.signIn("0898765432", "lena1234");
        String code = standIn.server().data().find("demo").partnerCode;
        tap(reach(openPage().get().findViewById(R.id.lay_auth_status)));
        AbroadApplySettleInActivity settleIn = Robolectric.buildActivity(AbroadApplySettleInActivity.class, next()).setup().get();
        StandInSession.waitFor(() -> settleIn.findViewById(R.id.btn_join_company_apply).isShown());
        tap(reach(settleIn.findViewById(R.id.btn_join_company_apply)));
        EnterInvitationCodeActivity enter = Robolectric.buildActivity(EnterInvitationCodeActivity.class, next()).setup().get();
        type(enter.findViewById(R.id.et_invitation_code), code);
        tap(enter.findViewById(R.id.cb_protocol));
        StandInSession.waitFor(() -> enter.findViewById(R.id.btn_join_company).isEnabled());
        tap(enter.findViewById(R.id.btn_join_company));

        EmployeeInfoActivity form = Robolectric.buildActivity(EmployeeInfoActivity.class, next()).setup().get();
        type(((SingleLineInputComponentView) form.findViewById(R.id.tid_name)).getInputEt(), "Lena Park");
        type(((SingleLineInputComponentView) form.findViewById(R.id.tid_position)).getInputEt(), "Installer");
        tap(form.findViewById(R.id.tv_submit));
        StandInSession.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(Ids.tv_ok) != null
                && ShadowDialog.getLatestDialog().findViewById(Ids.tv_ok).getWidth() > 0);
        tap(ShadowDialog.getLatestDialog().findViewById(Ids.tv_ok));
        StandInSession.waitFor(form::isFinishing);
        assertEquals("You have joined Demo Partner", ShadowToast.getTextOfLatestToast());
        // The company's staff lists the account as an active member.
        JSONObject lena = StandInCall.run(ApiClient.getService().getStaffList(code)).data.getJSONArray("list").getJSONObject(1);
        assertEquals("Lena Park Installer 1", lena.getString("nickname") + " " + lena.getString("staffPosition")
                + " " + lena.getString("activeStatus"));
    }

    /** A finger's tap on the field, then the text's keys. */
    private static void type(android.view.View field, String text) {
        tap(field);
        keys(field, text);
    }

    private static ActivityController<AbroadPersonalInfoAct> openPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouterHelper.toPostcard("/abroad/personalinfo").navigation(app);
        return Robolectric.buildActivity(AbroadPersonalInfoAct.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    /** From the e-mail row: the code is sent to the bound e-mail (picked over the phone); its code screen. */
    private static AbroadCheckSmsActivity codeToTheBoundEmail(AbroadPersonalInfoAct page) throws Exception {
        TextView email = page.findViewById(R.id.tv_email);
        StandInSession.waitFor(() -> "d***@example.com".equals(email.getText().toString()));
        page.findViewById(R.id.lay_email).performClick();
        AbroadSendSmsActivity send = Robolectric.buildActivity(AbroadSendSmsActivity.class, next()).setup().get();
        send.findViewById(R.id.btn_send_sms).performClick();
        ((SelectDialog) ShadowDialog.getLatestDialog()).onItemClick(null, null, 0);
        ShadowDialog.getLatestDialog().findViewById(Ids.tv_ok).performClick();
        return Robolectric.buildActivity(AbroadCheckSmsActivity.class, next()).setup().get();
    }

    private String sentTo(String account) {
        return standIn.server().data().smsCodes.get(account);
    }

    /** The next screen started, waiting for the answers it follows. */
    private static Intent next() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        StandInSession.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull("no screen opened", next[0]);
        return next[0];
    }
}
