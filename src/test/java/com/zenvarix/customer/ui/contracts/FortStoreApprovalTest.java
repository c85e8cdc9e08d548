package com.zenvarix.customer.ui.contracts;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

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

/**
 * Approving a sub-shop application to a role (route /approve/approvalfortstore): the roles the
 * backend offers are listed, one must be picked, the lock agent role is approved and its contact
 * shown on the confirmation; the same approval can't be done twice.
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
