/*
 * Each time this receiver gets a broadcast, it schedules a repeating alarm that sends the
 * ALARM_RECEIVER action once a day, starting one day from now. cancelAlarm rebuilds the same
 * intent with request code 0 so that the matching pending intent is found and cancelled.
 */
package net.lordavel.dg.android;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootHandler extends BroadcastReceiver {

    /**
     * One day in milliseconds: 1000 * 60 * 60 * 24 = 86,400,000.
     */
    private final static long NOTIFICATIONTIME = 1000 * 60 * 60 * 24;

    public BootHandler() {

    }

    public void startAlarm(Context context) {

        Intent myIntent = new Intent("ALARM_RECEIVER");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, myIntent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // RTC uses wall-clock time and does not wake a sleeping device.
        alarmManager.setRepeating(AlarmManager.RTC,
                System.currentTimeMillis() + NOTIFICATIONTIME,
                NOTIFICATIONTIME,
                pendingIntent);

    }


    public static void cancelAlarm(Context context) {

        Intent intent = new Intent("ALARM_RECEIVER");
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        startAlarm(context);
    }
}
