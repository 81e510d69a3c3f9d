package com.fenvabex.changsjads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
		ShadowLog.stream = System.out;
		android.app.Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
		if (request != null) {
			// 用户同意
			shadowOf(app).grantPermissions(request.requestedPermissions);
			int[] granted = new int[request.requestedPermissions.length];
			splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
		}
		Button button = splash.findViewById(R.id.bt_time);
		for (int second = 0; !splash.isFinishing() && second <= 10; second++) {
			ShadowLooper.idleMainLooper(second == 0 ? 0 : 1, TimeUnit.SECONDS);
			System.out.println(second + "s: " + button.getText());
		}
		Intent next = shadowOf(splash).getNextStartedActivity();
		System.out.println("opened: " + (next == null ? "nothing" : next.getComponent().getClassName()));
	}
}
