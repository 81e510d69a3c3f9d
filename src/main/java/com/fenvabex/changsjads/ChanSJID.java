/*
 * Holds the ad slot identifiers as static strings, each read from its metadata key through
 * MetaDataUtils.getValueCaseToString when the class is first loaded. The splash screen below reads
 * SPLASH_ID from here.
 */
package com.fenvabex.changsjads;

import com.fenvabex.utils.MetaDataUtils;

public class ChanSJID {
	/*
	 *  ads id 设置
	 */
	public static String APP_ID = MetaDataUtils.getValueCaseToString("TT_APP_ID");	//* 穿山甲 APP id

	//广告ID
	public static String SPLASH_ID = MetaDataUtils.getValueCaseToString("TT_SPLASH");				//TT_SPLASH
	public static String BANNER_ID = MetaDataUtils.getValueCaseToString("TT_BANNER");				//TT_BANNER
	public static String INTER_ID = MetaDataUtils.getValueCaseToString("TT_INTER");					//TT_INTER
	public static String VIDEO_ID = MetaDataUtils.getValueCaseToString("TT_VIDEO_REWARDED");				//TT_VIDEO_REWARDED
	public static String NATIVE_INTER_ID = MetaDataUtils.getValueCaseToString("TT_NATIVE_INTER");	//TT_NATIVE_INTER
	public static String FEED_ADS = MetaDataUtils.getValueCaseToString("TT_FEED_ADS");				//TT_FEED_ADS

	/**
	 * These fields are public and not final, so any code can replace an ID after the class has
	 * loaded.
	 */
	public static String TT_INTER_AS_VIDEO_ID = MetaDataUtils.getValueCaseToString("TT_INTER_AS_VIDEO");		//TT_INTER_AS_VIDEO

}
