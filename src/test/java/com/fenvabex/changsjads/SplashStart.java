/*
 * Boots the app's launcher activity the way the system would and prints what happens: the view
 * placed in lin_root, the countdown button text for each simulated second, and the activity opened
 * next. If the activity asked for permissions, they are all granted before the looper runs.
 */
package com.fenvabex.changsjads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app as Android would, with Robolectric as the host: mvn -q test -Dtest=SplashStart
 */
@RunWith(RobolectricTestRunner.class)
public class SplashStart {
	@Test
	public void start() throws Exception {
		// Routes Log output, the LogUtils messages included, to the console.
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		// The launcher activity is taken from the manifest, so this follows whatever class the
		// manifest names.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
		if (request != null) {
			// 用户同意
			shadowOf(app).grantPermissions(request.requestedPermissions);
			int[] granted = new int[request.requestedPermissions.length];	// 0 = PERMISSION_GRANTED
			splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
		}
		ShadowLooper.idleMainLooper();
		ViewGroup root = splash.findViewById(R.id.lin_root);
		// Expects lin_root to hold the ad view by now; the test ad's description is "ad " followed
		// by its code id.
		System.out.println("in lin_root: " + root.getChildAt(0).getContentDescription());
		Button button = splash.findViewById(R.id.bt_time);
		// Stops once the activity finishes, or after 60 simulated seconds if it never does.
		for (int second = 0; !splash.isFinishing() && second < 60; second++) {
			System.out.println(second + "s: " + button.getText());
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		}
		Intent next = shadowOf(splash).getNextStartedActivity();
		System.out.println("opened: " + (next == null ? "nothing" : next.getComponent().getClassName()));
	}
}
