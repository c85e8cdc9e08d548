package com.brarofen.abroad.ui.settled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.brarofen.abroad.ui.ScreenViews.find;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.AbroadMainAct;
import com.brarofen.abroad.ui.me.AbroadPersonalInfoAct;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.dorlerex.ui.ApplyCompanySettleInActivity;
import com.zenvarix.network.AbroadService;
import com.zenvarix.uicomp.form.abroad.MultiLineInputComponentView;
import com.zenvarix.uicomp.form.abroad.SelectInputComponentView;
import com.zenvarix.uicomp.form.abroad.SingleLineInputComponentView;
import com.zenvarix.wedgit.TextEnterLay;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Settling in as a dealer: the settle-in screen, opened by its route, offers the roles; the dealer
 * form shows the partner terms from its protocol link and sends the company with its address and
 * contact, and the screen then follows the application, which is under review; so does the
 * application status page opened by its route.
 * A plain user with the install incentive on settles in as an installer from Me, Personal info,
 * Verification; the application in review hands over to the install points page. An application without its country is not sent. One the review rejects shows why, and is sent
 * again from the form filled with it, or withdrawn.
 */
@RunWith(RobolectricTestRunner.class)
public class SettleInTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void logIn() throws Exception {
        StandInSession.signIn();
    }

    @Test
    public void aDealerApplicationIsUnderReview() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/abroad/apply/SettleIn").navigation(app);
        AbroadApplySettleInActivity settleIn = Robolectric.buildActivity(AbroadApplySettleInActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        StandInSession.waitFor(() -> settleIn.findViewById(R.id.btn_dealer_apply).isShown());
        settleIn.findViewById(R.id.btn_dealer_apply).performClick();

        ApplyCompanySettleInActivity form = Robolectric.buildActivity(ApplyCompanySettleInActivity.class,
                shadowOf(settleIn).getNextStartedActivity()).setup().get();
        StandInSession.waitFor(() -> !text(form, R.id.v_entry_status).isEmpty());
        // Its protocol link shows the partner terms.
        form.findViewById(R.id.tv_protocol).performClick();
        assertEquals(com.brivirel.selrevel.webview.ActivityWeb.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        ((SingleLineInputComponentView) form.findViewById(R.id.v_name)).getInputEt().setText("Siam Solar Co.");
        ((SingleLineInputComponentView) form.findViewById(R.id.v_contact_name)).getInputEt().setText("Somchai");
        ((SingleLineInputComponentView) form.findViewById(R.id.v_tel)).getInputEt().setText("0812345678");
        choose(form, R.id.v_country, "Thailand");
        choose(form, R.id.v_province, "Bangkok");
        choose(form, R.id.v_city, "Bang Rak");
        ((MultiLineInputComponentView) form.findViewById(R.id.v_address)).getInputEt().setText("12 Silom Rd");
        ((android.widget.CheckBox) form.findViewById(R.id.cb_protocol)).setChecked(true);
        form.findViewById(R.id.btn_submit).performClick();

        StandInSession.waitFor(form::isFinishing);
        assertTrue("the form stayed open: " + ShadowToast.getTextOfLatestToast(), form.isFinishing());
        StandInSession.waitFor(() -> settleIn.findViewById(R.id.tv_status).isShown());
        assertEquals(settleIn.getString(R.string.str_dealer_entry_review_in_progress),
                ((TextView) settleIn.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.GONE, settleIn.findViewById(R.id.btn_dealer_apply).getVisibility());

        ARouter.getInstance().build("/abroad/partner/applystatus").navigation(app);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ApplyStatusSettleInContainerActivity.class.getName(), opened.getComponent().getClassName());
        ApplyStatusSettleInContainerActivity status = Robolectric.buildActivity(ApplyStatusSettleInContainerActivity.class,
                opened).setup().get();
        String checking = status.getString(R.string.abroad_checking);
        StandInSession.waitFor(() -> find(status.getWindow().getDecorView(), checking) != null);
        assertTrue("the status page doesn't show the review", find(status.getWindow().getDecorView(), checking) != null);
    }

    @Test
    public void anInstallerApplicationOpensTheInstallPoints() throws Exception {
        // A plain user with the install incentive on (lena) is offered to settle in as an installer,
        // from the verification row of Me, Personal info.
        StandInSession.signIn("0898765432", "lena1234");
        Application app = RuntimeEnvironment.getApplication();
        AbroadMainAct main = Robolectric.buildActivity(AbroadMainAct.class).create().start().get();
        main.findViewById(R.id.lay_mine).performClick();
        StandInSession.waitFor(() -> find(main.getWindow().getDecorView(), "Personal info") != null);
        View row = find(main.getWindow().getDecorView(), "Personal info");
        while (!(row instanceof TextEnterLay)) {
            row = (View) row.getParent();
        }
        while (shadowOf(app).getNextStartedActivity() != null) {
            // Screens the main screen started before the tap (the notice pop-up) aren't the tap's.
        }
        row.performClick();
        AbroadPersonalInfoAct page = Robolectric.buildActivity(AbroadPersonalInfoAct.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        page.findViewById(R.id.lay_auth_status).performClick();
        AbroadApplySettleInActivity settleIn = Robolectric.buildActivity(AbroadApplySettleInActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Once the status came, the roles offered are laid out: the installer's among them.
        StandInSession.waitFor(() -> settleIn.findViewById(R.id.group_select_settlement_status)
                .getVisibility() == View.VISIBLE);
        assertTrue("no installer choice", com.brarofen.abroad.ui.ScreenViews.laidOut(settleIn.getWindow().getDecorView())
                .findViewById(R.id.btn_installer_apply).isShown());
        settleIn.findViewById(R.id.btn_installer_apply).performClick();

        ApplyCompanySettleInActivity form = Robolectric.buildActivity(ApplyCompanySettleInActivity.class,
                shadowOf(settleIn).getNextStartedActivity()).setup().get();
        ((SingleLineInputComponentView) form.findViewById(R.id.v_contact_name)).getInputEt().setText("Somchai");
        ((SingleLineInputComponentView) form.findViewById(R.id.v_tel)).getInputEt().setText("0812345678");
        choose(form, R.id.v_country, "Thailand");
        choose(form, R.id.v_province, "Bangkok");
        choose(form, R.id.v_city, "Bang Rak");
        ((MultiLineInputComponentView) form.findViewById(R.id.v_address)).getInputEt().setText("12 Silom Rd");
        ((android.widget.CheckBox) form.findViewById(R.id.cb_protocol)).setChecked(true);
        form.findViewById(R.id.btn_submit).performClick();
        StandInSession.waitFor(form::isFinishing);
        assertTrue("the form stayed open: " + ShadowToast.getTextOfLatestToast(), form.isFinishing());

        // Under review as an installer, the screen hands over to the install points page.
        StandInSession.waitFor(settleIn::isFinishing);
        assertTrue(settleIn.isFinishing());
        Intent points = shadowOf(app).getNextStartedActivity();
        assertTrue(points.getStringExtra("route").contains("pointsInstallActivity"));
    }

    @Test
    public void anApplicationWithoutItsCountryIsNotSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent dealer = new Intent(app, ApplyCompanySettleInActivity.class).putExtra("extra_page_type", 3);
        ApplyCompanySettleInActivity form = Robolectric.buildActivity(ApplyCompanySettleInActivity.class, dealer).setup().get();
        StandInSession.waitFor(() -> !text(form, R.id.v_entry_status).isEmpty());
        ((SingleLineInputComponentView) form.findViewById(R.id.v_name)).getInputEt().setText("Siam Solar Co.");
        ((SingleLineInputComponentView) form.findViewById(R.id.v_tel)).getInputEt().setText("0812345678");
        ((MultiLineInputComponentView) form.findViewById(R.id.v_address)).getInputEt().setText("12 Silom Rd");
        ((android.widget.CheckBox) form.findViewById(R.id.cb_protocol)).setChecked(true);
        form.findViewById(R.id.btn_submit).performClick();

        String hint = ShadowToast.getTextOfLatestToast();
        assertTrue(hint, hint.startsWith(form.getString(R.string.please_select)) && hint.toLowerCase().contains("country"));
        assertFalse(form.isFinishing());
        AbroadApplySettleInActivity settleIn = Robolectric.buildActivity(AbroadApplySettleInActivity.class).setup().get();
        StandInSession.waitFor(() -> settleIn.findViewById(R.id.btn_dealer_apply).isShown());
        assertTrue("an application went out", settleIn.findViewById(R.id.btn_dealer_apply).isShown());
    }

    @Test
    public void aRejectedApplicationIsSentAgainOrWithdrawn() throws Exception {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("partnerName", "Siam Solar Co."));
        parts.add(MultipartBody.Part.createFormData("contactName", "Somchai"));
        parts.add(MultipartBody.Part.createFormData("contactPhone", "0812345678"));
        parts.add(MultipartBody.Part.createFormData("address", "{\"countryNo\":\"66\",\"countryName\":\"Thailand\","
                + "\"provinceNo\":\"6601\",\"provinceName\":\"Bangkok\",\"cityNo\":\"660101\",\"cityName\":\"Bang Rak\","
                + "\"address\":\"12 Silom Rd\"}"));
        send(abroad().applyCreateSubmit(parts));
        reject("The licence is unreadable");

        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/abroad/apply/SettleIn").navigation(app);
        AbroadApplySettleInActivity settleIn = Robolectric.buildActivity(AbroadApplySettleInActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        StandInSession.waitFor(() -> settleIn.findViewById(R.id.btn_reapply).isShown());
        assertEquals(settleIn.getString(R.string.str_dealer_entry_review_failed),
                ((TextView) settleIn.findViewById(R.id.tv_status)).getText().toString());
        assertTrue(find(settleIn.getWindow().getDecorView(), "The licence is unreadable") != null);

        // Sent again: the form comes back filled in with the last application.
        settleIn.findViewById(R.id.btn_reapply).performClick();
        StandInSession.waitFor(() -> shadowOf(settleIn).peekNextStartedActivity() != null);
        ApplyCompanySettleInActivity form = Robolectric.buildActivity(ApplyCompanySettleInActivity.class,
                shadowOf(settleIn).getNextStartedActivity()).setup().get();
        assertEquals("Siam Solar Co.", ((SingleLineInputComponentView) form.findViewById(R.id.v_name)).getInputText().toString());
        StandInSession.waitFor(() -> !text(form, R.id.v_city).isEmpty() && !text(form, R.id.v_entry_status).isEmpty());
        ((android.widget.CheckBox) form.findViewById(R.id.cb_protocol)).setChecked(true);
        form.findViewById(R.id.btn_submit).performClick();
        StandInSession.waitFor(form::isFinishing);
        assertTrue("the form stayed open: " + ShadowToast.getTextOfLatestToast(), form.isFinishing());
        StandInSession.waitFor(() -> settleIn.getString(R.string.str_dealer_entry_review_in_progress)
                .contentEquals(((TextView) settleIn.findViewById(R.id.tv_status)).getText()));
        assertFalse(settleIn.findViewById(R.id.btn_reapply).isShown());

        // Rejected once more and withdrawn: the roles are offered again.
        reject("Still unreadable");
        AbroadApplySettleInActivity again = Robolectric.buildActivity(AbroadApplySettleInActivity.class).setup().get();
        StandInSession.waitFor(() -> again.findViewById(R.id.btn_cancel_apply).isShown());
        again.findViewById(R.id.btn_cancel_apply).performClick();
        StandInSession.waitFor(() -> again.findViewById(R.id.btn_dealer_apply).isShown());
        assertTrue(again.findViewById(R.id.btn_dealer_apply).isShown());
    }

    /** The business review rejects the account's application, as the approver's detail does. */
    private static void reject(String remark) throws InterruptedException {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("partner_code", "AP" + com.zenvarix.basic.SessionManager.getInstance().getUserId()));
        parts.add(MultipartBody.Part.createFormData("level", "1"));
        parts.add(MultipartBody.Part.createFormData("status", "2"));
        parts.add(MultipartBody.Part.createFormData("inspect_remark", remark));
        send(abroad().examine(parts));
    }

    private static AbroadService abroad() {
        return FileUploadManager.createServiceWithTokenCheck(EnvironmentCnf.getInstance().getAbroadUrl(), AbroadService.class);
    }

    private static void send(retrofit2.Call<BaseResult> call) throws InterruptedException {
        String[] answer = {null};
        call.enqueue(new OblatixCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                answer[0] = "ok";
            }

            @Override
            public void onFail(String errorCode, String errorMsg, JSONObject result) {
                answer[0] = errorMsg;
            }
        });
        StandInSession.waitFor(() -> answer[0] != null);
        assertEquals("ok", answer[0]);
    }

    /** Taps a picker field, picks the named row on the picker screen it opens and hands its pick back. */
    public static void choose(Activity form, int field, String name) throws Exception {
        while (shadowOf(form).getNextStartedActivityForResult() != null) {
            // screens opened before this pick
        }
        // A picker opens once its areas have come.
        StandInSession.waitFor(() -> {
            ((SelectInputComponentView) form.findViewById(field)).getInputEt().performClick();
            return shadowOf(form).peekNextStartedActivityForResult() != null;
        });
        ShadowActivity.IntentForResult opened = shadowOf(form).getNextStartedActivityForResult();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(opened.intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(type, opened.intent).setup().get();
        View shown = picker.getWindow().getDecorView();
        StandInSession.waitFor(() -> find(com.brarofen.abroad.ui.ScreenViews.laidOut(shown), name) != null);
        View row = find(shown, name);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(form).receiveResult(opened.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(name, text(form, field));
    }

    private static String text(Activity activity, int field) {
        return ((SelectInputComponentView) activity.findViewById(field)).getInputText().toString();
    }
}
