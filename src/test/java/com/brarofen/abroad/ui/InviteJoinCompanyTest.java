package com.brarofen.abroad.ui;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.zenvarix.app.workreport.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home page's invitation to join the company, opened by its icon's own listener (the home page
 * shows the icon only outside the abroad flavour): it shows the link the backend serves for the
 * user's company.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteJoinCompanyTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void theInvitationShowsTheServedLink() throws Exception {
        StandInSession.signIn();
        AbroadMainAct main = Robolectric.buildActivity(AbroadMainAct.class).setup().get();
        waitFor(() -> main.findViewById(R.id.iv_invite) != null);
        main.findViewById(R.id.iv_invite).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(InviteJoinCompanyActivity.class.getName(), started.getComponent().getClassName());
        InviteJoinCompanyActivity invitation = Robolectric.buildActivity(InviteJoinCompanyActivity.class, started).setup().get();
        TextView link = invitation.findViewById(R.id.tv_link);
        waitFor(() -> link.getText().length() > 0);
        assertEquals("https://share.example.com/j/P10001", link.getText().toString());
    }
}
