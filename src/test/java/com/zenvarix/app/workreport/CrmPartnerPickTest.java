package com.zenvarix.app.workreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvarix.app.workreport.activity.BusinessCrmListAct;
import com.zenvarix.app.workreport.activity.CrmPartnerAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppConfigUtils;

/**
 * The report form's CRM pickers (domestic build): the caller's partners, and the business opportunities with the
 * chosen partner's final user, are loaded from the CRM and the one picked goes back to the form under the form
 * item's tag.
 */
@RunWith(RobolectricTestRunner.class)
public class CrmPartnerPickTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void login() throws InterruptedException {
        StandInSession.login();
    }

    @After
    public void abroadAgain() {
        AppConfigUtils.init(RuntimeEnvironment.getApplication(), true);
    }

    @Test
    public void pickedPartnerGoesBackToTheForm() throws Exception {
        // The CRM lookups are the domestic build's; the abroad build sends no request.
        AppConfigUtils.init(RuntimeEnvironment.getApplication(), false);
        CrmPartnerAct picker = Robolectric.buildActivity(CrmPartnerAct.class,
                new Intent().putExtra("extra_search_tag", "partner")).create().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView_shop);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        StandInSession.waitFor(() -> adapter.getData().size() > 0);

        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);

        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("partner", result.getStringExtra("extra_search_tag"));
        assertEquals("P100", result.getStringExtra("extra_search_selected_no"));
    }

    @Test
    public void pickedBusinessOpportunityGoesBackToTheForm() throws Exception {
        AppConfigUtils.init(RuntimeEnvironment.getApplication(), false);
        BusinessCrmListAct picker = Robolectric.buildActivity(BusinessCrmListAct.class, new Intent()
                .putExtra("extra_search_tag", "business").putExtra("extra_crm_partner_no", "P100")
                .putExtra("customerno", "U100")).create().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView_shop);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        StandInSession.waitFor(() -> adapter.getData().size() > 0);
        // Only the opportunities with this partner's final user are listed.
        assertEquals(1, adapter.getData().size());

        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);

        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("business", result.getStringExtra("extra_search_tag"));
        assertEquals("B100", result.getStringExtra("extra_business_no"));
        assertEquals("U100", result.getStringExtra("extra_customer_no"));
    }
}
