package com.zenvarix.app.integral;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.integral.activity.IntegralDetailActivity;
import com.zenvarix.network.ApiClient;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The points history: the signed-in account's ledger grouped by month. */
@RunWith(RobolectricTestRunner.class)
public class IntegralDetailTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void setUp() {
        ApiClient.reset();
    }

    @Test
    public void theLedgerShowsUnderItsMonths() throws Exception {
        final boolean[] done = {false};
        ApiClient.getInstance().loginV1("0812345678", "demo1234", null, 0).enqueue(new OblatixCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                done[0] = true;
            }

            @Override
            public void onFail(String code, String errorMsg, JSONObject data) {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);

        IntegralDetailActivity detail = Robolectric.buildActivity(IntegralDetailActivity.class).setup().get();
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        // two months, three entries, the end footer
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("2026-12", text(list, 0));
        assertEquals("Installed SN1000002", text(list, 1));
        // SN1000002, a water heater, earned its 80 points.
        assertEquals("+80", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_point)).getText().toString());
        assertEquals("2026-11", text(list, 3));
    }

    private static String text(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }
}
