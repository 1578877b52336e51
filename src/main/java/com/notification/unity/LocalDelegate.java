/*
 * Schedules local notifications from Unity code through static methods. LocalNotify sets a wake-up
 * alarm whose broadcast carries the ID, status text, title and description to
 * NotificationReceiver, which posts the notification when the alarm fires. Cancel and CancelAll
 * remove notifications already shown. Every method reads UnityPlayer.currentActivity, so it must
 * be set before any call.
 */
package com.notification.unity;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Calendar;

public class LocalDelegate extends UnityPlayerActivity {

	public static void LocalNotify(int notificationID, String statusBarMessage, String title, String description, int secondInterval)
	{
		// The fire time is the current wall-clock time plus secondInterval seconds, so 3600 gives
		// one hour from now; zero or a negative value gives a time already reached, so the alarm
		// fires at once.
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.SECOND, secondInterval);
		long timeInMillis = cal.getTimeInMillis();

		AlarmManager alarmManager = (AlarmManager)UnityPlayer.currentActivity.getSystemService(Context.ALARM_SERVICE);
		Intent notificationIntent = new Intent(UnityPlayer.currentActivity.getApplicationContext(), NotificationReceiver.class);

		notificationIntent.putExtra("notification_id", notificationID);
		notificationIntent.putExtra("status", statusBarMessage);
		notificationIntent.putExtra("title", title);
		notificationIntent.putExtra("description", description);
		
		// The ID doubles as the request code, so rescheduling one ID replaces its alarm, and
		// FLAG_UPDATE_CURRENT applies the new extras.
		alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, PendingIntent.getBroadcast(UnityPlayer.currentActivity.getApplicationContext(), notificationID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
	}
	
	/**
	 * Removes only a notification already posted under this ID; an alarm still pending from
	 * LocalNotify stays scheduled.
	 */
	public static void Cancel(int notificationID){
	    NotificationManager notificationManager = (NotificationManager)UnityPlayer.currentActivity.getSystemService(Context.NOTIFICATION_SERVICE);
	    notificationManager.cancel(notificationID);
	}
	
	public static void CancelAll(){
	    NotificationManager notificationManager = (NotificationManager)UnityPlayer.currentActivity.getSystemService(Context.NOTIFICATION_SERVICE);
	    notificationManager.cancelAll();    
	}
	
}
