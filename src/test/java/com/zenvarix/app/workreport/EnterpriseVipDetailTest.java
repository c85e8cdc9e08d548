package com.zenvarix.app.workreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brarofen.abroad.start.StandInRule;
import com.zenvarix.app.workreport.activity.EnterpriseVipDetailActivity;
import com.zenvarix.app.workreport.model.EnterpriseCustomerInfo;
import com.zenvarix.dialog.SelectDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.res5.ViewIds;

/**
 * An enterprise VIP customer's detail, as the customer list opens it: the screen reads the customer
 * back from the server, shows a failed verification with the delete action, and a confirmed delete
 * removes the customer and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseVipDetailTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void aFailedCustomerIsRemovedFromItsDetail() throws Exception {
        StandInSession.login();
        EnterpriseCustomerInfo passed = new EnterpriseCustomerInfo();
        passed.enterpriseId = "3";
        passed.verifyStatus = 0;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterpriseVipDetailActivity.class);
        intent.putExtra("enterprise_vip", passed);
        EnterpriseVipDetailActivity detail = Robolectric.buildActivity(EnterpriseVipDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(ViewIds.tv_enterprise_vip_name);
        StandInSession.waitFor(() -> "Cedar Office Supplies".equals(name.getText().toString()));
        assertEquals("Cedar Office Supplies", name.getText().toString());
        assertEquals(detail.getString(app.res5.StringIds.str_vip_verify_failed),
                ((TextView) detail.findViewById(ViewIds.tv_check_status)).getText().toString());
        View delete = detail.findViewById(ViewIds.tv_vip_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());

        delete.performClick();
        ((SelectDialog) ShadowDialog.getLatestDialog()).onItemClick(null, null, 0);
        StandInSession.waitFor(detail::isFinishing);
        assertTrue(detail.isFinishing());
    }
}
