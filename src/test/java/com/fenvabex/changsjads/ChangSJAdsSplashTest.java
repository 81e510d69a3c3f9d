/*
 * Runs the splash activity under Robolectric and checks that the ids come from manifest meta-data,
 * that the ad view lands in lin_root and that the countdown button shows its text. It also checks
 * that AppActivity opens when the countdown ends or skip is clicked, and that the ad still shows
 * when permissions are refused. Each test starts through launch, which can grant the ChanSJAds
 * permissions first and then drains the main looper so posted work such as the ad load has run.
 */
package com.fenvabex.changsjads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.fenvabex.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChangSJAdsSplashTest {
	@Test
	public void idsComeFromManifestMetaData() {
		// Expects the splash id to match the manifest value and no banner id to be set.
		assertEquals("800000001", ChanSJID.SPLASH_ID);
		assertNull(ChanSJID.BANNER_ID);
	}

	@Test
	public void grantedShowsAdThenOpensMainActivityWhenCountdownEnds() {
		ChangSJAdsSplash splash = launch(true);
		Button button = splash.findViewById(R.id.bt_time);
		assertEquals(1, ((ViewGroup) splash.findViewById(R.id.lin_root)).getChildCount());
		assertEquals(View.VISIBLE, button.getVisibility());
		// Expects a single digit, such as "5s | 跳过"; a two-digit count would not match.
		assertTrue(button.getText().toString().matches("\\ds \\| 跳过"));
		// Nothing has started after 1 s; 4 more seconds, 5 in all, must be enough for the
		// countdown to open AppActivity.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertOpenedMainActivity(splash);
	}

	@Test
	public void skipOpensMainActivityAtOnce() {
		ChangSJAdsSplash splash = launch(true);
		splash.findViewById(R.id.bt_time).performClick();
		assertOpenedMainActivity(splash);
	}

	@Test
	public void refusedPermissionsStillShowAd() {
		ChangSJAdsSplash splash = launch(false);
		ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
		assertArrayEquals(ChanSJAds.getPermission(), request.requestedPermissions);
		// When permissions are not held, the request appears as a started
		// ACTION_REQUEST_PERMISSIONS intent, and it must be taken off before checking that nothing
		// else started.
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
		assertNull(shadowOf(splash).getNextStartedActivity());
		int denied = PackageManager.PERMISSION_DENIED;
		splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{denied, denied, denied});
		// Lets the work posted after the denied result, the ad load included, run before the view
		// is checked.
		shadowOf(getMainLooper()).idle();
		assertEquals(1, ((ViewGroup) splash.findViewById(R.id.lin_root)).getChildCount());
	}

	private ChangSJAdsSplash launch(boolean granted) {
		if (granted) {
			// Granted before setup so that the activity already holds them when it checks during
			// creation.
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ChanSJAds.getPermission());
		}
		ChangSJAdsSplash splash = Robolectric.buildActivity(ChangSJAdsSplash.class).setup().get();
		shadowOf(getMainLooper()).idle();
		return splash;
	}

	private void assertOpenedMainActivity(ChangSJAdsSplash splash) {
		assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		// The splash must close itself after starting AppActivity.
		assertTrue(splash.isFinishing());
	}
}
