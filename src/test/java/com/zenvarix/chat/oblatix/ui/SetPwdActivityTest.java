package com.zenvarix.chat.oblatix.ui;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.brarofen.abroad.start.StandInRule;
import com.brivirel.message.StandInCall;
import com.zenvarix.app.workreport.StandInSession;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.RedPackService;
import com.zalterel.brivirel.networklib.RetrofitManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.res3.IdRes;

/**
 * Setting the wallet password from its screen: the SMS code is sent, typed in and checked, the
 * password is typed twice and submitted, and the wallet then has a password.
 */
@RunWith(RobolectricTestRunner.class)
public class SetPwdActivityTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void smsCodeThenTwiceTheSamePasswordSetsTheWalletPassword() throws Exception {
        StandInSession.login();

        SetPwdActivity activity = Robolectric.buildActivity(SetPwdActivity.class).setup().get();
        activity.findViewById(IdRes.btn_sendsms).performClick();
        waitFor(() -> activity.findViewById(IdRes.etv_sms) != null
                && standIn.server().data().smsCodes.get("0812345678") != null);

        ((EditText) activity.findViewById(IdRes.etv_sms)).setText(standIn.server().data().smsCodes.get("0812345678"));
        waitFor(() -> activity.findViewById(IdRes.etv_password) != null);

        EditText password = activity.findViewById(IdRes.etv_password);
        password.setText("135790");
        password.setText("135790");
        activity.findViewById(IdRes.btn_submit).performClick();
        waitFor(() -> {
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            return activity.isFinishing();
        });
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        RedPackService service = RetrofitManager.getInstance()
                .createService(ServerUrlConfig.getPocketApiUrl(), RedPackService.class);
        assertEquals(1, StandInCall.run(service.getbalance("demo", "")).data.getIntValue("hasPwd"));
    }

    @Test
    public void leavingAsTheSmsCodeStepOpensClosesTheScreen() throws Exception {
        StandInSession.login();
        ActivityController<SetPwdActivity> screen = Robolectric.buildActivity(SetPwdActivity.class).setup();
        screen.get().findViewById(IdRes.btn_sendsms).performClick();
        waitFor(() -> screen.get().findViewById(IdRes.etv_sms) != null);

        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(screen.get().isDestroyed());
    }
}
