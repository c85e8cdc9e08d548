package com.brarofen.abroad.ui.incentive;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.R;
import com.brarofen.abroad.model.SaleActStatisticBean;
import com.brarofen.abroad.start.StandInRule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.network.ApiClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import event.SaleRecordRefreshEvent;

/**
 * The campaign statistics page: devices counted per product. A sales record submitted with its
 * voucher (as the voucher upload sends it) shows once the record refresh event arrives.
 */
@RunWith(RobolectricTestRunner.class)
public class SaleStatisticsTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void aSubmittedRecordIsCountedPerProduct() throws Exception {
        StandInSession.login();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SaleActStatisticFragment statistics = new SaleActStatisticFragment();
        Bundle arguments = new Bundle();
        arguments.putString("extra_activity_uuid", "sale-2026q4");
        statistics.setArguments(arguments);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, statistics).commitNow();
        BaseQuickAdapter rows = (BaseQuickAdapter) ((RecyclerView) host.findViewById(R.id.recycler_view)).getAdapter();
        TextView total = rows.getHeaderLayout().findViewById(R.id.tv_header);
        StandInSession.waitFor(() -> total.getText().length() > 0);
        assertEquals("Devices in total: 0", total.getText().toString());

        boolean[] saved = {false};
        ApiClient.getService().createScanProductsRecord("sale-2026q4",
                "[{\"serialNumber\":\"SN1000007\"},{\"serialNumber\":\"SN1000008\"}]", "[\"f1\"]")
                .enqueue(new OblatixCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        saved[0] = true;
                    }

                    @Override
                    public void onFail(String code, String message, JSONObject data) {
                    }
                });
        StandInSession.waitFor(() -> saved[0]);
        EventBus.getDefault().post(new SaleRecordRefreshEvent());
        StandInSession.waitFor(() -> total.getText().toString().endsWith(": 2"));

        assertEquals("Devices in total: 2", total.getText().toString());
        assertEquals(2, rows.getData().size());
        SaleActStatisticBean.ActStatisticBean first = (SaleActStatisticBean.ActStatisticBean) rows.getData().get(0);
        assertEquals("AC-1200 air conditioner", first.materialName);
        assertEquals("1", first.deviceCountStr);
    }
}
