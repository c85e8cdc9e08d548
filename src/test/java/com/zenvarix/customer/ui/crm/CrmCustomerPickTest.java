package com.zenvarix.customer.ui.crm;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.sydetro.customer.model.CustomerBean;
import com.sydetro.customer.service.CustomerExportService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Picking a CRM customer through the customer module's service (/customer/export_service), as
 * other screens ask for one: the retail customers are offered, one whose information is not
 * complete can't be picked, a complete one goes back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class CrmCustomerPickTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void onlyACompleteCustomerIsHandedBack() throws Exception {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ((CustomerExportService) ARouter.getInstance().build("/customer/export_service").navigation())
                .requestExportPermissions(caller, new int[]{3});
        CrmCustomerSelectActivity picker = Robolectric.buildActivity(CrmCustomerSelectActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView rows = ((me.yokeyword.indexablerv.IndexableLayout) picker.findViewById(R.id.indexLayout_customer)).getRecyclerView();
        waitFor(() -> row(rows, "Thonburi Appliances") != null);

        row(rows, "Thonburi Appliances").performClick();
        assertFalse(picker.isFinishing());
        row(rows, "Lat Phrao Water Shop").performClick();
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        CustomerBean picked = shadow.getResultIntent().getParcelableExtra("extra_crm_customer_select");
        assertEquals("C1001", picked.customerNo);
    }

    private static View row(RecyclerView rows, String title) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(R.id.tv_main_title);
            if (text != null && title.contentEquals(text.getText())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }
}
