/*
 * Carries a layout state, one of the three STATE_LAYOUT_STATE values, plus a flag.
 */
package com.valviria.zdbooklibrary.mvp.model;

public class StateLayoutModel {
	public static int STATE_LAYOUT_STATE_LOADING = 0;
	public static int STATE_LAYOUT_STATE_LOAD_ERROR = 1;
	public static int STATE_LAYOUT_STATE_LOAD_SUCCESS = 2;
	
	/**
	 * Defaults to 0, which equals the loading state.
	 */
	public int mState;
	public int mFlag;
}
