package com.zalterel.rnlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.start.StandInRule;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableNativeMap;
import com.zalterel.dblib.dao.HotUpdate;
import com.zalterel.rnlib.bean.RNUpdateInfoBean;
import com.zalterel.rnlib.bean.RNUpdateState;
import com.zalterel.rnlib.update.RNFileUtil;
import com.zalterel.rnlib.update.RNUpdateLoadingActivity;
import com.zalterel.rnlib.update.RNUpdatePresenter;
import com.zalterel.rnlib.update.RNVersionUntil;
import com.zenvarix.app.workreport.StandInSession;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import standin.server.HotUpdateEndpoints;

/**
 * The React Native host: a page's calls to BriviRelModule reach the backend (the stand-in) and
 * come back to its callbacks; a page that mounts clears the load count its opening raised; a
 * forced bundle update sends the page through the update screen, whose retry downloads the
 * published bundle, keeps it and opens the page on it.
 */
@RunWith(RobolectricTestRunner.class)
public class RNHostTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @After
    public void tearDown() {
        RNUpdatePresenter.rnUpdateInfoBean = null;
        RNVersionUntil.setCurrentVersion(null);
        RNManager.getReactNativeHost().clear();
    }

    private static ActivityController<BriviRelRNActivity> open(String pageName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BriviRelRNActivity.class);
        intent.putExtra("pageName", pageName);
        intent.putExtra(BriviRelRNActivity.EXTRA_USERNAME, "demo");
        return Robolectric.buildActivity(BriviRelRNActivity.class, intent).setup();
    }

    /** Calls a module method as the page's JavaScript does and waits for one of its callbacks. */
    private static Object[] call(String method, Object... args) throws Exception {
        final Object[][] answer = {null};
        Callback done = values -> answer[0] = values;
        Object[] all = new Object[args.length + 2];
        System.arraycopy(args, 0, all, 0, args.length);
        all[args.length] = done;
        all[args.length + 1] = (Callback) values -> answer[0] = new Object[]{"error:", values[0]};
        ReactInstanceManager manager = RNManager.getReactNativeHost().getReactInstanceManager();
        manager.invoke("BriviRelModule", method, all);
        long end = System.currentTimeMillis() + 10000;
        while (answer[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer from the module", answer[0]);
        return answer[0];
    }

    private static ReadableNativeMap scan(String code) {
        Map<String, Object> param = new HashMap<>();
        param.put("action", "scanCode");
        param.put("code", code);
        param.put("type", "1");
        param.put("page", 1);
        return new ReadableNativeMap(param);
    }

    @Test
    public void scanResultPageLooksUpTheSerialThroughTheModule() throws Exception {
        BriviRelRNActivity activity = open("scanResult").get();
        assertEquals("scanResult", activity.getPageKeyProperty());

        Object[] found = call("doNetReq", scan("SN1000001"), false, "");
        JSONObject product = JSON.parseObject((String) found[0]);
        assertEquals("Water purifier R5", product.getString("good_name"));

        Object[] unknown = call("doNetReq", scan("SN9999999"), false, "");
        assertEquals("error", unknown[1]);

        Object[] byPath = call("requestWithPath", standIn.server().url() + "api/mobile", scan("SN1000002"), false, "");
        assertEquals("SKU-1001", JSON.parseObject((String) byPath[0]).getString("barcode"));

        RNManager.getReactNativeHost().getReactInstanceManager()
                .invoke("BriviRelModule", "startNativeAct", RNUpdateLoadingActivity.class.getName());
        assertEquals(RNUpdateLoadingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openingCountsALoadAndMountingClearsIt() throws Exception {
        File bundle = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bundle/abc/index.android.bundle");
        bundle.getParentFile().mkdirs();
        assertTrue(bundle.createNewFile());
        HotUpdate record = new HotUpdate();
        record.setModule(RNVersionUntil.MODULE_RN);
        record.setVersion("1.0.1");
        record.setFile_name("abc");
        record.setState(RNVersionUntil.STATE_AVAIABLE);
        RNVersionUntil.insert(record);
        // As at the next start: the host reads the newest usable bundle again.
        RNVersionUntil.setCurrentVersion(null);
        RNManager.getReactNativeHost().clear();

        open("examList");
        assertEquals("1.0.1", RNVersionUntil.getCurrentVersion());
        assertEquals(1, RNVersionUntil.queryRecordByVersionFromDB("1.0.1").getLoad_count());

        RNManager.getReactNativeHost().getReactInstanceManager().invoke("BriviRelModule", "componentDidMount");
        assertEquals(0, RNVersionUntil.queryRecordByVersionFromDB("1.0.1").getLoad_count());
        RNVersionUntil.deleteHistoryRecord();
    }

    @Test
    public void aForcedUpdateOpensTheUpdateScreenWhichShowsItsState() {
        RNUpdateInfoBean update = new RNUpdateInfoBean();
        update.version = "9.0.0";
        update.isNeedForceUpdate = true;
        RNUpdatePresenter.rnUpdateInfoBean = update;
        RNUpdatePresenter.stateObservable.setValue(RNUpdateState.UPDATING);

        BriviRelRNActivity page = open("examList").get();
        assertTrue(page.isFinishing());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(RNUpdateLoadingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("examList", next.getStringExtra("pageName"));

        RNUpdateLoadingActivity loading = Robolectric.buildActivity(RNUpdateLoadingActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, loading.findViewById(R.id.lay_loading).getVisibility());
        RNUpdatePresenter.stateObservable.setValue(RNUpdateState.FAILURE);
        assertEquals(View.VISIBLE, loading.findViewById(R.id.lay_failed).getVisibility());
        assertEquals(View.GONE, loading.findViewById(R.id.lay_loading).getVisibility());

        RNUpdatePresenter.stateObservable.setValue(RNUpdateState.SUCCESS);
        assertTrue(loading.isFinishing());
        assertEquals(BriviRelRNActivity.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void retryingOnTheUpdateScreenDownloadsKeepsAndLoadsTheNewBundle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The forced update the server published, whose first download failed.
        RNUpdatePresenter.rnUpdateInfoBean = JSON.toJavaObject(HotUpdateEndpoints.latest(standIn.server()), RNUpdateInfoBean.class);
        RNUpdatePresenter.stateObservable.setValue(RNUpdateState.FAILURE);
        BriviRelRNActivity page = open("examList").get();
        RNUpdateLoadingActivity loading = Robolectric.buildActivity(RNUpdateLoadingActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();

        loading.findViewById(R.id.btn_retry).performClick();
        // The downloader hands its answers to the main thread a few milliseconds later.
        StandInSession.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return loading.isFinishing();
        });
        assertTrue("the update didn't finish", loading.isFinishing());
        HotUpdate saved = RNVersionUntil.queryRecordByVersionFromDB("9.1.0");
        assertTrue(new File(RNFileUtil.getExternalBudleCatalog(app) + saved.getFile_name() + "/index.android.bundle").exists());
        Intent reopened = shadowOf(loading).getNextStartedActivity();
        assertEquals("examList", reopened.getStringExtra("pageName"));
        Robolectric.buildActivity(BriviRelRNActivity.class, reopened).setup();
        assertEquals("9.1.0", RNVersionUntil.getCurrentVersion());
        RNVersionUntil.deleteHistoryRecord();
    }

    @Test
    public void anUpdateIsFetchedOnlyWhenNewerAndKeptOnlyWhenItsSignMatches() throws Exception {
        RNUpdateInfoBean same = new RNUpdateInfoBean();
        same.version = "1.0.0";
        new RNUpdatePresenter(RuntimeEnvironment.getApplication()).update(same);
        assertNull(RNUpdatePresenter.rnUpdateInfoBean);

        File bundle = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bundle_temp");
        try (FileOutputStream out = new FileOutputStream(bundle)) {
            out.write("abc".getBytes("UTF-8"));
        }
        assertTrue(RNFileUtil.checkFileSign(bundle.getPath(), "900150983cd24fb0d6963f7d28e17f72"));
        assertFalse(RNFileUtil.checkFileSign(bundle.getPath(), "00000000000000000000000000000000"));
        assertEquals(Integer.valueOf(RNUpdateState.FAILURE), RNUpdatePresenter.stateObservable.getValue());
    }
}
