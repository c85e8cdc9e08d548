package com.zenvarix.app.workreport.activity;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.start.StandInRule;
import com.zenvarix.event.InvoiceEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.res5.ViewIds;

/**
 * The invoice company search (/work/search_enterprise): a name of 4 or more characters lists the
 * matching companies from the backend; picking one fetches its invoice details by credit code and
 * hands them back; a shorter name is refused before any request.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchEnterpriseForInvoiceTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private InvoiceEvent received;

    @Subscribe
    public void onInvoice(InvoiceEvent event) {
        received = event;
    }

    private static SearchEnterpriseForInvoiceActivity open(int fromType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchEnterpriseForInvoiceActivity.class);
        intent.putExtra("from_type", fromType);
        return Robolectric.buildActivity(SearchEnterpriseForInvoiceActivity.class, intent).setup().get();
    }

    @Test
    public void searchingAndPickingACompanyHandsBackItsInvoiceDetails() throws Exception {
        EventBus.getDefault().register(this);
        try {
            final SearchEnterpriseForInvoiceActivity activity = open(0);
            TextView search = activity.findViewById(ViewIds.tv_search_right);
            assertFalse(search.isClickable());

            activity.searchInput.setText("Acm");
            assertTrue(search.isClickable());
            search.performClick();
            assertEquals(activity.getString(app.res5.StringIds.str_search_invoice_limit_hint), ShadowToast.getTextOfLatestToast());

            activity.searchInput.setText("acme");
            search.performClick();
            final RecyclerView list = activity.recyclerView;
            waitFor(() -> list.getAdapter().getItemCount() > 0);
            assertEquals(2, list.getAdapter().getItemCount());
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            View second = list.getLayoutManager().findViewByPosition(1);
            assertEquals("Acme Water Systems", ((TextView) second.findViewById(ViewIds.item_enterprise_name)).getText().toString());

            second.findViewById(ViewIds.item_content).performClick();
            waitFor(() -> received != null);
            assertEquals("91350200MA0000002B", received.invoice.invoiceTax);
            assertEquals("6222000000000002", received.invoice.account);
            assertTrue(activity.isFinishing());

            final SearchEnterpriseForInvoiceActivity none = open(0);
            none.searchInput.setText("nobody here");
            none.rightButton.performClick();
            waitFor(() -> none.noMatchView.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, none.recyclerView.getVisibility());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
