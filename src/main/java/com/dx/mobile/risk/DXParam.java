package com.dx.mobile.risk;

/**
 * String keys and values for the paramsMap passed to DXRisk.setup.
 */
public class DXParam {
	
	/*
	 * 当前支持的run模式
	 */
	public static final String TOKEN_NORMAL					= "NORMAL";					//普通模式
	public static final String TOKEN_LIGHT					= "LIGHT";					//轻量模式
	
	public static final String COUNTRY_CHINA				= "CHINA";					//国内版
	public static final String COUNTRY_INDONESIA			= "INDONESIA";				//印尼版
	
	/*
	 * 当前支持的config参数
	 */
	public static final String CONFIG_URL					= "KEY_URL";
	public static final String CONFIG_BACKUP				= "KEY_BACKUP";
	/**
	 * DXRisk.getToken removes this key and getLightToken sets it to TOKEN_LIGHT, so a
	 * caller-supplied value is overwritten.
	 */
	public static final String CONFIG_TOKEN					= "KEY_TOKEN";				//token值，NORMAL或LIGHT
	public static final String CONFIG_DEGRADENOTIFY			= "KEY_DEGRADENOTIFY";
	public static final String CONFIG_COUNTRY				= "KEY_COUNTRY";
	
	public static final String BACKUP						= "BACKUP";
	public static final String DEGRADENOTIFY				= "DEGRADENOTIFY";
	
}
