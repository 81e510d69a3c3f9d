// Stand-in for the ad SDK's ad loader: answers a splash request with a placeholder ad, fetching nothing.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
	private final Context context;

	TTAdNative(Context context) {
		this.context = context;
	}

	/**
	 * Ignores timeout and never fails; the SDK can call onTimeout.
	 */
	public void loadSplashAd(final AdSlot adSlot, final SplashAdListener listener, int timeout) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onSplashAdLoad(new TTSplashAd(context, adSlot.codeId));
			}
		});
	}

	public interface SplashAdListener {
		void onError(int code, String message);

		void onTimeout();

		void onSplashAdLoad(TTSplashAd ad);
	}
}
