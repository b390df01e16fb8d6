/*
 * String key constants for SDK mode, library identity, user profile fields, cache invalidation and
 * one-time flags. The literals themselves are the keys, so renaming one breaks lookups of anything
 * stored under the old string.
 */
package com.valviria.zdbooklibrary.common;

/**
 * Each literal must stay distinct, since two constants sharing a literal would address the same
 * entry.
 */
public class Constant {
	public static final String SDK_MODE_KEY = "sdk_mode";
	public static final String LIBRARY_ID_KEY = "library_id";
	public static final String LIBRARY_NAME_KEY = "library_name";
	public static final String USER_NAME_KEY = "user_name";
	public static final String USER_REGION_KEY = "user_region";
	public static final String USER_SCHOOLNAME_KEY = "user_school_name";
	public static final String USER_GRADENAME_KEY = "user_grade_name";	
	public static final String USER_ID_KEY = "user_id";
	/**
	 * Key for a flag marking the local cache as invalid.
	 */
	public static final String LOCAL_CACHE_INVALID_KEY = "local_cache_invalid";
	/**
	 * Key for whether navigation has already been shown.
	 */
	public static final String HAS_SHOW_NAVIGATION_KEY = "has_show_navigation";
	
	//是否登录过移动馆
	public static final String LIBRARY_FANS_LOGIN_KEY = "library_fans_login";
	
	/**
	 * 是否下载过采风播放的相关东西
	 */
	public static final String HAS_DOWNLOAD_COLLECT_VOICE = "has_download_collect_voice";
	
}
