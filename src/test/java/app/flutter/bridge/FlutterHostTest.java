package app.flutter.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brarofen.abroad.start.StandInRule;
import com.sydetro.flutter.BriviRelFlutterAct;
import com.zenvarix.app.integral.activity.IntegralDetailActivity;
import com.zenvarix.app.workreport.StandInSession;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * The Flutter host as the router opens it (/flutter/enter with a page route): the page's calls on
 * its channels are answered by the host, the user-info pigeon API from the signed-in session and
 * startNativePage by opening the named native screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterHostTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private static ByteBuffer sendFromDart(BriviRelFlutterAct host, String channel, ByteBuffer message) {
        final ByteBuffer[] answer = {null};
        host.getFlutterEngine().getDartExecutor().sendFromDart(channel, message, reply -> answer[0] = reply);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("no answer on " + channel, answer[0]);
        return answer[0];
    }

    @Test
    public void pageGetsTheSessionUserAndOpensANativeScreen() throws Exception {
        StandInSession.signIn();

        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/flutter/enter").withString("route", "{\"path\":\"pointsHomePage\"}").navigation(app);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(BriviRelFlutterAct.class.getName(), opened.getComponent().getClassName());
        BriviRelFlutterAct host = Robolectric.buildActivity(BriviRelFlutterAct.class, opened).create().get();
        assertEquals("pointsHomePage", host.getTitle3());

        ByteBuffer user = sendFromDart(host, "dev.flutter.pigeon.flutterlib.PigeonAbroadUserApi.fetchAbroadUserInfo",
                UserInfoCodec.instance.encodeMessage(null));
        user.rewind();
        ArrayList<Object> fields = ((AbroadUserInfo) ((ArrayList<?>) UserInfoCodec.instance.decodeMessage(user)).get(0)).toList();
        // The demo account is a partner with a shop: a retailer, its type its admin user type (1).
        assertEquals("P" + standIn.server().data().find("demo").userId, fields.get(4));
        assertEquals("TH", fields.get(6));
        assertEquals(1L, fields.get(7));

        final Object[] found = {null};
        host.getFlutterEngine().getDartExecutor().sendFromDart("briviRelNative",
                StandardMessageCodec.INSTANCE.encodeMessage(Arrays.asList("startNativePage", Collections.singletonMap("path", "/integral/detail"))),
                reply -> MethodChannel.deliver(reply, new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        found[0] = "found";
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        found[0] = errorCode;
                    }

                    @Override
                    public void notImplemented() {
                        found[0] = "lost";
                    }
                }));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("found", found[0]);
        assertEquals(IntegralDetailActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
