// Stand-in for Unity's UnityPlayerActivity: Unity supplies the real class to a build.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets currentActivity directly, while Unity's activity builds a UnityPlayer view, whose
		// constructor records the activity.
		UnityPlayer.currentActivity = this;
	}
}
