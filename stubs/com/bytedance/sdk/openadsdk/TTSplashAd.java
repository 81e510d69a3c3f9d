// Stand-in for the ad SDK's splash ad: its view is one solid colour.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class TTSplashAd {
	private final View splashView;
	private AdInteractionListener listener;

	TTSplashAd(Context context, String codeId) {
		splashView = new View(context);
		splashView.setBackgroundColor(Color.rgb(33, 150, 243));
		splashView.setContentDescription("ad " + codeId);
		splashView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onAdClicked(v, 0);
				}
			}
		});
	}

	public View getSplashView() {
		return splashView;
	}

	/**
	 * Empty here, whereas the real SDK hides its own skip countdown after this call.
	 */
	public void setNotAllowSdkCountdown() {
	}

	public void setSplashInteractionListener(AdInteractionListener listener) {
		this.listener = listener;
	}

	public interface AdInteractionListener {
		void onAdClicked(View view, int type);

		void onAdShow(View view, int type);

		void onAdSkip();

		void onAdTimeOver();
	}
}
