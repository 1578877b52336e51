// Stand-in for Unity's UnityPlayer: Unity supplies the real class to a build.
package com.unity3d.player;

import android.app.Activity;

/**
 * Holds only currentActivity, unlike Unity's class, which also offers UnitySendMessage.
 */
public class UnityPlayer {
	public static Activity currentActivity;
}
