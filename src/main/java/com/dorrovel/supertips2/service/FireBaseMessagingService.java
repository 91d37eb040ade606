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

        notificationIntent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
        notificationIntent.setAction("actionstring" + System.currentTimeMillis());
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                0,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.example.supertips.notificationmng");
            builder.t(true);
            builder.w(getNotificationIcon());
            builder.k(myMessage);
            builder.f(true);
            builder.j(pendingIntent);

            builder.u(1);
            builder.g(Notification.CATEGORY_SERVICE);
            builder.C(System.currentTimeMillis());
            builder.x(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            builder.l(myTitle);

            Notification notification = builder.b();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationChannel notificationChannel = new NotificationChannel(
                    "com.example.supertips.notificationmng",
                    myTitle,
                    NotificationManager.IMPORTANCE_DEFAULT);

            notificationManager.createNotificationChannel(notificationChannel);
            notificationManager.notify(1, notification);
        } else {

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.example.supertips.notificationmng");
            builder.w(getNotificationIcon());
            builder.f(true);
            builder.k(myMessage);
            builder.j(pendingIntent);
            builder.x(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            builder.l(myTitle);

            Notification notification = builder.b();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.notify(1, notification);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        remoteMessage.getData();
        Map<String, String> data = remoteMessage.getData();

        String title = "title";
        String message = "message";
        Log.e("FireBaseMessagingServic", "Message Notification title: " + data.get("title"));
        Log.e("FireBaseMessagingServic", "Message Notification message: " + data.get("message"));
        try {
            title = Objects.requireNonNull(data.get("title")).toString();
            message = Objects.requireNonNull(data.get("message")).toString();

            //New notification
            showNotification(getBaseContext(), title, message);

        } catch (Exception e) {
            showNotification(getBaseContext(), title, message);
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.e("FireBaseMessagingServic", "Refreshed token received");
    }
}
