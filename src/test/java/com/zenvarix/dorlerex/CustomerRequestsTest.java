package com.zenvarix.dorlerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.start.StandInRule;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zenvarix.network.AbroadService;
import com.zenvarix.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Call;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The requests the customer screens rest on, through the app's network stack against the
 * stand-in: the company form's create, the customer list with its filters, a customer's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerRequestsTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private JSONObject data;
    /** The failing answer's code and message. */
    private String failCode;

    @Before
    public void setUp() {
        ApiClient.reset();
    }

    @Test
    public void aCreatedCustomerIsListedByItsCountryAndShowsItsDetail() throws Exception {
        call(upload().createCompanyCustomer(form("Acme Trading", "{\"countryNo\":\"DE\",\"countryName\":\"Germany\"}")));
        assertEquals(null, failCode);
        String code = data.getString("partnerCode");
        call(upload().createCompanyCustomer(form("Bolt Ltd", "{\"countryNo\":\"FR\",\"countryName\":\"France\"}")));

        call(ApiClient.getInstance().getCustomerList("", "", "DE", "", ""));
        assertEquals(1, data.getJSONArray("list").size());
        assertEquals("Acme Trading", data.getJSONArray("list").getJSONObject(0).getString("partnerName"));
        // The two countries and the seeded partners' Thailand.
        call(ApiClient.getInstance().getFilterCondition());
        assertEquals(3, data.getJSONArray("regionList").size());

        call(ApiClient.getInstance().getCustomerDetail(code));
        assertEquals("Germany", data.getJSONObject("address").getString("countryName"));
    }

    @Test
    public void aCustomerWithoutANameOrAnUnknownCodeIsRefused() throws Exception {
        call(upload().createCompanyCustomer(form(" ", "{}")));
        assertEquals("-1 Please enter the company name", failCode);
        call(ApiClient.getInstance().getCustomerDetail("P404"));
        assertEquals("-1 No such customer", failCode);
    }

    /** The company form sends its multipart request through the upload client. */
    private static AbroadService upload() {
        return FileUploadManager.createServiceWithTokenCheck(EnvironmentCnf.getInstance().getAbroadUrl(), AbroadService.class);
    }

    private static List<MultipartBody.Part> form(String name, String address) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("partnerName", name));
        parts.add(MultipartBody.Part.createFormData("address", address));
        return parts;
    }

    private void call(Call<BaseResult> call) throws InterruptedException {
        final boolean[] done = {false};
        data = null;
        call.enqueue(new OblatixCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                data = result;
                done[0] = true;
            }

            @Override
            public void onFail(String code, String errorMsg, JSONObject result) {
                failCode = code + " " + errorMsg;
                done[0] = true;
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (!done[0] && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the stand-in", done[0]);
    }
}
