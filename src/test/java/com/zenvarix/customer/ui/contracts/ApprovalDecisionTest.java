package com.zenvarix.customer.ui.contracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

/**
 * Rejecting an approval from the inbox: its row opens the detail, the detail's Reject opens the
 * opinion screen, which wants an opinion; rejected, the approval leaves the waiting list.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalDecisionTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void aRejectedApprovalLeavesTheWaitingList() throws Exception {
        StandInSession.login();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/customer/approvallist").navigation(app);
        ApprovalListActivity inbox = Robolectric.buildActivity(ApprovalListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView rows = inbox.findViewById(R.id.recycler_View);
        StandInSession.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        ApprovalDetailActivity detail = Robolectric.buildActivity(ApprovalDetailActivity.class,
                shadowOf(inbox).getNextStartedActivity()).setup().get();
        StandInSession.waitFor(() -> find(detail.getWindow().getDecorView(), "Reject") != null);
        find(detail.getWindow().getDecorView(), "Reject").performClick();
        ApprovalCommentActivity opinion = Robolectric.buildActivity(ApprovalCommentActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();

        opinion.findViewById(R.id.btn_reject).performClick();
        StandInSession.waitFor(opinion::isFinishing);
        assertFalse(opinion.isFinishing());

        ((MultiLineInputComponentView) opinion.findViewById(R.id.edt_input)).setInput("Papers missing");
        opinion.findViewById(R.id.btn_reject).performClick();
        StandInSession.waitFor(opinion::isFinishing);
        assertTrue(opinion.isFinishing());

        ApprovalListActivity again = Robolectric.buildActivity(ApprovalListActivity.class,
                inbox.getIntent()).setup().get();
        RecyclerView left = again.findViewById(R.id.recycler_View);
        StandInSession.waitFor(() -> left.getAdapter().getItemCount() == 1);
        assertEquals(1, left.getAdapter().getItemCount());
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
