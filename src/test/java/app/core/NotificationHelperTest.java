package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * A pushed message becomes a notification on the app's channel whose tap hands the message to the
 * push router screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    @Test
    public void pushedMessageIsPostedWithItsRouterIntent() {
        Application app = RuntimeEnvironment.getApplication();
        new NotificationHelper().init(app).postNotification("New order", "{\"type\":1}");

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("com.zenvarix.appchannel", notification.getChannelId());
        assertEquals("New order", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.zenvarix.activity.PushMsgRouterAct", tap.getAction());
        assertEquals("{\"type\":1}", tap.getStringExtra("extra_msg_data"));
    }
}
