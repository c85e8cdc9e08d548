package com.zenvarix.customer.ui.contracts;

import static com.brarofen.abroad.ui.ScreenViews.find;
import static com.brarofen.abroad.ui.ScreenViews.laidOut;
import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.uicomp.form.abroad.MultiLineInputComponentView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Deciding an approval from the inbox: its row opens the detail. The detail's Reject opens the
 * opinion screen, which wants an opinion; its Transfer opens the staff search, where the person
 * picked and confirmed takes the approval over. Either way the approval leaves the waiting list.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalDecisionTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void aRejectedApprovalLeavesTheWaitingList() throws Exception {
        StandInSession.login();
        ApprovalDetailActivity detail = operate(inbox(2), "Reject");
        ApprovalCommentActivity opinion = Robolectric.buildActivity(ApprovalCommentActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();

        opinion.findViewById(R.id.btn_reject).performClick();
        waitFor(opinion::isFinishing);
        assertFalse(opinion.isFinishing());

        ((MultiLineInputComponentView) opinion.findViewById(R.id.edt_input)).setInput("Papers missing");
        opinion.findViewById(R.id.btn_reject).performClick();
        waitFor(opinion::isFinishing);
        assertTrue(opinion.isFinishing());
        inbox(1);
    }

    @Test
    public void aHandedOnApprovalLeavesTheWaitingList() throws Exception {
        StandInSession.login();
        ApprovalDetailActivity detail = operate(inbox(2), "Transfer");
        AbroadApprovalSearchSellAct staff = Robolectric.buildActivity(AbroadApprovalSearchSellAct.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        EditText name = staff.findViewById(R.id.im_search_et);
        name.setText("niran");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = staff.findViewById(R.id.recycler_sell_search);
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        laidOut(found);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();

        // Every detail screen left open by earlier tests in this JVM hears the hand-on too, and
        // one of them may be the one to send it.
        waitFor(detail::isFinishing);
        inbox(1);
    }

    /** The inbox as its route opens it, once it lists the given number of waiting approvals. */
    static ApprovalListActivity inbox(int waiting) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/customer/approvallist").navigation(app);
        ApprovalListActivity inbox = Robolectric.buildActivity(ApprovalListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView rows = inbox.findViewById(R.id.recycler_View);
        waitFor(() -> rows.getAdapter().getItemCount() == waiting);
        assertEquals(waiting, rows.getAdapter().getItemCount());
        return inbox;
    }

    /** The first approval's detail, opened from its row, with the given operation tapped. */
    private static ApprovalDetailActivity operate(ApprovalListActivity inbox, String operation) throws InterruptedException {
        RecyclerView rows = inbox.findViewById(R.id.recycler_View);
        laidOut(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        ApprovalDetailActivity detail = Robolectric.buildActivity(ApprovalDetailActivity.class,
                shadowOf(inbox).getNextStartedActivity()).setup().get();
        View shown = detail.getWindow().getDecorView();
        waitFor(() -> find(laidOut(shown), operation) != null);
        find(shown, operation).performClick();
        return detail;
    }
}
