/*
 * Lists the three runtime permissions the ad code requests before loading ads.
 */
package com.fenvabex.changsjads;

import android.Manifest;

public class ChanSJAds {
	// 广告需要申请的权限
	public static String[] getPermission() {
		return new String[]{
				Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE};
	}
}
