/*
 * Carries an error code and message, and can copy both into a new ResponseBean.
 */
package com.k12n.presenter.net.bean.basebean;

import java.io.Serializable;

public class BaseResponseBean<T> implements Serializable {
	private static final long serialVersionUID = -1477609349345966116L;
	public int code;//错误码
	public String error;//错误信息

	/**
	 * Other ResponseBean fields stay null or false.
	 */
	public ResponseBean toResponseBean() {
		ResponseBean r = new ResponseBean();
		r.code = code;
		r.error = error;
		return r;
	}
}
