/*
 * Splash-screen Activity that shows one splash ad and then opens com.fenvabex.AppActivity.
 * onCreate checks three permissions and either calls splashStart directly or requests permissions
 * and calls it from onRequestPermissionsResult. splashStart skips straight to the next screen when
 * the ID is unusable or the ad switch is off. Otherwise it sets up a countdown, a fallback timeout
 * and the ad load, and every one of these ends in gotoNextAct. That method is gated by the canNext
 * flag: a first call only arms it and a second call navigates, while onPause disarms it.
 */
package com.fenvabex.changsjads;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.fenvabex.ads.manager.AdManager;
import com.fenvabex.ads.manager.SplashRulesBean;
import com.fenvabex.utils.LogUtils;

public class ChangSJAdsSplash extends Activity {
	// 初始化对象
	private Handler handler = new Handler();
	private TTAdNative ttAdNative;
	private CountDownTimer timer;
	private ViewGroup container;
	private Button bt_time;
	/**
	 * Replaced in splashStart by the splash rules' countdown. The same value then serves as the
	 * load timeout, the fallback delay and the countdown length.
	 */
	private long timeOut = 3000;             // 启动页开屏广告加载超时时长，单位：毫秒。
	private String jumpOverStr;
	/**
	 * Set by the first gotoNextAct call and cleared in onPause, so leaving takes two calls (for
	 * example onResume and then a timer or ad callback).
	 */
	private boolean canNext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		// The permissions requested come from ChanSJAds.getPermission(), but the check inside only
		// looks at three fixed permissions.
		addBasicPermission(ChanSJAds.getPermission());
	}

	private void splashStart(String splashAdId) {
		// The literal "****" is treated the same as a missing ID.
		if (TextUtils.isEmpty(splashAdId) || splashAdId.equals("****")) {
			gotoNextAct();
			return;
		}

		if (!AdManager.get().isEnableSplashAd()) {
			// 如果开屏广告开关没开，直接跳转 Activity.
			LogUtils.D("Splash Ads is close..");
			gotoNextAct();
			return;
		}

        // 设置默认的开屏规则
        SplashRulesBean defaultSplashBean = new SplashRulesBean();
        defaultSplashBean.setSplashCountdown(5);
        AdManager.get().setDefaultSplashRules(defaultSplashBean);

		// The countdown is in seconds: a countdown of 5 gives timeOut = 5 * 1000 = 5000 ms.
		timeOut = AdManager.get().getSplashRules().getSplashCountdown() * 1000;
		LogUtils.D( timeOut + "----");

		container = findViewById(R.id.lin_root);
		bt_time = findViewById(R.id.bt_time);
		bt_time.bringToFront();
		jumpOverStr = "s | " + getString(R.string.jump_str);
		//创建TTAdNative对象
		ttAdNative = TTAdSdk.getAdManager().createAdNative(this);

		// 设置计时器
		timer = new CountDownTimer(timeOut, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Integer division plus one shows the current second as a whole number: 4200 ms
				// left gives 4 + 1 = 5, which displays as "5s | …".
				bt_time.setText((millisUntilFinished / 1000 + 1) + jumpOverStr);
			}

			@Override
			public void onFinish() {
				gotoNextAct();
			}
		};

		// 超时处理
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Runs after timeOut unless a load callback removes it first.
				LogUtils.E("load splash more than 3 sec, next(). ");
				gotoNextAct();
			}
		}, timeOut);

		// 拉取广告
		show(splashAdId);
		// 点击跳过
		bt_time.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (timer != null) {
					timer.cancel();
				}
				gotoNextAct();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// On the first resume this only arms canNext. When the user returns after the ad paused
		// the activity, it re-arms the flag so the next timer or ad event navigates.
		gotoNextAct();
	}
	@Override
	public void onPause() {
		super.onPause();
		// Prevents moving on while the activity is in the background; onResume re-arms the flag.
		this.canNext = false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		//移除回调，不进入主程序
		handler.removeCallbacksAndMessages(null);

		if (timer != null) {
			timer.cancel();
		}
	}

	private void gotoNextAct() {
		if (canNext) {
			try {
				// The timer, the ad callbacks and the fallback can all fire, and this guard keeps
				// navigation to a single time.
				if (isFinishing()) return;
				Intent intent = new Intent(this, Class.forName("com.fenvabex.AppActivity"));
				startActivity(intent);
				finish();
			} catch (ClassNotFoundException e) {
				// When the class is missing, the error is only printed and the splash stays on
				// screen.
				e.printStackTrace();
			}
		} else {
			canNext = true;
		}
	}

	private void show(String codeId) {
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(codeId) //广告代码位Id
				.setSupportDeepLink(true)
				.setImageAcceptedSize(1080, 1920)
				.setOrientation(TTAdConstant.VERTICAL)    //期望视频的播放方向：竖屏
				.build();
		//* 物料加载监听器
		TTAdNative.SplashAdListener listener = new TTAdNative.SplashAdListener() {
			@Override
			public void onError(int code, String message) {
				LogUtils.E("load splash error " + code + " > " + message);
				// Removes the fallback runnable so the timeout path cannot fire after the load has
				// ended.
				handler.removeCallbacksAndMessages(null);
				gotoNextAct();
			}

			@Override
			public void onTimeout() {
				LogUtils.E("load splash time out. ");
				handler.removeCallbacksAndMessages(null);
				gotoNextAct();
			}

			@Override
			public void onSplashAdLoad(final TTSplashAd ad) {
				LogUtils.E("tt splash loaded. ");
				handler.removeCallbacksAndMessages(null);
				if (ad == null) {
					LogUtils.E("tt splash ad is null. ");
					gotoNextAct();
					return;
				}
				//获取SplashView
				final View view = ad.getSplashView();

				ViewGroup.LayoutParams layoutParams =
						new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.MATCH_PARENT);
				view.setLayoutParams(layoutParams);
				container.addView(view);
				//设置不开启开屏广告倒计时功能以及不显示跳过按钮，使用自定义倒计时
                ad.setNotAllowSdkCountdown();
				bt_time.setVisibility(View.VISIBLE);
				// The starting label comes from the full timeout: 5000 ms gives "5s | …" before
				// the first tick.
				bt_time.setText(String.valueOf(timeOut / 1000) + jumpOverStr);
				// Because the SDK countdown is disabled, this timer's onFinish is what ends the
				// ad.
				timer.start();
				//开机屏广告交互回调
				ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
					@Override
					public void onAdClicked(View view, int i) {
						LogUtils.D("onAdclicked");
					}

					@Override
					public void onAdShow(View view, int i) {
					}

					@Override
					public void onAdSkip() {
						gotoNextAct();
					}

					@Override
					public void onAdTimeOver() {
						LogUtils.D("onAdTimeOver");
						gotoNextAct();
					}
				});
			}
		};
		//加载开屏广告
		ttAdNative.loadSplashAd(adSlot, listener, (int) timeOut);
	}
	private static final int PERMISSIONS_REQUEST_CODE = 200;
	/**
	 * 动态添加权限进行检测
	 */
	private void addBasicPermission(String... permission) {
		int checkFineLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
		int checkPhoneState = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
		int checkStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

		if (checkFineLocation == PackageManager.PERMISSION_GRANTED &&
				checkPhoneState == PackageManager.PERMISSION_GRANTED &&
				checkStorage == PackageManager.PERMISSION_GRANTED) {
			splashStart(ChanSJID.SPLASH_ID);
		} else {
			ActivityCompat.requestPermissions(this, permission, PERMISSIONS_REQUEST_CODE);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case PERMISSIONS_REQUEST_CODE:
				// The splash is started whatever the user answered; grantResults is not read.
				splashStart(ChanSJID.SPLASH_ID);
				break;
		}
	}
}
