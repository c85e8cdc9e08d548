/*
 * Posts app notifications that open a push router activity carrying the message content. init must
 * run first: it stores the context, gets the NotificationManager and, on API 26 and later, creates
 * the channel that showNotification posts to. Each post uses the static notificationId and then
 * increments it, so new notifications are added rather than replacing earlier ones.
 * postNotification is synchronized on the instance, so posts through one helper never read the
 * same id.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

public final class NotificationHelper {
    private NotificationManager notificationManager = null;
    protected Context context;

    private static int notificationId = 405;

    private void showNotification(String title, String content) {
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This channel id must match the one created in init.
            builder = new NotificationCompat.Builder(context, "com.zenvarix.appchannel");
        } else {
            builder = new NotificationCompat.Builder(context, (String) null);
        }
        builder.setSmallIcon(context.getApplicationInfo().icon);
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        // setPackage limits resolution of this implicit intent to this app's package; the message
        // content travels as extra_msg_data.
        Intent intent = new Intent("com.zenvarix.activity.PushMsgRouterAct");
        intent.setPackage(context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_msg_data", content);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request code is the current id, so each pending intent stays distinct and
            // FLAG_UPDATE_CURRENT does not overwrite an earlier notification's extra;
            // FLAG_IMMUTABLE is added only from API 23, where the flag exists.
            pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // The app label becomes the visible title, while the title argument is used as ticker and
        // body text; content is never shown, only passed to the activity.
        String name = (String) context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
        builder.setContentTitle(name);

        builder.setTicker(title);
        builder.setContentText(title);
        builder.setContentIntent(pendingIntent);
        builder.setNotificationSilent();
        builder.setDefaults(3);
        android.app.Notification mNotification = builder.build();
        // Post-increment: this notification uses the same id its pending intent got, then the
        // counter moves on, so the first post uses 405 and the next 406.
        notificationManager.notify(notificationId++, mNotification);
    }

    public final NotificationHelper init(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "com.zenvarix.appchannel";
            String channelName = "新消息通知";
            NotificationChannel mChannel = null;
            mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(mChannel);
        }
        AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        Vibrator vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
        return this;
    }

    /**
     * 发送notification.
     */
    public final synchronized void postNotification(String title, String content) {
        showNotification(title, content);
    }
}
