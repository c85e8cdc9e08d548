package com.zenvarix.customer.ui.contracts;

import static com.brarofen.abroad.ui.ScreenViews.find;
import static com.brarofen.abroad.ui.ScreenViews.laidOut;
import static com.brarofen.abroad.ui.ScreenViews.reach;
import static com.brarofen.abroad.ui.ScreenViews.tap;
import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.zenvarix.app.workreport.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Approving a sub-shop application to a role (route /approve/approvalfortstore): the roles the
 * backend offers are listed, one must be picked, the lock agent role is approved and its contact
 * shown on the confirmation; the same approval can't be done twice. From the approvals inbox, the
 * roles lie one under another and the approval goes to a first shop picked from the served list.
 */
@RunWith(RobolectricTestRunner.class)
public class FortStoreApprovalTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void anApplicationApprovedToARoleShowsItsContact() throws Exception {
        StandInSession.login();
        ApprovalFortStoreActivity form = open();
        form.findViewById(R.id.btn_reject).performClick();
        assertEquals(form.getString(R.string.approval_select_option_hint), ShadowToast.getTextOfLatestToast());

        form.optionLayouts.get(1).performClick();
        form.findViewById(R.id.btn_reject).performClick();
        waitFor(form::isFinishing);
        assertTrue(form.isFinishing());
        Intent confirm = shadowOf(form).getNextStartedActivity();
        assertEquals(ApprovalFortStoreConfirmAct.class.getName(), confirm.getComponent().getClassName());
        assertEquals("Preecha Suk", confirm.getStringExtra("extra_customer_name"));
        assertTrue(confirm.getBooleanExtra("extra_is_apply_lock", false));

        ApprovalFortStoreActivity again = open();
        again.optionLayouts.get(0).performClick();
        again.findViewById(R.id.btn_reject).performClick();
        waitFor(() -> "This approval is already done(-1)".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("This approval is already done(-1)", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    @Test
    public void theInboxsSubShopApprovalGoesUnderAFirstShopPickedFromTheServedList() throws Exception {
        StandInSession.login();
        ApprovalListActivity inbox = ApprovalDecisionTest.inbox(2);
        RecyclerView rows = inbox.findViewById(R.id.recycler_View);
        laidOut(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        ApprovalDetailActivity detail = Robolectric.buildActivity(ApprovalDetailActivity.class,
                shadowOf(inbox).getNextStartedActivity()).setup().get();
        waitFor(() -> find(laidOut(detail.getWindow().getDecorView()), "Approve") != null);
        find(detail.getWindow().getDecorView(), "Approve").performClick();
        ApprovalFortStoreActivity form = Robolectric.buildActivity(ApprovalFortStoreActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        waitFor(() -> form.optionLayouts.size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        View window = form.getWindow().getDecorView();
        View approve = form.findViewById(R.id.btn_reject);
        int[] at = new int[2];
        approve.getLocationInWindow(at);
        assertTrue("Approve lies below the window", at[1] + approve.getHeight() <= window.getHeight());

        tap(reach(find(window, "Lock agent")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.optionLayouts.get(1).isOptionSelected());
        assertFalse(form.optionLayouts.get(0).isOptionSelected());
        tap(reach(find(window, "Service provider")));
        tap(reach(form.findViewById(R.id.select_first)));
        shadowOf(Looper.getMainLooper()).idle();
        Intent picking = shadowOf(form).getNextStartedActivity();
        SelectFirstShopActivity picker = Robolectric.buildActivity(SelectFirstShopActivity.class, picking).setup().get();
        waitFor(() -> picker.adapter.getItemCount() == 2);
        // The next frame lays the served shops out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        tap(find(picker.findViewById(R.id.recycler_view), "Chiang Mai Appliances"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(picking, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Chiang Mai Appliances", form.firstShopInfo.partnerName);

        tap(approve);
        waitFor(form::isFinishing);
        assertTrue(form.isFinishing());
        ApprovalDecisionTest.inbox(1);
    }

    /** The approval as a link in the approvals opens it. */
    private static ApprovalFortStoreActivity open() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/approve/approvalfortstore").withString("retailSubApplyNo", "9001")
                .withString("workSn", "W9001").withString("workNodeId", "N1").withString("engineState", "1")
                .withString("operatorName", "Approve").navigation(app);
        ApprovalFortStoreActivity form = Robolectric.buildActivity(ApprovalFortStoreActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> form.optionLayouts.size() == 2);
        return form;
    }
}
