package com.zenvarix.app.workreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.brarofen.abroad.R;
import com.brarofen.abroad.model.PromotionMeetingInfo;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.PromotionMettingCheckInAct;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.uicomp.form.abroad.SingleLineInputComponentView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppConfigUtils;

/**
 * Promotion-meeting check-in, as the scan hands a meeting to it: the visitor's name and mobile
 * sign in once; the stand-in refuses the same mobile a second time and the form stays.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionCheckInTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @After
    public void logOut() {
        AppConfigUtils.setUserId("");
    }

    @Test
    public void signInShowsTheTimeAndTheSameMobileIsRefusedAgain() throws Exception {
        StandInSession.login();
        // As the login's saveUserInfo does: the check-in asks a logged-in user for name and mobile.
        AppConfigUtils.setUserId(SessionManager.getInstance().getUserInfo().user_id);
        PromotionMettingCheckInAct first = open();
        assertEquals("Bangkok Home Store", ((TextView) first.findViewById(R.id.tv_creater)).getText().toString());
        fill(first, "Somchai", "0899999999");
        assertTrue(first.findViewById(R.id.btn_checkin).isEnabled());
        first.findViewById(R.id.btn_checkin).performClick();
        StandInSession.waitFor(() -> first.findViewById(R.id.tv_success).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_success).getVisibility());
        assertTrue(((TextView) first.findViewById(R.id.tv_chechin_time)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        PromotionMettingCheckInAct again = open();
        fill(again, "Somchai", "0899999999");
        again.findViewById(R.id.btn_checkin).performClick();
        StandInSession.waitFor(() -> false);
        assertEquals(View.GONE, again.findViewById(R.id.tv_success).getVisibility());
    }

    private static PromotionMettingCheckInAct open() {
        PromotionMeetingInfo info = new PromotionMeetingInfo();
        info.meetingNo = "PM100";
        info.partnerName = "Bangkok Home Store";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromotionMettingCheckInAct.class)
                .putExtra("extra_meetinginfo", info);
        // Created only: BaseActivity.onResume calls Umeng's agent, which Robolectric can't load.
        return Robolectric.buildActivity(PromotionMettingCheckInAct.class, intent).create().get();
    }

    private static void fill(PromotionMettingCheckInAct act, String name, String mobile) {
        ((SingleLineInputComponentView) act.findViewById(R.id.et_name)).getInputEt().setText(name);
        ((SingleLineInputComponentView) act.findViewById(R.id.et_mobile)).getInputEt().setText(mobile);
    }
}
