package com.zenvarix.customer.ui.contracts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.start.StandInRule;
import com.sydetro.customer.model.SearchSellData;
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
 * Choosing the sales person an approval goes on to: a name typed into the search bar lists the
 * matching staff from the backend, and the picked one is handed back to the approval screen; a
 * name nobody has shows the no-result text.
 */
@RunWith(RobolectricTestRunner.class)
public class SellerSearchTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void pointAtStandIn() {
        // The backend host moved to this test's stand-in, as after the debug screen's host switch.
        ApiClient.reset();
    }

    private SearchSellAct search(String name) throws InterruptedException {
        SearchSellAct activity = Robolectric.buildActivity(SearchSellAct.class).setup().get();
        EditText input = activity.findViewById(ResourceIds.im_search_et);
        input.setText(name);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View count = activity.findViewById(ResourceIds.tv_result_count);
        View none = activity.findViewById(ResourceIds.tv_no_result);
        long end = System.currentTimeMillis() + 10000;
        while (count.getVisibility() != View.VISIBLE && none.getVisibility() != View.VISIBLE
                && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void pickedSellerIsHandedBack() throws InterruptedException {
        SearchSellAct activity = search("anong");
        RecyclerView list = activity.findViewById(ResourceIds.recycler_sell_search);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        SearchSellData.SearchSellItem seller = shadow.getResultIntent().getParcelableExtra("extra_sell");
        assertEquals("sales02", seller.adminName);
        assertEquals("Anong Dee", seller.realName);
    }

    @Test
    public void nameNobodyHasShowsNoResult() throws InterruptedException {
        SearchSellAct activity = search("nobody");
        assertEquals(View.VISIBLE, activity.findViewById(ResourceIds.tv_no_result).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ResourceIds.bgarefresh_search).getVisibility());
    }
}
