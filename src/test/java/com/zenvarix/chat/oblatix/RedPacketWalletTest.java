package com.zenvarix.chat.oblatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.start.StandInRule;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.RedPackService;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;

/**
 * The wallet the red packet screens call (RedPackService through RetrofitManager and
 * OblatixCallBack) on the stand-in: a wallet without a payment password can't send, and the
 * password is set only with the SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketWalletTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private final String[] answer = new String[2];
    private JSONObject data;

    private void call(Call<BaseResult> call) throws InterruptedException {
        answer[0] = null;
        answer[1] = null;
        call.enqueue(new OblatixCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                data = result;
                answer[0] = "ok";
            }

            @Override
            public void onFail(String code, String errorMsg, JSONObject result) {
                answer[0] = "fail";
                answer[1] = code;
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (answer[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the stand-in", answer[0] != null);
    }

    @Test
    public void sendingNeedsAPasswordAndThePasswordNeedsTheSmsCode() throws Exception {
        RedPackService service = RetrofitManager.getInstance()
                .createService(ServerUrlConfig.getPocketApiUrl(), RedPackService.class);

        call(service.getbalance("demo", ""));
        assertEquals("ok", answer[0]);
        assertEquals(0, data.getIntValue("hasPwd"));
        assertEquals("200.00", data.getString("amount"));

        call(service.sendredpacket("demo", "team1", "Team", "10.00", "2", "hash", "wishes", 0));
        assertEquals("90102", answer[1]);

        call(service.sendsms("demo"));
        assertEquals("ok", answer[0]);
        call(service.setpwd("demo", "not-the-code", "hash"));
        assertEquals("fail", answer[0]);

        call(service.getbalance("demo", ""));
        assertEquals(0, data.getIntValue("hasPwd"));
    }
}
