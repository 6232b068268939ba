/*
 * Builds a notification whose tap starts the customise screen with NotificationFlg set, posts it,
 * and then stops the service at once. onBind returns null, so the service is only ever started,
 * never bound.
 */
package jacob.keyboard.emojikeyboard;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

/**
 * Started by the daily alarm: posts the reminder to set a keyboard photo. Tapping it opens the
 * customise screen with "NotificationFlg", which re-arms the alarm when the screen is left.
 */
public class ShowPhotoNotification extends Service {
    static final String CHANNEL_ID = "photo_reminder";
    static final int NOTIFICATION_ID = 1;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent open = new Intent(this, ChooseKeypadImageActivityblue.class);
        open.putExtra("NotificationFlg", true);
        // A service context has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and refreshes its
        // extras each time.
        PendingIntent pending = PendingIntent.getActivity(this, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From Android 8 a notification needs a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.photo_notification_channel),
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setSmallIcon(R.drawable.emoji_unpresed10)
                .setContentTitle(getString(R.string.photo_notification_title))
                .setContentText(getString(R.string.photo_notification_text))
                .setContentIntent(pending)
                .setAutoCancel(true);
        // With a fixed id, a new reminder replaces an unread one instead of stacking.
        manager.notify(NOTIFICATION_ID, builder.build());
        // Stops only if no newer start has arrived. START_NOT_STICKY keeps the system from
        // restarting the service once it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
