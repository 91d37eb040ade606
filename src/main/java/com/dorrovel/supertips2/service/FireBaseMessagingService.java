/*
 * Receives Firebase Cloud Messaging data messages and turns each one into a local notification
 * that opens SplashScreenActivity. onMessageReceived takes the title and message from the data map
 * and passes them to showNotification. showNotification builds a PendingIntent, then on Android O
 * and later registers a channel and posts a high-priority notification, or on older releases posts
 * a simpler one. Every notification uses id 1, so a new message replaces the one already shown.
 * onNewToken only logs.
 */
package com.dorrovel.supertips2.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dorrovel.supertips2.R;
import com.dorrovel.supertips2.ui.activity.SplashScreenActivity;

import java.util.Map;
import java.util.Objects;

public class FireBaseMessagingService extends FirebaseMessagingService {

    private int getNotificationIcon() {
        return R.mipmap.ic_launcher;
    }

    private void showNotification(Context context, String myTitle, String myMessage) {
        Intent notificationIntent = new Intent(context, SplashScreenActivity.class);

        // A timestamped data URI and action make each intent distinct under Intent.filterEquals.
        // So even with request code 0, every notification gets its own PendingIntent instead of
        // updating an earlier one.
        notificationIntent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
        notificationIntent.setAction("actionstring" + System.currentTimeMillis());
        // If the splash screen is already on top, it is reused rather than stacked again.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                0,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.example.supertips.notificationmng");
            builder.setOngoing(true);
            builder.setSmallIcon(getNotificationIcon());
            builder.setContentText(myMessage);
            builder.setAutoCancel(true);
            builder.setContentIntent(pendingIntent);

            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setCategory(Notification.CATEGORY_SERVICE);
            builder.setWhen(System.currentTimeMillis());
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            builder.setContentTitle(myTitle);

            Notification notification = builder.build();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // The channel id matches the one given to the builder. The channel name is the current
            // message title, and creating a channel whose id already exists only updates that
            // name.
            NotificationChannel notificationChannel = new NotificationChannel(
                    "com.example.supertips.notificationmng",
                    myTitle,
                    NotificationManager.IMPORTANCE_DEFAULT);

            notificationManager.createNotificationChannel(notificationChannel);
            notificationManager.notify(1, notification);
        } else {

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.example.supertips.notificationmng");
            builder.setSmallIcon(getNotificationIcon());
            builder.setAutoCancel(true);
            builder.setContentText(myMessage);
            builder.setContentIntent(pendingIntent);
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            builder.setContentTitle(myTitle);

            Notification notification = builder.build();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.notify(1, notification);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();

        String title = "title";
        String message = "message";
        Log.e("FireBaseMessagingServic", "Message Notification title: " + data.get("title"));
        Log.e("FireBaseMessagingServic", "Message Notification message: " + data.get("message"));
        // If the title is missing, requireNonNull throws before the message is read, so the
        // notification shows the placeholders "title" and "message". If only the message is
        // missing, the real title is paired with the placeholder "message".
        try {
            title = Objects.requireNonNull(data.get("title"));
            message = Objects.requireNonNull(data.get("message"));

            //New notification
            showNotification(getBaseContext(), title, message);

        } catch (Exception e) {
            showNotification(getBaseContext(), title, message);
        }
    }

    @Override
    public void onNewToken(String token) {
        // The new token is not stored or sent anywhere here.
        Log.e("FireBaseMessagingServic", "Refreshed token received");
    }
}
