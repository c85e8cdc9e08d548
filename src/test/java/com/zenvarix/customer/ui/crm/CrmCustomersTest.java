package com.zenvarix.customer.ui.crm;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.ScreenViews;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The CRM customers: the list shows the customers the backend holds and its filter their regions (a
 * district picked narrows the list to the customers there), its search finds one by name, and the
 * customer picked there opens on its detail page with its company, contact, business opportunity in
 * progress and figures. A tag picked on its label screen shows on its label row, and its
 * information entry shows the company's information. Its moments show their content.
 */
@RunWith(RobolectricTestRunner.class)
public class CrmCustomersTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void aSearchedCustomerOpensOnItsDetail() throws Exception {
        CrmCustomerListActivity list = Robolectric.buildActivity(CrmCustomerListActivity.class).setup().get();
        RecyclerView rows = list.indexableLayout.getRecyclerView();
        waitFor(() -> titles(rows).size() == 5);
        assertTrue(titles(rows).contains("Siam Hotel Group"));
        list.findViewById(R.id.iv_filter).performClick();
        waitFor(() -> CreateCrmCustomerTest.row(list.selectRecycler, "Tianhe") != null);
        assertNotNull(CreateCrmCustomerTest.row(list.selectRecycler, "Guangdong"));
        // A district picked and confirmed narrows the list to the customers there.
        CreateCrmCustomerTest.row(list.selectRecycler, "Tianhe").findViewById(R.id.tv_filter_name).performClick();
        list.assistantButton.getChildAt(1).performClick();
        waitFor(() -> titles(rows).size() == 1);
        assertEquals(List.of("Siam Hotel Group"), titles(rows));

        list.findViewById(R.id.tv_search).performClick();
        CrmCustomerSearchActivity search = Robolectric.buildActivity(CrmCustomerSearchActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ((TextView) search.findViewById(R.id.et_search)).setText("Hotel");
        RecyclerView found = search.findViewById(R.id.recycler_view);
        assertEquals(search.getString(R.string.search_result_count_with_bracket, 1),
                ((TextView) search.findViewById(R.id.tv_count)).getText().toString());
        found.measure(0, 0);
        found.layout(0, 0, 1080, 1920);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent toDetail = shadowOf(search).getNextStartedActivity();
        assertEquals("C1004", toDetail.getStringExtra("customerno"));
        CrmCustomerDetailActivity detail = Robolectric.buildActivity(CrmCustomerDetailActivity.class, toDetail).setup().get();
        TextView contact = detail.findViewById(R.id.tv_customer_name);
        waitFor(() -> "Nok Jai".contentEquals(contact.getText()));
        assertEquals("Nok Jai", contact.getText().toString());
        assertEquals("Siam Hotel Group", ((TextView) detail.findViewById(R.id.tv_company_name)).getText().toString());
        RecyclerView business = detail.findViewById(R.id.rv_business);
        waitFor(() -> CreateCrmCustomerTest.row(business, "Hotel water heaters") != null);
        assertNotNull(CreateCrmCustomerTest.row(business, "Survey"));
        RecyclerView figures = detail.findViewById(R.id.rv_statistic);
        waitFor(() -> CreateCrmCustomerTest.row(figures, "Opportunities in progress") != null);
        assertNotNull(CreateCrmCustomerTest.row(detail.findViewById(R.id.rv_entrance), "Business opportunities"));
    }

    @Test
    public void aTagPickedForTheCustomerShowsOnItsDetail() throws Exception {
        ActivityController<CrmCustomerDetailActivity> screen = ChangeOwnerTest.openDetail("Siam Hotel Group");
        CrmCustomerDetailActivity detail = screen.get();
        // The list opened without an error.
        assertNull(ShadowToast.getTextOfLatestToast());
        View labels = detail.findViewById(R.id.layout_label);
        waitFor(labels::hasOnClickListeners);
        labels.performClick();
        ShadowActivity.IntentForResult toLabels = shadowOf(detail).getNextStartedActivityForResult();
        CrmCustomerLabelActivity labelScreen = Robolectric.buildActivity(CrmCustomerLabelActivity.class, toLabels.intent).setup().get();
        RecyclerView tags = labelScreen.findViewById(R.id.rv_list);
        waitFor(() -> CreateCrmCustomerTest.row(tags, "Key account") != null);
        assertEquals(3, tags.getAdapter().getItemCount());
        CreateCrmCustomerTest.row(tags, "Key account").performClick();
        labelScreen.findViewById(R.id.tv_right).performClick();
        waitFor(labelScreen::isFinishing);
        assertTrue(labelScreen.isFinishing());

        // Back on the detail, which reloads, the tag shows on its label row.
        screen.pause().stop().restart().start().resume();
        waitFor(() -> ScreenViews.find(labels, "Key account") != null);
        assertNotNull(ScreenViews.find(labels, "Key account"));

        // Its information entry shows the company's information.
        RecyclerView entrances = detail.findViewById(R.id.rv_entrance);
        waitFor(() -> CreateCrmCustomerTest.row(entrances, "Customer information") != null);
        CreateCrmCustomerTest.row(entrances, "Customer information").performClick();
        CrmCustomerDetailInfoActivity info = Robolectric.buildActivity(CrmCustomerDetailInfoActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        TextView address = info.findViewById(R.id.edt_address);
        waitFor(() -> address.getText().length() > 0);
        assertEquals("88 Tianhe Road", address.getText().toString());
    }

    @Test
    public void aCustomersMomentsShowTheirContent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerMomentActivity.class)
                .putExtra("extra_customerno", "C1004");
        CustomerMomentActivity moments = Robolectric.buildActivity(CustomerMomentActivity.class, intent).setup().get();
        RecyclerView rows = moments.findViewById(R.id.recycler_view);
        waitFor(() -> CreateCrmCustomerTest.row(rows, "Asked for a quote on hotel water heaters") != null);
        assertNotNull(CreateCrmCustomerTest.row(rows, "Nok Jai"));
    }

    private static List<String> titles(RecyclerView rows) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.tv_main_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }
}
