package com.brivirel.message;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.OblatixCallBack;

import retrofit2.Call;

/**
 * Runs one request through OblatixCallBack and waits for its answer on the main looper.
 */
public final class StandInCall {
    public boolean ok;
    public String code;
    public JSONObject data;

    public static StandInCall run(Call<BaseResult> call) throws InterruptedException {
        final StandInCall result = new StandInCall();
        final boolean[] done = {false};
        call.enqueue(new OblatixCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                result.ok = true;
                result.data = data;
                done[0] = true;
            }

            @Override
            public void onFail(String code, String errorMsg, JSONObject data) {
                result.code = code;
                done[0] = true;
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (!done[0] && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the stand-in", done[0]);
        return result;
    }
}
