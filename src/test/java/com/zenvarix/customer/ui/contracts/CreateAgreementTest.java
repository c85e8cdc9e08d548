package com.zenvarix.customer.ui.contracts;

import static com.brarofen.abroad.ui.ScreenViews.find;
import static com.brarofen.abroad.ui.ScreenViews.laidOut;
import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.sydetro.customer.model.CustomerBean;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.customer.ui.contracts.search.SingedCustomerSelectActivity;
import com.zenvarix.uicomp.widget.SingleInputView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Creating a tripartite agreement: Create on the agreements screen offers the sub-retailers, a
 * customer's dialog opens the form, which takes a region from the shop's authorized regions, a year
 * from the template and an annual target; the new agreement opens in its detail, showing them, and the
 * in-process list reloads with it. An empty form sends nothing and names the first field missing.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateAgreementTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void anAgreementMadeFromTheTemplateIsListedInProcess() throws Exception {
        StandInSession.login();
        TripartiteProtocolActivity agreements = Robolectric.buildActivity(TripartiteProtocolActivity.class).setup().get();
        // The pager makes its tab pages when laid out.
        laidOut(agreements.findViewById(R.id.viewPager));
        agreements.findViewById(R.id.tv_right).performClick();
        SingedCustomerSelectActivity customers = Robolectric.buildActivity(SingedCustomerSelectActivity.class,
                shadowOf(agreements).getNextStartedActivity()).setup().get();
        RecyclerView rows = ((me.yokeyword.indexablerv.IndexableLayout) customers.findViewById(R.id.indexLayout_customer)).getRecyclerView();
        waitFor(() -> find(laidOut(rows), "Bang Kapi Water Corner") != null);
        rows.findContainingItemView(find(rows, "Bang Kapi Water Corner")).performClick();
        waitFor(() -> customers.getSupportFragmentManager().findFragmentByTag("ContractInfoDialog") != null);
        DialogFragment options = (DialogFragment) customers.getSupportFragmentManager().findFragmentByTag("ContractInfoDialog");
        options.getDialog().findViewById(R.id.btn_input).performClick();

        ProtocolCreateActivity form = Robolectric.buildActivity(ProtocolCreateActivity.class,
                shadowOf(customers).getNextStartedActivity()).setup().get();
        waitFor(() -> form.template != null);
        form.findViewById(R.id.lay_auth_area).performClick();
        AuthSelectAreaActivity area = Robolectric.buildActivity(AuthSelectAreaActivity.class,
                shadowOf(form).getNextStartedActivityForResult().intent).setup().get();
        View regions = area.getWindow().getDecorView();
        waitFor(() -> find(laidOut(regions), "Lat Phrao") != null);
        ((View) find(regions, "Lat Phrao").getParent()).performClick();
        area.findViewById(R.id.tv_right).performClick();

        form.findViewById(R.id.lay_select_year).performClick();
        Dialog years = ShadowDialog.getLatestDialog();
        years.findViewById(R.id.tv_confirm).performClick();
        // The picker handles its button once the queue is idle, 200 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ((SingleInputView) form.findViewById(R.id.lay_input)).setText("120");
        form.findViewById(R.id.btn_submit).performClick();
        waitFor(form::isFinishing);
        assertTrue(form.isFinishing());

        Intent created = shadowOf(form).getNextStartedActivity();
        ContractDetailActivity detail = Robolectric.buildActivity(ContractDetailActivity.class, created).setup().get();
        View shown = detail.getWindow().getDecorView();
        waitFor(() -> find(laidOut(shown), "120") != null);
        assertNotNull(find(shown, "ThailandBangkok：Lat Phrao;"));

        // The in-process tab reloaded on the new agreement.
        View inProcess = agreements.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":0").getView();
        String contractNo = created.getStringExtra("contractNo");
        waitFor(() -> find(laidOut(inProcess), contractNo) != null);
        assertNotNull(find(inProcess, contractNo));
    }

    @Test
    public void anEmptyFormAsksForTheRegionFirst() throws Exception {
        StandInSession.login();
        CustomerBean customer = JSON.parseObject("{\"companyName\":\"Lat Phrao Water Shop\",\"address\":{\"provinceName\":\"Bangkok\"}}",
                CustomerBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProtocolCreateActivity.class)
                .putExtra("extra_customer_bean", customer);
        ProtocolCreateActivity form = Robolectric.buildActivity(ProtocolCreateActivity.class, intent).setup().get();
        waitFor(() -> form.template != null);
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please select Authorized region", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
