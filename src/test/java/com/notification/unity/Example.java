/*
 * Drives LocalDelegate the way a Unity script would, under Robolectric: it launches the app,
 * schedules two notifications, fires their alarms at once, prints what is shown, taps one, then
 * cancels the rest.
 */
package com.notification.unity;

import android.app.Notification;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Plays a Unity script's part, Robolectric Android's: mvn test -Dtest=Example
@RunWith(RobolectricTestRunner.class)
public class Example {
	@Test
	public void run() throws Exception {
		// The @Before hook runs only for LocalDelegateTest's own tests, so launch is called by
		// hand here.
		LocalDelegateTest android = new LocalDelegateTest();
		android.launch();
		LocalDelegate.LocalNotify(1, "Energy full", "Fairy Tale", "Your energy is full again", 3600);
		LocalDelegate.LocalNotify(2, "Gift waiting", "Fairy Tale", "A friend sent you a gift", 60);
		for (int id = 1; id <= 2; id++) {
			// Sends the stored alarm right away, so the 3600-second delay is never waited out.
			android.fire(id);
			Notification n = android.shown.getNotification(id);
			System.out.println("shown " + id + ": " + n.tickerText + " | " + n.extras.get(Notification.EXTRA_TITLE) + " | " + n.extras.get(Notification.EXTRA_TEXT));
		}
		String opened = android.tap(1).getComponent().flattenToString();
		System.out.println("tapped 1: " + android.shown.size() + " shown, opened " + opened);
		LocalDelegate.Cancel(2);
		System.out.println("after Cancel(2): " + android.shown.size() + " shown");
		LocalDelegate.CancelAll();
		System.out.println("after CancelAll: " + android.shown.size() + " shown");
	}
}
