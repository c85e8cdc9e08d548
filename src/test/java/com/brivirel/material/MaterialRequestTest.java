package com.brivirel.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.start.StandInRule;
import com.brivirel.material.bean.CardBean;
import com.brivirel.material.bean.MaterialListBean;
import com.brivirel.material.service.MaterialApiService;
import com.brivirel.message.StandInCall;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.util.MultPartUtil;
import com.zenvarix.network.ApiClient;
import com.zenvarix.uicomp.model.MaterialShareV3Bean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.material.MaterialApiClient;
import retrofit2.Call;

/**
 * The material library and the business card through the app's MaterialApiService on the
 * stand-in: the list filtered by tag and sorted by downloads, a share counted with the day's
 * reward, and the card created, refused a second time, read back and modified.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialRequestTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private String failCode;
    private JSONObject data;

    @Before
    public void setUp() throws Exception {
        ApiClient.reset();
        MaterialApiClient.getInstance().clear();
        call(ApiClient.getInstance().loginV1("0812345678", "demo1234", null, 0));
        assertNull(failCode);
    }

    private void call(Call<BaseResult> request) throws InterruptedException {
        StandInCall answer = StandInCall.run(request);
        failCode = answer.ok ? null : answer.code;
        data = answer.data;
    }

    private Call<BaseResult> saveCard(boolean create, String show, String company, String way) {
        Map<String, String> params = new HashMap<>();
        params.put("isShow", show);
        params.put("contactCompanyName", company);
        params.put("contactWay", way);
        MaterialApiService service = FileUploadManager.createServiceWithTokenCheck(MaterialApiClient.getInstance().getBaseUrl(), MaterialApiService.class);
        ArrayList<FileUploadManager.FileInfoBean> files = new ArrayList<>();
        return create ? service.businessCardCreate(MultPartUtil.getParts(params, files))
                : service.businessCardModify(MultPartUtil.getParts(params, files));
    }

    @Test
    public void listIsFilteredByTagSortedByDownloadsAndASharePaysTheDaysReward() throws Exception {
        MaterialApiService service = MaterialApiClient.getInstance().getService();
        call(service.getListToApp(1, 10, 1, "T1"));
        MaterialListBean page = JSON.toJavaObject(data, MaterialListBean.class);
        assertEquals(2, page.total);
        assertEquals("M1002", page.list.get(0).materialNo);
        assertEquals("M1003", page.list.get(1).materialNo);
        assertTrue(page.shareConfig.isShowShareBtn());

        call(service.updateShareCount("M1003"));
        MaterialShareV3Bean shared = JSON.toJavaObject(data, MaterialShareV3Bean.class);
        assertEquals(1, shared.shareStat.count);
        assertEquals(5, shared.shareStat.amount);
        assertTrue(shared.shareStat.isShowIntegralDialog());

        call(service.updateShareCount("no-such-material"));
        assertEquals("-1", failCode);
    }

    @Test
    public void cardIsCreatedOnceReadBackAndModified() throws Exception {
        MaterialApiService service = MaterialApiClient.getInstance().getService();
        call(service.businessCardDetail());
        assertNull(data);

        call(saveCard(true, "1", "", "0812345678"));
        assertEquals("-1", failCode);

        call(saveCard(true, "1", "Demo Trading", "0812345678"));
        assertNull(failCode);
        call(saveCard(true, "1", "Demo Trading", "0812345678"));
        assertEquals("-1", failCode);

        call(saveCard(false, "0", "Demo Trading Co.", "0812345678"));
        call(service.businessCardDetail());
        CardBean card = JSON.toJavaObject(data, CardBean.class);
        assertEquals("Demo Trading Co.", card.contactCompanyName);
        assertFalse(card.isShow);
    }
}
