package com.welrezo.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.welrezo.Activity.HomeActivity;

/**
 * Keeps the app running while the driver is at work, so that location uploads and order alerts go
 * on with the screen off: a started, sticky service that shows an ongoing notification in the
 * foreground where the system allows it.
 */
public class MediaService extends Service {

    /** True while the driver works; the service stops itself when it is false. */
    public static boolean isKeepAlive = false;

    /**
     * Changing the id makes a new channel, and settings the user gave the old one do not carry
     * over.
     */
    private static final String CHANNEL_ID = "work";
    /**
     * startForeground needs a nonzero id.
     */
    private static final int NOTIFICATION_ID = 1;

    /** Starts the service (call it while a screen is shown). */
    public static void keepLive(Context context) {
        // Newer Android refuses to start a service from the background this way, so call it only
        // while a screen is shown.
        context.startService(new Intent(context, MediaService.class));
    }

    /** Stops the service. */
    public static void stopLive(Context context) {
        context.stopService(new Intent(context, MediaService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // This is checked on every start, sticky restarts included. isKeepAlive must be true
        // before keepLive, and a restart in a fresh process finds it false and stops.
        if (!isKeepAlive) {
            stopSelf();
            return START_NOT_STICKY;
        }
        try {
            startForeground(NOTIFICATION_ID, buildNotification());
        } catch (RuntimeException e) {
            // Not allowed here (permission or service type missing): stay a plain started
            // service.
            e.printStackTrace();
        }
        return START_STICKY;
    }

    private Notification buildNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel that already exists changes nothing, so this may run on every
            // start. Low importance keeps it silent.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "出车中",
                    NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        // FLAG_IMMUTABLE is required on newer Android. A tap on the notification opens
        // HomeActivity.
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, HomeActivity.class),
                PendingIntent.FLAG_IMMUTABLE);
        return builder.setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setContentText("出车中")
                .setContentIntent(open)
                .setOngoing(true)
                .build();
    }

    @Override
    public void onDestroy() {
        // Passing true also removes the ongoing notification.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound.
        return null;
    }
}
