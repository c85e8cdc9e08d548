package com.zenvarix.dorlerex.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.sydetro.login.model.UserInfo;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.customer.bean.CountryBean;
import com.zenvarix.network.ApiClient;

import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The country picker of the company form (route /customer/codeselect): the signed-in account's
 * countries load from the backend, the search screen narrows them by name and the picked country
 * goes back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryPickerTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void aSearchedCountryIsPicked() throws Exception {
        JSONObject[] user = {null};
        ApiClient.reset();
        ApiClient.getInstance().loginV1("0812345678", "demo1234", null, 0).enqueue(new OblatixCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                user[0] = data;
            }

            @Override
            public void onFail(String code, String errorMsg, JSONObject data) {
            }
        });
        waitFor(() -> user[0] != null);
        SessionManager.getInstance().setUserInfo(JSON.toJavaObject(user[0], UserInfo.class));

        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/customer/codeselect").navigation(app);
        CountrySelectActivity select = Robolectric.buildActivity(CountrySelectActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView countries = select.findViewById(R.id.recycler_view);
        waitFor(() -> countries.getAdapter().getItemCount() == 6);

        select.findViewById(R.id.layout_search).performClick();
        Intent toSearch = shadowOf(select).getNextStartedActivityForResult().intent;
        CountrySearchActivity search = Robolectric.buildActivity(CountrySearchActivity.class, toSearch).setup().get();
        search.onSearch("VIET");
        ListView results = search.findViewById(R.id.listview_searchresult);
        assertEquals(1, results.getAdapter().getCount());
        results.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());

        shadowOf(select).receiveResult(toSearch, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        CountryBean picked = shadowOf(select).getResultIntent().getParcelableExtra("country_select");
        assertEquals("Vietnam", picked.country);
        assertEquals("84", picked.code);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
