package app.flutter.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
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
import org.robolectric.shadows.ShadowDialog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The Flutter host as the router opens it (/flutter/enter with a page route): the page's calls on
 * its channels are answered by the host, the user-info pigeon API from the signed-in session,
 * startNativePage by opening the named native screen, the common functions' score goods dialog
 * by showing the good it is given, and the photo browser by a preview whose deletions reach the
 * page.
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
        // The demo account is a partner with a shop: a retailer, its type its admin user type (2).
        assertEquals("P" + standIn.server().data().find("demo").userId, fields.get(4));
        assertEquals("TH", fields.get(6));
        assertEquals(2L, fields.get(7));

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

    @Test
    public void aCustomerPickLeftWithBackAnswersThePage() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/flutter/enter").withString("route", "{\"path\":\"pointsHomePage\"}").navigation(app);
        BriviRelFlutterAct host = Robolectric.buildActivity(BriviRelFlutterAct.class, shadowOf(app).getNextStartedActivity()).create().get();
        final Object[] picked = {null};
        host.getFlutterEngine().getDartExecutor().sendFromDart("briviRelNative",
                StandardMessageCodec.INSTANCE.encodeMessage(Arrays.asList("selectOneCustomer", null)),
                reply -> MethodChannel.deliver(reply, new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        picked[0] = result;
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        picked[0] = errorCode;
                    }

                    @Override
                    public void notImplemented() {
                        picked[0] = "lost";
                    }
                }));
        shadowOf(Looper.getMainLooper()).idle();
        Intent select = shadowOf(host).getNextStartedActivity();
        assertNotNull("no customer list", select);

        // The user leaves the customer list with back: the page hears that none was chosen.
        shadowOf(host).receiveResult(select, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", picked[0]);
    }

    @Test
    public void pageOpensTheScoreGoodsDialogFilledWithItsGood() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/flutter/enter").withString("route", "{\"path\":\"pointsHomePage\"}").navigation(app);
        BriviRelFlutterAct host = Robolectric.buildActivity(BriviRelFlutterAct.class, shadowOf(app).getNextStartedActivity()).create().get();

        HashMap<String, Object> good = new HashMap<>();
        good.put("goodsName", "Rice cooker");
        good.put("exchangeInfo", "Redeem for 300 points");
        good.put("differenceInfo", "120");
        good.put("isConvertible", true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("jsonStr", good);
        HashMap<String, Object> call = new HashMap<>();
        call.put("path", "/flutter/commonFunc?func=openScoreGoodDialog");
        call.put("subParams", params);
        sendFromDart(host, "commonMessageChannel", StandardMessageCodec.INSTANCE.encodeMessage(Arrays.asList("flutterNativeCommonMessage", call)));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals(host.getString(R.string.str_redeem_points_for_rewards), ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Rice cooker", ((TextView) shown.findViewById(R.id.tv_good_name)).getText().toString());
        assertEquals("Redeem for 300 points", ((TextView) shown.findViewById(R.id.btn_see)).getText().toString());

        // A good the points can't buy yet: the dialog names the points still missing.
        good.put("isConvertible", false);
        sendFromDart(host, "commonMessageChannel", StandardMessageCodec.INSTANCE.encodeMessage(Arrays.asList("flutterNativeCommonMessage", call)));
        assertEquals(host.getString(R.string.str_more_redeem_product_with_num, "120"),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_score_number)).getText().toString());
    }

    @Test
    public void aPictureDeletedInItsPreviewLeavesThePage() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/flutter/enter").withString("route", "{\"path\":\"installPhotos\"}").navigation(app);
        BriviRelFlutterAct host = Robolectric.buildActivity(BriviRelFlutterAct.class, shadowOf(app).getNextStartedActivity()).create().get();
        ArrayList<Integer> deleted = new ArrayList<>();
        host.getFlutterEngine().getDartExecutor().setDartMessageHandler("dev.flutter.pigeon.ezp_pigeon_api.PigeonFlutterImageApi.delImage",
                (message, reply) -> {
                    message.rewind();
                    deleted.add(((Number) ((List<?>) StandardMessageCodec.INSTANCE.decodeMessage(message)).get(0)).intValue());
                    reply.reply(StandardMessageCodec.INSTANCE.encodeMessage(new ArrayList<>()));
                });

        sendFromDart(host, "dev.flutter.pigeon.ezp_pigeon_api.PigeonHostImageApi.showPhotoBrowserAndDelete",
                StandardMessageCodec.INSTANCE.encodeMessage(Arrays.asList(Arrays.asList("/photos/a.jpg", "/photos/b.jpg"), 1)));
        Intent opened = shadowOf(host).getNextStartedActivity();
        ImagePreviewDelActivity preview = Robolectric.buildActivity(ImagePreviewDelActivity.class, opened).setup().get();
        TextView title = preview.findViewById(R.id.stubsui_preview_title);
        assertEquals("2/2", title.getText().toString());

        // The second picture, deleted once confirmed: the page hears its index.
        preview.findViewById(R.id.stubsui_preview_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(1), deleted);
        assertEquals("1/1", title.getText().toString());

        // The last one: the preview closes, handing back no pictures.
        preview.findViewById(R.id.stubsui_preview_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(1, 0), deleted);
        assertTrue(preview.isFinishing());
        assertTrue(((List<?>) shadowOf(preview).getResultIntent().getSerializableExtra("extra_image_items")).isEmpty());
    }
}
