package com.zenvarix.customer.ui.crm;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.start.StandInRule;
import com.zenvarix.customer.bean.crm.ChargeManEntity;
import com.zenvarix.network.ApiClient;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.res9.ResourceIds;

/**
 * Changing a customer's owner: the staff list comes from the backend with the current owner not
 * to be picked again, and another member picked goes back to the customer's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeOwnerTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void pointAtStandIn() {
        ApiClient.reset();
    }

    @Test
    public void otherStaffMemberBecomesOwner() throws InterruptedException {
        Intent intent = new Intent().putExtra("extra_charge_name", "crm01");
        CrmSelectChargeManActivity activity = Robolectric.buildActivity(CrmSelectChargeManActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(ResourceIds.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        ShadowActivity shadow = shadowOf(activity);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(activity.isFinishing());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ChargeManEntity owner = shadow.getResultIntent().getParcelableExtra("extra_charge_man_selected");
        assertEquals("crm02", owner.username);
        assertEquals("Somsak Boonmee", owner.nickname);
    }

    @Test
    public void searchFindsStaffByName() throws InterruptedException {
        CrmSearchChargeManActivity search = Robolectric.buildActivity(CrmSearchChargeManActivity.class).setup().get();
        search.onSearch("wipa");
        RecyclerView list = search.findViewById(ResourceIds.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        search.onSearch("nobody");
        View empty = search.findViewById(ResourceIds.tv_empty_tip);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
