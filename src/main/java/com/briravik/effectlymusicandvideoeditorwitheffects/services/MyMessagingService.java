/*
 * Receives Firebase Cloud Messaging pushes and logs any data payload. It turns a notification
 * payload into a system notification, and tapping that notification opens MainActivity as the root
 * of a fresh task.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.briravik.effectlymusicandvideoeditorwitheffects.R;
import com.briravik.effectlymusicandvideoeditorwitheffects.dashboard.MainActivity;

public class MyMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Data payloads are only logged; nothing is shown for them.
        if(remoteMessage.getData().size() > 0)
        {
            Log.e("FIREBASE NOTIFICATION--", "null " + remoteMessage.getData());
        }

        // getNotification() is null for data-only messages, so the title and body are read only
        // after this check.
        if (remoteMessage.getNotification() != null)
        {
            sendNotification(remoteMessage.getNotification().getTitle(),remoteMessage.getNotification().getBody());
        }
    }

    private void sendNotification(String title,String messagebody)
    {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // NEW_TASK is needed to start an activity from a service context, and CLEAR_TASK with it
        // removes any existing activities so MainActivity is the task's only screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse one
        // PendingIntent, replacing its intent data instead of creating a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(messagebody)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Channels exist only from Android O on; creating a channel whose id already exists keeps
        // the existing one, so repeating this on each message just reuses it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("CHANNEL_ID", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationBuilder.setChannelId("CHANNEL_ID");
        // With the fixed id 999, each new message replaces the previous notification instead of
        // stacking.
        notificationManager.notify(999, notificationBuilder.build());
    }


    private void showNotification(String title, String body) {
        NotificationCompat.Builder builder = new
                NotificationCompat.Builder(this, getResources().getString(R.string.app_name))
                .setContentTitle(title)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(false)
                .setContentText(body);

        int notificationId = 999;

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        notificationManager.notify(notificationId, builder.build());
    }
}
