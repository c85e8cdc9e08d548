package com.zenvarix.app.workreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.start.StandInRule;
import com.zenvarix.app.workreport.activity.EnterpriseCustomerListActivity;
import com.zenvarix.app.workreport.activity.EnterpriseVipDetailActivity;
import com.zenvarix.dialog.SelectDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.res5.ViewIds;

/**
 * The seller's enterprise VIP customers, grouped waiting / failed / verified under their titles; a
 * failed one opens its detail, which reads it back from the server, deletes it on confirmation and
 * closes; the list no longer holds it when it shows again.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseCustomerListTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void aFailedCustomerIsRemovedFromItsDetail() throws Exception {
        // The demo account runs the shop: it sees all the shop's customers, its seller's and others'.
        StandInSession.signIn();
        ActivityController<EnterpriseCustomerListActivity> controller =
                Robolectric.buildActivity(EnterpriseCustomerListActivity.class).setup();
        EnterpriseCustomerListActivity activity = controller.get();
        RecyclerView list = activity.findViewById(ViewIds.recycler_view);
        StandInSession.waitFor(() -> list.getAdapter().getItemCount() == 7);
        assertEquals(7, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView failedTitle = list.getLayoutManager().findViewByPosition(2).findViewById(ViewIds.item_header);
        assertEquals(activity.getString(app.res5.StringIds.failed_for_auth), failedTitle.getText().toString());
        View failed = list.getLayoutManager().findViewByPosition(3);
        assertEquals("Cedar Office Supplies",
                ((TextView) failed.findViewById(ViewIds.item_enterprise_name)).getText().toString());

        failed.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(EnterpriseVipDetailActivity.class.getName(), opened.getComponent().getClassName());
        EnterpriseVipDetailActivity detail = Robolectric.buildActivity(EnterpriseVipDetailActivity.class, opened).setup().get();
        assertEquals(detail.getString(app.res5.StringIds.str_vip_verify_failed),
                ((TextView) detail.findViewById(ViewIds.tv_check_status)).getText().toString());
        View delete = detail.findViewById(ViewIds.tv_vip_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        ((SelectDialog) ShadowDialog.getLatestDialog()).onItemClick(null, null, 0);
        StandInSession.waitFor(detail::isFinishing);
        assertTrue(detail.isFinishing());

        controller.pause().resume();
        StandInSession.waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(5, list.getAdapter().getItemCount());
    }
}
