package com.zenvarix.customer.ui.contracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brarofen.abroad.start.StandInRule;
import com.zenvarix.app.workreport.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.res9.ResourceIds;

/**
 * The approvals inbox, opened by its route: the waiting tab lists the approvals the backend holds
 * for the logged-in user, and a tapped row opens that approval's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalInboxTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void waitingTabListsTheApprovalsFromTheBackend() throws Exception {
        RecyclerView rows = openWaitingTab();
        assertEquals(2, rows.getAdapter().getItemCount());
        String shown = textOf(rows.findViewHolderForAdapterPosition(0).itemView)
                + textOf(rows.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(shown, shown.contains("Partner settle-in") && shown.contains("Sub-shop application"));
    }

    @Test
    public void aTappedApprovalOpensItsDetail() throws Exception {
        RecyclerView rows = openWaitingTab();
        // The newest approval heads the list.
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(textOf(row), textOf(row).contains("Sub-shop application"));
        row.performClick();

        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ApprovalDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("workSn", detail.getStringExtra("keyAttr"));
        assertEquals("W9001", detail.getStringExtra("valueAttr"));
    }

    private static RecyclerView openWaitingTab() throws Exception {
        StandInSession.login();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/customer/approvallist").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        ApprovalListActivity activity = Robolectric.buildActivity(ApprovalListActivity.class, started).setup().get();

        RecyclerView rows = activity.findViewById(ResourceIds.recycler_View);
        StandInSession.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(textOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
