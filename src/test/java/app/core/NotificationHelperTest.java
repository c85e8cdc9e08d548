package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * A message notice the IM server pushes while the app is in the background becomes a notification
 * on the app's channel (the start set up the IM observers and the notification helper), whose tap
 * hands the message to the push router screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    @Test
    public void pushedMessageIsPostedWithItsRouterIntent() {
        Application app = RuntimeEnvironment.getApplication();
        CustomNotification push = new CustomNotification();
        push.setFromAccount("system");
        push.setApnsText("New order");
        push.setContent("{\"type\":\"2\"}");
        NIMClient.getService(MsgServiceObserve.class).deliver(push);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("com.zenvarix.appchannel", notification.getChannelId());
        assertEquals("New order", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.zenvarix.activity.PushMsgRouterAct", tap.getAction());
        assertEquals("{\"type\":\"2\"}", tap.getStringExtra("extra_msg_data"));
    }
}
