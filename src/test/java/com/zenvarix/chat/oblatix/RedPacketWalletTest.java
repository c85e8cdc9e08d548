package com.zenvarix.chat.oblatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.start.StandInRule;
import com.brivirel.message.StandInCall;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.RedPackService;
import com.zalterel.brivirel.networklib.RetrofitManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The wallet the red packet screens call (RedPackService through RetrofitManager and
 * OblatixCallBack) on the stand-in: a wallet without a payment password can't send, and the
 * password is set only with the SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketWalletTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void sendingNeedsAPasswordAndThePasswordNeedsTheSmsCode() throws Exception {
        RedPackService service = RetrofitManager.getInstance()
                .createService(ServerUrlConfig.getPocketApiUrl(), RedPackService.class);

        JSONObject balance = StandInCall.run(service.getbalance("demo", "")).data;
        assertEquals(0, balance.getIntValue("hasPwd"));
        assertEquals("200.00", balance.getString("amount"));

        assertEquals("90102", StandInCall.run(
                service.sendredpacket("demo", "team1", "Team", "10.00", "2", "hash", "wishes", 0)).code);

        assertTrue(StandInCall.run(service.sendsms("demo")).ok);
        assertEquals("90101", StandInCall.run(service.setpwd("demo", "not-the-code", "hash")).code);
        assertEquals(0, StandInCall.run(service.getbalance("demo", "")).data.getIntValue("hasPwd"));
    }
}
