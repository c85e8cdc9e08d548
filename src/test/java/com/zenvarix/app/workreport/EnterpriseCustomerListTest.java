package com.zenvarix.app.workreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.start.StandInRule;
import com.contrarywind.view.WheelView;
import com.zenvarix.app.workreport.activity.AddEnterpriseCustomerActivity;
import com.zenvarix.app.workreport.activity.EnterpriseCustomerListActivity;
import com.zenvarix.app.workreport.activity.EnterpriseVipDetailActivity;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.dialog.SingleLevelPickerDialog;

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
 * closes; the list no longer holds it when it shows again. Sent again from its detail with an
 * industry and level picked from the backend's choices, it waits for verification once more.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseCustomerListTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void aFailedCustomerIsRemovedFromItsDetail() throws Exception {
        ActivityController<EnterpriseCustomerListActivity> controller = openList();
        EnterpriseCustomerListActivity activity = controller.get();
        RecyclerView list = activity.findViewById(ViewIds.recycler_view);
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

    @Test
    public void aFailedCustomerIsSentAgainWithAnotherIndustryAndLevel() throws Exception {
        ActivityController<EnterpriseCustomerListActivity> controller = openList();
        EnterpriseCustomerListActivity activity = controller.get();
        RecyclerView list = activity.findViewById(ViewIds.recycler_view);
        list.getLayoutManager().findViewByPosition(3).performClick();
        EnterpriseVipDetailActivity detail = Robolectric.buildActivity(EnterpriseVipDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        detail.findViewById(ViewIds.tv_vip_reapply).performClick();
        AddEnterpriseCustomerActivity form = Robolectric.buildActivity(AddEnterpriseCustomerActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("Retail", ((TextView) form.findViewById(ViewIds.tv_industry_type_select)).getText().toString());

        // Both pickers load their choices from the backend; the second of each is picked.
        form.findViewById(ViewIds.lay_industry_type_select).performClick();
        pickSecond();
        assertEquals("Hospitality", ((TextView) form.findViewById(ViewIds.tv_industry_type_select)).getText().toString());
        form.findViewById(ViewIds.lay_recommend_level_select).performClick();
        pickSecond();
        assertEquals("Gold", ((TextView) form.findViewById(ViewIds.tv_recommend_level_select)).getText().toString());
        form.findViewById(ViewIds.btn_submit_check).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.tv_ok).performClick();
        StandInSession.waitFor(form::isFinishing);
        assertTrue(form.isFinishing());

        // Back on the list it waits for verification again, and its detail says so.
        controller.pause().resume();
        StandInSession.waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals(6, list.getAdapter().getItemCount());
        EnterpriseVipDetailActivity again = Robolectric.buildActivity(EnterpriseVipDetailActivity.class, detail.getIntent()).setup().get();
        TextView status = again.findViewById(ViewIds.tv_check_status);
        String waiting = again.getString(app.res5.StringIds.str_vip_verify_waiting);
        StandInSession.waitFor(() -> waiting.contentEquals(status.getText()));
        assertEquals(waiting, status.getText().toString());
    }

    /**
     * Picks the second choice of the picker dialog once its choices have come. The dialog takes its
     * confirm button's tap when the main queue goes idle, which it never does here (the screens keep
     * it busy), so the tap is handed to the dialog's own handler.
     */
    private static void pickSecond() throws InterruptedException {
        StandInSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SingleLevelPickerDialog
                && ShadowDialog.getLatestDialog().isShowing());
        SingleLevelPickerDialog<?> picker = (SingleLevelPickerDialog<?>) ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(ViewIds.pickview)).setCurrentItem(1);
        SingleLevelPickerDialog.handleClick(picker, picker.findViewById(ViewIds.tv_confirm));
    }

    /**
     * The shop's customer list, laid out once its seven rows (three titles, four customers) have come:
     * the demo account runs the shop, so it sees all the shop's customers, its seller's and others'.
     */
    private static ActivityController<EnterpriseCustomerListActivity> openList() throws InterruptedException {
        StandInSession.signIn();
        ActivityController<EnterpriseCustomerListActivity> controller =
                Robolectric.buildActivity(EnterpriseCustomerListActivity.class).setup();
        RecyclerView list = controller.get().findViewById(ViewIds.recycler_view);
        StandInSession.waitFor(() -> list.getAdapter().getItemCount() == 7);
        assertEquals(7, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return controller;
    }
}
