package com.zenvarix.customer.ui;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding a retail customer by SMS (route /customer/addcustomersms): the code sent to the new
 * customer's mobile is asked for, a wrong one keeps the screen, the right one opens the
 * customer's detail form with the verified mobile as the registered number.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCustomerBySmsTest {

    private static final String MOBILE = "13912345678";

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void theVerifiedMobileOpensTheDetailForm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/customer/addcustomersms").navigation(app);
        AddCustomerSMSAct sms = Robolectric.buildActivity(AddCustomerSMSAct.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        ((EditText) sms.findViewById(R.id.edt_phone)).setText(MOBILE);
        assertTrue(sms.sendSmsButton.isEnabled());
        sms.sendSmsButton.performClick();
        waitFor(() -> standIn.server().data().smsCodes.containsKey(MOBILE));
        String code = standIn.server().data().smsCodes.get(MOBILE);

        String wrong = "0000".equals(code) ? "1111" : "0000";
        sms.smsEdit.setText(wrong);
        sms.nextView.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong verification code(-1)", ShadowToast.getTextOfLatestToast());
        assertFalse(sms.isFinishing());
        assertNull(shadowOf(sms).peekNextStartedActivity());

        sms.smsEdit.setText(code);
        sms.nextView.performClick();
        waitFor(sms::isFinishing);
        Intent toDetail = shadowOf(sms).getNextStartedActivity();
        assertEquals(AddCustomDetailAct.class.getName(), toDetail.getComponent().getClassName());
        AddCustomDetailAct detail = Robolectric.buildActivity(AddCustomDetailAct.class, toDetail).create().get();
        assertEquals(MOBILE, ((TextView) detail.findViewById(R.id.tv_register_num)).getText().toString());
    }
}
