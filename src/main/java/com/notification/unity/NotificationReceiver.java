/*
 * Receives the alarm broadcast set by LocalDelegate and turns its extras into a status-bar
 * notification, posted under the same ID it was scheduled with. Tapping the notification opens
 * ResultNotification with that ID.
 */
package com.notification.unity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.android.R;

public class NotificationReceiver extends BroadcastReceiver
{
	private static NotificationManager      notificationManager     = null;
	private static int count = 0;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		Notification notification = null;

		notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

		Bundle extras = intent.getExtras();
		String statusBarMessage;

		int notification_id = extras.getInt("notification_id");
		// An ID of 0 posts nothing. A missing ID also posts nothing, because getInt then returns
		// 0.
		if(notification_id != 0)
		{
			statusBarMessage = (String)extras.get("status");
			notification = new Notification(R.drawable.app_icon, statusBarMessage, System.currentTimeMillis());

			Intent notificationIntent = new Intent(context, ResultNotification.class);
			notificationIntent.putExtra("notification_id", notification_id);
			
			// The ID is also the request code, so each notification keeps its own tap intent, and
			// a tap carries that notification's ID.
			PendingIntent pIntent = PendingIntent.getActivity(context, notification_id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			notification.setLatestEventInfo(context, (String)extras.get("title"), (String)extras.get("description"), pIntent);
			notificationManager.notify(notification_id, notification);
		}
	}
}
