/*
 * Generic response holder; every field is public and starts null, 0 or false until assigned.
 */
package com.k12n.presenter.net.bean.basebean;

import java.io.Serializable;

public class ResponseBean<T> implements Serializable{

	public String msg;

	public T data;//数据
	public String qiyu_staffId ;//七鱼客服staffId
	public String qiyu_groupId;//七鱼客服groupId
	public int code ;
	public String error ;

	public boolean hasmore;


}
