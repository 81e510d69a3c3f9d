/*
 * Keeps one shared instance that stores the splash rules a caller hands in; the splash ad switch
 * is fixed on.
 */
package com.fenvabex.ads.manager;

public class AdManager {
	private static final AdManager instance = new AdManager();
	private SplashRulesBean splashRules;

	public static AdManager get() {
		return instance;
	}

	// 开屏广告开关
	public boolean isEnableSplashAd() {
		return true;
	}

	public void setDefaultSplashRules(SplashRulesBean splashRules) {
		this.splashRules = splashRules;
	}

	// 当前生效的开屏规则
	public SplashRulesBean getSplashRules() {
		// Null until setDefaultSplashRules has been called.
		return splashRules;
	}
}
