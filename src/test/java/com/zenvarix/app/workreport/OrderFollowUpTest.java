package com.zenvarix.app.workreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.zalterel.brivirel.networklib.TokenManager;
import com.zenvarix.app.workreport.activity.OrderFollowUpAct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiClientManager;

/**
 * Order follow-up: a logged-in salesperson sees today's sales against the day's target and one
 * row per followed partner; without a session the figures stay hidden behind the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFollowUpTest {

    @Rule
    public StandInRule standIn = new StandInRule();


    @Test
    public void followUpShowsTodaysSalesPerPartner() throws Exception {
        StandInSession.login();
        OrderFollowUpAct act = open();
        StandInSession.waitFor(() -> !text(act, R.id.tv_today_date).isEmpty());

        assertEquals("1,500.00", text(act, R.id.tv_today_actual_amount));
        assertEquals("Target 45,000.00", text(act, R.id.tv_this_month_aim_amount));
        assertEquals(View.VISIBLE, act.findViewById(R.id.layout_table_top).getVisibility());
        RecyclerView rows = act.findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Bangkok Home Store", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_customer_name)).getText().toString());
        assertEquals("4%", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_complete_rate)).getText().toString());
    }

    @Test
    public void withoutSessionTheTableStaysHidden() throws Exception {
        TokenManager.getInstance().removeAllToken();
        OrderFollowUpAct act = open();
        // The refusal leaves the screen as it was created.
        StandInSession.waitFor(() -> false);

        assertEquals(View.GONE, act.findViewById(R.id.layout_table_top).getVisibility());
        assertEquals(0, ((RecyclerView) act.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }


    private OrderFollowUpAct open() throws InterruptedException {
        ApiClientManager.clearAll();
        // Created only: BaseActivity.onResume calls Umeng's agent, which Robolectric can't load.
        return Robolectric.buildActivity(OrderFollowUpAct.class).create().get();
    }

    private static String text(OrderFollowUpAct act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

}
