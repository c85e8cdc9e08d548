package app.flutter.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.brarofen.abroad.start.StandInRule;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The Flutter pages' network channel "pienetwork": a doNetReq call sent from Dart goes to the
 * backend (the stand-in) by its host type and path, and its data or its error code comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class PieNetworkPluginTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    /** What Dart gets back: {"ok", data} or {"error", code}. */
    private static Object[] doNetReq(FlutterEngine engine, String code) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "scanCode");
        params.put("code", code);
        params.put("type", "1");
        Map<String, Object> args = new HashMap<>();
        args.put("path", "api/mobile");
        args.put("hostType", 1);
        args.put("loading", false);
        args.put("params", params);
        final Object[][] answer = {null};
        engine.getDartExecutor().sendFromDart("pienetwork",
                StandardMessageCodec.INSTANCE.encodeMessage(Arrays.asList("doNetReq", args)),
                reply -> MethodChannel.deliver(reply, new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        answer[0] = new Object[]{"ok", result};
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        answer[0] = new Object[]{"error", errorCode};
                    }

                    @Override
                    public void notImplemented() {
                        answer[0] = new Object[]{"notImplemented", null};
                    }
                }));
        long end = System.currentTimeMillis() + 10000;
        while (answer[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer on the channel", answer[0]);
        return answer[0];
    }

    @Test
    public void dartRequestReachesTheBackendAndGetsItsDataOrItsErrorCode() throws Exception {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        engine.getPlugins().add(new PieNetworkPlugin(null));

        Object[] found = doNetReq(engine, "SN1000003");
        assertEquals("ok", found[0]);
        assertEquals("Water purifier R5", JSON.parseObject((String) found[1]).getString("good_name"));

        Object[] refused = doNetReq(engine, "");
        assertEquals("error", refused[0]);
        assertEquals("-1", refused[1]);
    }
}
