/*
 * Tests LocalDelegate through Robolectric's shadow alarm and notification managers, after
 * launching the app's launcher activity before each test. Alarms are fired by sending their
 * PendingIntents and idling the main looper. Taps are simulated by running ResultNotification with
 * the notification's saved content intent.
 */
package com.notification.unity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class LocalDelegateTest {
	Context app = RuntimeEnvironment.getApplication();
	Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.playflock.fairytale");
	ShadowNotificationManager shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

	@Before
	public void launch() {
		// setup() runs the activity through create, start and resume before each test.
		Robolectric.buildActivity(LocalDelegate.class, launch).setup();
	}

	List<ScheduledAlarm> alarms() {
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
	}

	/**
	 * Picks alarms by PendingIntent request code, so it relies on LocalNotify using the
	 * notification id as that code. Idling the main looper lets the sent broadcast be handled
	 * before this returns.
	 */
	void fire(int id) throws Exception {
		for (ScheduledAlarm a : alarms())
			if (shadowOf(a.operation).getRequestCode() == id) a.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
	}

	void show(int id) throws Exception {
		LocalDelegate.LocalNotify(id, "ticker" + id, "title" + id, "text" + id, 60);
		fire(id);
	}

	Intent tap(int id) {
		// Reads the intent saved in the content PendingIntent, runs ResultNotification with it,
		// and returns the activity it started next.
		Intent tap = shadowOf(shown.getNotification(id).contentIntent).getSavedIntent();
		return shadowOf(Robolectric.buildActivity(ResultNotification.class, tap).setup().get()).getNextStartedActivity();
	}

	@Test
	public void launcherIsLocalDelegate() {
		assertEquals(LocalDelegate.class.getName(), launch.getComponent().getClassName());
	}

	@Test
	public void reschedulingOneIdKeepsOneWakeUpAlarm() {
		LocalDelegate.LocalNotify(7, "s", "t", "d", 3600);
		LocalDelegate.LocalNotify(7, "s", "t", "d", 120);
		assertEquals(1, alarms().size());
		assertEquals(AlarmManager.RTC_WAKEUP, alarms().get(0).type);
		// The delay is in seconds: 120 becomes about 120000 ms from now, with 5000 ms of slack for
		// run time.
		assertEquals(Calendar.getInstance().getTimeInMillis() + 120000, alarms().get(0).triggerAtTime, 5000);
	}

	@Test
	public void firedAlarmShowsNotificationButIdZeroShowsNothing() throws Exception {
		show(0);
		assertEquals(0, shown.size());
		show(5);
		Notification n = shown.getNotification(5);
		assertEquals(com.facebook.android.R.drawable.app_icon, n.icon);
		assertEquals("ticker5", n.tickerText.toString());
		assertEquals("title5", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("text5", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	@Test
	public void tapDismissesAndOpensApp() throws Exception {
		show(3);
		Intent opened = tap(3);
		assertNull(shown.getNotification(3));
		assertEquals(launch.getComponent(), opened.getComponent());
	}

	@Test
	public void cancelRemovesOnlyShownNotification() throws Exception {
		show(1);
		show(2);
		// Id 3 is scheduled but not yet shown, and fire(3) below shows that Cancel(3) leaves its
		// alarm in place.
		LocalDelegate.LocalNotify(3, "s", "t", "d", 60);
		LocalDelegate.Cancel(1);
		LocalDelegate.Cancel(3);
		assertNull(shown.getNotification(1));
		assertNotNull(shown.getNotification(2));
		fire(3);
		assertNotNull(shown.getNotification(3));
	}

	@Test
	public void cancelAllRemovesEvery() throws Exception {
		show(1);
		show(2);
		LocalDelegate.CancelAll();
		assertEquals(0, shown.size());
	}

	@Test
	public void manifestDeclaresC2dPermission() throws Exception {
		// getPermissionInfo throws if the manifest does not declare this permission.
		assertNotNull(app.getPackageManager().getPermissionInfo(ralritia.playflock.ninegame.Manifest.permission.C2D_MESSAGE, 0));
	}
}
