package com.zenvarix.customer.ui.crm;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.start.StandInRule;
import com.zenvarix.network.ApiClient;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.res9.ResourceIds;

/**
 * Changing a customer's owner from its detail's More menu: the staff list comes from the backend
 * with the current owner not to be picked again, and another member picked becomes the owner the
 * detail shows, also when it is opened again.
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
        CrmCustomerDetailActivity detail = openDetail("Siam Hotel Group").get();
        TextView owner = detail.findViewById(ResourceIds.tv_charge_man);
        waitFor(() -> owner.getText().toString().contains("Kanya Srisuk"));
        assertEquals(detail.getString(app.res9.StringResources.crm_charge_man, "Kanya Srisuk"), owner.getText().toString());

        detail.findViewById(ResourceIds.tv_right).performClick();
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        more.getContentView().findViewById(ResourceIds.tv_exchange).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        CrmSelectChargeManActivity staff = Robolectric.buildActivity(CrmSelectChargeManActivity.class, pick.intent).setup().get();
        RecyclerView list = staff.findViewById(ResourceIds.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(staff.isFinishing());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity shadow = shadowOf(staff);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        shadowOf(detail).receiveResult(pick.intent, shadow.getResultCode(), shadow.getResultIntent());
        String somsak = detail.getString(app.res9.StringResources.crm_charge_man, "Somsak Boonmee");
        waitFor(() -> somsak.contentEquals(owner.getText()));
        assertEquals(somsak, owner.getText().toString());

        // Opened again, the detail shows the stored owner.
        CrmCustomerDetailActivity again = Robolectric.buildActivity(CrmCustomerDetailActivity.class, detail.getIntent()).setup().get();
        TextView stored = again.findViewById(ResourceIds.tv_charge_man);
        waitFor(() -> somsak.contentEquals(stored.getText()));
        assertEquals(somsak, stored.getText().toString());
    }

    @Test
    public void searchFindsStaffByName() throws InterruptedException {
        CrmSearchChargeManActivity search = Robolectric.buildActivity(CrmSearchChargeManActivity.class).setup().get();
        EditText box = search.findViewById(ResourceIds.im_search_et);
        box.setText("wipa");
        // What the keyboard is told: its action key is Search, not the Enter of a multi-line box.
        EditorInfo keyboard = new EditorInfo();
        box.onCreateInputConnection(keyboard);
        assertEquals(0, keyboard.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        assertEquals(EditorInfo.IME_ACTION_SEARCH, keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(ResourceIds.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        search.onSearch("nobody");
        View empty = search.findViewById(ResourceIds.tv_empty_tip);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    /** The CRM customer list's row of the customer, and the detail it opens. */
    static ActivityController<CrmCustomerDetailActivity> openDetail(String title) throws InterruptedException {
        CrmCustomerListActivity customers = Robolectric.buildActivity(CrmCustomerListActivity.class).setup().get();
        RecyclerView rows = customers.indexableLayout.getRecyclerView();
        waitFor(() -> row(rows, title) != null);
        row(rows, title).performClick();
        Intent opened = shadowOf(customers).getNextStartedActivity();
        return Robolectric.buildActivity(CrmCustomerDetailActivity.class, opened).setup();
    }

    private static View row(RecyclerView rows, String title) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(ResourceIds.tv_main_title);
            if (text != null && title.contentEquals(text.getText())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }
}
