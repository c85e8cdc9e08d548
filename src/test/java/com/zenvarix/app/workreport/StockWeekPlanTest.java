package com.zenvarix.app.workreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.ScreenViews;
import com.zenvarix.app.workreport.activity.StockWeekPlanAct;
import com.zenvarix.app.workreport.activity.StockWeekPlanCustomerSearchAct;
import com.zenvarix.app.workreport.activity.StockWeekPlanCustomerSelectAct;
import com.zenvarix.app.workreport.activity.StockWeekPlanEditAct;
import com.zenvarix.app.workreport.model.PartnerInfo;
import com.zenvarix.wedgit.SearchBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/**
 * Weekly stock plan: a customer picked in the editor with its amount is submitted and the week's
 * plan lists it back with the sum; the picker's search says when it finds nothing and finds a
 * customer by its name, listed under its count; a plan without customers is not submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class StockWeekPlanTest {

    @Rule
    public StandInRule standIn = new StandInRule();


    @Before
    public void login() throws InterruptedException {
        StandInSession.login();
    }

    @Test
    public void plannedCustomerIsSubmittedAndListedBack() throws Exception {
        // Created only: BaseActivity.onResume calls Umeng's agent, which Robolectric can't load.
        StockWeekPlanAct plan = Robolectric.buildActivity(StockWeekPlanAct.class,
                new Intent().putExtra("pageType", 1)).create().get();
        Intent editIntent = shadowOf(plan).getNextStartedActivity();
        assertEquals(StockWeekPlanEditAct.class.getName(), editIntent.getComponent().getClassName());

        StockWeekPlanEditAct edit = Robolectric.buildActivity(StockWeekPlanEditAct.class, editIntent).create().get();
        edit.findViewById(R.id.layout_customer).performClick();
        Intent pickIntent = shadowOf(edit).getNextStartedActivity();
        assertEquals(StockWeekPlanCustomerSelectAct.class.getName(), pickIntent.getComponent().getClassName());
        StockWeekPlanCustomerSelectAct picker = Robolectric.buildActivity(StockWeekPlanCustomerSelectAct.class, pickIntent).setup().get();
        RecyclerView partners = picker.findViewById(R.id.recycler_view);
        StandInSession.waitFor(() -> partners.getAdapter() != null && partners.getAdapter().getItemCount() > 1);
        partners.measure(0, 0);
        partners.layout(0, 0, 1080, 1920);
        partners.getChildAt(0).performClick();
        assertEquals("P100", ((PartnerInfo) shadowOf(picker).getResultIntent().getParcelableExtra("extra_select_data")).getPartnerNo());
        shadowOf(edit).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        ((EditText) edit.findViewById(R.id.et_stock_output_amount)).setText("12.5");
        edit.findViewById(R.id.tv_save).performClick();
        assertTrue(edit.isFinishing());

        shadowOf(plan).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals("12.50(×10,000)", ((TextView) plan.findViewById(R.id.tv_total_amount)).getText().toString());
        plan.findViewById(R.id.tv_commit).performClick();
        StandInSession.waitFor(plan::isFinishing);
        assertTrue("the plan was not accepted", plan.isFinishing());

        StockWeekPlanAct view = Robolectric.buildActivity(StockWeekPlanAct.class).create().get();
        TextView total = view.findViewById(R.id.tv_total_amount);
        StandInSession.waitFor(() -> total.getText().length() > 0);
        assertEquals("12.50", total.getText().toString());
        RecyclerView rows = view.findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void pickerSearchFindsACustomer() throws Exception {
        StockWeekPlanAct plan = Robolectric.buildActivity(StockWeekPlanAct.class,
                new Intent().putExtra("pageType", 1)).create().get();
        StockWeekPlanEditAct edit = Robolectric.buildActivity(StockWeekPlanEditAct.class,
                shadowOf(plan).getNextStartedActivity()).create().get();
        edit.findViewById(R.id.layout_customer).performClick();
        StockWeekPlanCustomerSelectAct picker = Robolectric.buildActivity(StockWeekPlanCustomerSelectAct.class,
                shadowOf(edit).getNextStartedActivity()).setup().get();
        StandInSession.waitFor(() -> picker.findViewById(R.id.tv_search) != null);
        ScreenViews.tap(picker.findViewById(R.id.tv_search));
        shadowOf(Looper.getMainLooper()).idle();
        Intent searchIntent = shadowOf(picker).getNextStartedActivity();
        assertEquals(StockWeekPlanCustomerSearchAct.class.getName(), searchIntent.getComponent().getClassName());

        StockWeekPlanCustomerSearchAct search = Robolectric.buildActivity(StockWeekPlanCustomerSearchAct.class, searchIntent).setup().get();
        TextView noResult = search.findViewById(R.id.tv_no_result);
        ((EditText) search.findViewById(R.id.im_search_et)).setText("Nowhere");
        ScreenViews.tap(search.findViewById(R.id.im_add_member_search));
        StandInSession.waitFor(() -> noResult.isShown());
        assertEquals("No results", noResult.getText().toString());

        ((EditText) search.findViewById(R.id.im_search_et)).setText("Chiang");
        ScreenViews.tap(search.findViewById(R.id.im_add_member_search));
        StandInSession.waitFor(() -> ScreenViews.find(search.findViewById(R.id.recycler_customer), "Chiang Mai Appliances") != null);
        // Above the found customer the list shows its count, not a second search bar.
        assertFalse(noResult.isShown());
        assertNotNull(ScreenViews.find(search.findViewById(R.id.recycler_customer), "1 results"));
        assertNull(ScreenViews.find(search.findViewById(R.id.recycler_customer), SearchBar.class));
        ScreenViews.tap(ScreenViews.find(search.findViewById(R.id.recycler_customer), "Chiang Mai Appliances"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("P200", ((PartnerInfo) shadowOf(search).getResultIntent().getParcelableExtra("extra_select_data")).getPartnerNo());
    }

    @Test
    public void emptyPlanIsNotSubmitted() {
        StockWeekPlanAct plan = Robolectric.buildActivity(StockWeekPlanAct.class,
                new Intent().putExtra("pageType", 1)).create().get();

        plan.findViewById(R.id.tv_commit).performClick();

        assertEquals("Please add a plan first", ShadowToast.getTextOfLatestToast());
        assertTrue(!plan.isFinishing());
    }

}
