/*
 * Carries the splash countdown length in seconds, which stays zero until set.
 */
package com.fenvabex.ads.manager;

/**
 * 开屏规则
 */
public class SplashRulesBean {
	private int splashCountdown;	// 开屏倒计时，单位：秒

	public int getSplashCountdown() {
		return splashCountdown;
	}

	public void setSplashCountdown(int splashCountdown) {
		this.splashCountdown = splashCountdown;
	}
}
