package com.brarofen.abroad.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.brarofen.abroad.ui.ScreenViews.find;
import static com.brarofen.abroad.ui.ScreenViews.laidOut;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.me.AbroadPersonalInfoAct;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.zenvarix.network.ApiClient;
import com.zenvarix.customer.ui.contracts.ApprovalListActivity;
import com.zenvarix.dorlerex.ui.StoreManageActivity;
import com.zenvarix.wedgit.TextEnterLay;
import com.zenvarix.app.workreport.StandInSession;

import api.ApiServiceManager;
import app.api.ApiClientManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The main screen's tab pages as a logged-in user meets them: the home page shows the approvals
 * waiting for the user and its tool tiles with their icons (the last page it got while the server
 * is out of reach), its invitation to join the company the link served, the mine tab the server's menu rows,
 * the workspace its tiles (a partner's staff and store tiles among them, the last one reached by
 * dragging the tiles); each tile or row opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabPagesTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private ActivityController<AbroadMainAct> screen;
    private AbroadMainAct main;

    @Before
    public void openMainScreen() throws Exception {
        StandInSession.signIn();
        screen = Robolectric.buildActivity(AbroadMainAct.class).create().start();
        main = screen.get();
    }

    @Test
    public void homeShowsTheWaitingApprovalsAndATileOpensItsLink() throws Exception {
        StandInSession.waitFor(() -> find(laidOut(main.getWindow().getDecorView()), "My rewards") != null
                && main.findViewById(R.id.tv_pending_approval_count) != null);
        TextView waiting = main.findViewById(R.id.tv_pending_approval_count);
        assertEquals("2", waiting.getText().toString());
        View tile = find(main.getWindow().getDecorView(), "My rewards");
        assertNotNull("the home page shows no tool tiles", tile);
        while (!(tile.getParent() instanceof RecyclerView)) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyPassPrizeActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void homeToolTileShowsItsIcon() throws Exception {
        // Shown in the window, the tiles are laid out and their icons load at their size.
        screen.visible();
        StandInSession.waitFor(() -> find(main.getWindow().getDecorView(), "Materials") != null);
        View tile = find(main.getWindow().getDecorView(), "Materials");
        while (!(tile.getParent() instanceof RecyclerView)) {
            tile = (View) tile.getParent();
        }
        ImageView icon = tile.findViewById(R.id.iv_tool);
        StandInSession.waitFor(() -> icon.getDrawable() instanceof BitmapDrawable);
        assertTrue(icon.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void homeShowsTheLastPageWhileTheServerIsOutOfReach() throws Exception {
        StandInSession.waitFor(() -> find(laidOut(main.getWindow().getDecorView()), "My rewards") != null);
        System.setProperty(ServerUrlConfig.SERVER_PROPERTY, "http://127.0.0.1:9/");
        ApiClient.reset();
        ApiClientManager.clearAll();
        ApiServiceManager.reset();

        AbroadMainAct again = Robolectric.buildActivity(AbroadMainAct.class).create().start().get();
        assertNotNull("the cached home page isn't shown", find(laidOut(again.getWindow().getDecorView()), "My rewards"));
    }

    @Test
    public void homeInvitationToJoinTheCompanyShowsTheServedLink() throws Exception {
        // The home page shows the icon only outside the abroad flavour; its own listener opens it.
        StandInSession.waitFor(() -> main.findViewById(R.id.iv_invite) != null);
        main.findViewById(R.id.iv_invite).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(InviteJoinCompanyActivity.class.getName(), started.getComponent().getClassName());
        InviteJoinCompanyActivity invitation = Robolectric.buildActivity(InviteJoinCompanyActivity.class, started).setup().get();
        TextView link = invitation.findViewById(R.id.tv_link);
        StandInSession.waitFor(() -> link.getText().length() > 0);
        assertEquals("https://share.example.com/j/P10001", link.getText().toString());
    }

    @Test
    public void mineMenuRowOpensItsScreen() throws Exception {
        main.findViewById(R.id.lay_mine).performClick();
        StandInSession.waitFor(() -> find(main.getWindow().getDecorView(), "Personal info") != null);
        View row = find(main.getWindow().getDecorView(), "Personal info");
        assertNotNull("the mine tab shows no menu rows", row);
        while (!(row instanceof TextEnterLay)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AbroadPersonalInfoAct.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void workspaceShowsAPartnersStaffAndStoreTilesAndTheStoreTileOpensItsStores() throws Exception {
        main.findViewById(R.id.lay_work).performClick();
        StandInSession.waitFor(() -> main.findViewById(R.id.lay_store) != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.lay_employee).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lay_run_shop).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lay_store).getVisibility());
        main.findViewById(R.id.lay_store).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreManageActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void workspaceApprovalTileShowsTheWaitingDotAndOpensTheApprovals() throws Exception {
        // Shown at the default window, where the last tile lies below the others: a finger drags the tiles to it.
        screen.visible();
        main.findViewById(R.id.lay_work).performClick();
        StandInSession.waitFor(() -> main.findViewById(R.id.iv_approve_red_dot) != null
                && main.findViewById(R.id.iv_approve_red_dot).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_approve_red_dot).getVisibility());
        ScreenViews.tap(ScreenViews.reach(main.findViewById(R.id.lay_approve)));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ApprovalListActivity.class.getName(), started.getComponent().getClassName());
    }
}
