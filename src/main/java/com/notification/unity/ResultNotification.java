/*
 * Runs when a notification is tapped. It clears that notification by the ID in its intent, then
 * starts the app.
 */
package com.notification.unity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ResultNotification extends Activity
{
	public final String appName = "com.playflock.fairytale"; 
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

		int notificationID = getIntent().getExtras().getInt("notification_id");
		notificationManager.cancel(notificationID);

		// The package manager supplies this package's launch intent, so the main activity need not
		// be named here.
		Intent mainActivity = getPackageManager().getLaunchIntentForPackage(getPackageName());
		startActivity(mainActivity);
	}
}
