package com.zenvarix.customer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.zenvarix.app.workreport.StandInSession;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.server.StandInServer;

/**
 * Stock out by serial number: the records list of a customer opens the scan screen, scanned
 * serials gather under their product, the submitted record shows in the list. A later page of the
 * list that fails is asked for again by the next load-more.
 */
@RunWith(RobolectricTestRunner.class)
public class StockRecordTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void scannedSerialsGoOutAndShowInTheRecords() throws Exception {
        StoreRecordListAct list = openList("C-100");
        StandInSession.waitFor(() -> list.findViewById(R.id.lay_no_data).getVisibility() == View.VISIBLE);

        list.findViewById(R.id.tv_right).performClick();
        OutStoreRecordAct out = Robolectric.buildActivity(OutStoreRecordAct.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        scan(out, "SN1000001");
        scan(out, "SN1000002");
        scan(out, "SN1000002");
        assertEquals(1, out.records.size());
        assertEquals("2", out.records.get(0).good_num);

        out.findViewById(R.id.tv_right).performClick();
        out.confirmDialog.findViewById(R.id.tv_ok).performClick();
        StandInSession.waitFor(out::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(out).getResultCode());

        list.onActivityResult(1, Activity.RESULT_OK, null);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        StandInSession.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, list.findViewById(R.id.lay_no_data).getVisibility());
        assertEquals("2", list.histories.get(0).num);
        assertEquals("Water purifier R5", list.histories.get(0).record_list.get(0).good_name);
    }

    @Test
    public void aSerialGoesOutOnceAndAnUnknownOneIsNotAdded() throws Exception {
        OutStoreRecordAct first = openScan("C-200");
        scan(first, "SN9999999");
        assertTrue(first.records.isEmpty());
        assertFalse(first.findViewById(R.id.tv_right).isEnabled());
        scan(first, "SN1000003");
        first.findViewById(R.id.tv_right).performClick();
        first.confirmDialog.findViewById(R.id.tv_ok).performClick();
        StandInSession.waitFor(first::isFinishing);

        OutStoreRecordAct second = openScan("C-200");
        scan(second, "SN1000003");
        second.findViewById(R.id.tv_right).performClick();
        second.confirmDialog.findViewById(R.id.tv_ok).performClick();
        StandInSession.waitFor(() -> false);
        assertFalse(second.isFinishing());
        assertEquals(1, second.records.size());
    }

    @Test
    public void aFailedLaterPageIsAskedForAgain() throws Exception {
        // Every page says more records follow; the first request for the second page fails.
        StandInServer.Endpoint records = standIn.server().endpoint("customer/outbound-data/get-list");
        List<String> pages = new CopyOnWriteArrayList<>();
        standIn.server().on("customer/outbound-data/get-list", request -> {
            pages.add(request.param("page"));
            if (pages.size() == 2) {
                return StandInServer.fail("1", "Busy");
            }
            JSONObject answer = (JSONObject) records.handle(request);
            answer.getJSONObject("data").put("total", 45);
            return answer;
        });
        StoreRecordListAct list = openList("C-100");
        StandInSession.waitFor(() -> list.total == 45);
        BGARefreshLayout refresh = list.findViewById(R.id.bga_refresh_layout);
        refresh.beginLoadingMore();
        // The footer goes 300 ms after the failure, and the list may load more again.
        StandInSession.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return pages.size() == 2 && !refresh.isLoadingMore();
        });
        refresh.beginLoadingMore();
        StandInSession.waitFor(() -> pages.size() == 3);
        assertEquals("2", pages.get(2));
    }

    private static StoreRecordListAct openList(String customerNo) {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/customer/storerecordList")
                .withString("intent_record_type", "2")
                .withString("intent_customer_no", customerNo)
                .withBoolean("intent_record_editable", true)
                .navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(StoreRecordListAct.class, started).setup().get();
    }

    private static OutStoreRecordAct openScan(String customerNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OutStoreRecordAct.class)
                .putExtra("extra_customer_no", customerNo);
        ActivityController<OutStoreRecordAct> controller = Robolectric.buildActivity(OutStoreRecordAct.class, intent);
        return controller.setup().get();
    }

    /** A serial read by the camera, and the backend's answer to it. */
    private static void scan(OutStoreRecordAct screen, String serial) throws Exception {
        int before = screen.records.isEmpty() ? 0 : totalOf(screen);
        screen.onBarcodeDecoded(new Result(serial, null, null, BarcodeFormat.CODE_128), null);
        StandInSession.waitFor(() -> !screen.records.isEmpty() && totalOf(screen) > before);
    }

    private static int totalOf(OutStoreRecordAct screen) {
        int total = 0;
        for (int i = 0; i < screen.records.size(); i++) {
            total += Integer.parseInt(screen.records.get(i).good_num);
        }
        return total;
    }
}
