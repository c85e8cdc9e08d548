package com.brarofen.abroad.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.AbroadMainAct;
import com.zenvarix.app.workreport.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog4.GetPointDialog;

/**
 * Entering an invitation code from the Me page's entry (its points from the user config): the
 * points earned show on the main screen and the entry goes. On the screen a new account gets after
 * registration: an unknown code is refused with the server's message and the screen stays; another
 * partner's code earns the points, which the main screen is opened to show.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitationCodeTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void aCodeFilledInFromTheMePageShowsItsPointsAndTheEntryGoes() throws Exception {
        StandInSession.signIn();
        AbroadMainAct main = Robolectric.buildActivity(AbroadMainAct.class).create().start().get();
        main.findViewById(R.id.lay_mine).performClick();
        StandInSession.waitFor(() -> main.findViewById(R.id.invitation_lay) != null
                && main.findViewById(R.id.invitation_lay).getVisibility() == View.VISIBLE);
        View entry = main.findViewById(R.id.invitation_lay);
        assertEquals("50", ((TextView) main.findViewById(R.id.invitation_lay_point_num)).getText().toString());

        entry.performClick();
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        AbroadInvitationCodeAct screen = Robolectric.buildActivity(AbroadInvitationCodeAct.class, open).setup().get();
        ((EditText) screen.findViewById(R.id.invitation_code_edit)).setText("N" + standIn.server().data().find("lena").userId);
        screen.findViewById(R.id.invitation_code_ok).performClick();
        StandInSession.waitFor(screen::isFinishing);
        shadowOf(main).receiveResult(open, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        Dialog points = ShadowDialog.getLatestDialog();
        assertTrue("no points dialog", points instanceof GetPointDialog && points.isShowing());
        assertEquals("50", ((TextView) points.findViewById(R.id.get_point_num)).getText().toString());
        StandInSession.waitFor(() -> entry.getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, entry.getVisibility());
    }

    @Test
    public void anotherPartnersCodeEarnsThePoints() throws Exception {
        StandInSession.login();
        // As RegisterResponseCallback opens it when the new account can earn points.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AbroadInvitationCodeAct.class)
                .putExtra("key_invitation_from", 2).putExtra("key_invitation_point", 50);
        AbroadInvitationCodeAct screen = Robolectric.buildActivity(AbroadInvitationCodeAct.class, open).setup().get();
        EditText code = screen.findViewById(R.id.invitation_code_edit);

        code.setText("N99999");
        screen.findViewById(R.id.invitation_code_ok).performClick();
        StandInSession.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("does not exist"));
        assertFalse(screen.isFinishing());

        code.setText("N" + standIn.server().data().find("lena").userId);
        screen.findViewById(R.id.invitation_code_ok).performClick();
        StandInSession.waitFor(screen::isFinishing);
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(AbroadMainAct.class.getName(), main.getComponent().getClassName());
        assertEquals(50, main.getIntExtra("extra_show_get_point_dialog_point", 0));
    }
}
