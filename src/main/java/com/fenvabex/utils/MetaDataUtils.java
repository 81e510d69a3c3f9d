/*
 * Reads an application meta-data value from the installed package's manifest and returns it as
 * text, logging and returning null on any failure.
 */
package com.fenvabex.utils;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class MetaDataUtils {
	/**
	 * 读取 manifest 中 application 的 meta-data，数字值也转成字符串；没有该 key 时返回 null。
	 */
	public static String getValueCaseToString(String key) {
		try {
			// 当前运行的 Application
			Application app = (Application) Class.forName("android.app.ActivityThread")
					.getMethod("currentApplication").invoke(null);
			Bundle metaData = app.getPackageManager()
					.getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
			Object value = metaData == null ? null : metaData.get(key);
			return value == null ? null : String.valueOf(value);
		} catch (Exception e) {
			LogUtils.E("meta-data " + key + " unreadable: " + e);
			return null;
		}
	}
}
