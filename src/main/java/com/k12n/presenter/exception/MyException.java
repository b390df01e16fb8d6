/*
 * Checked exception that carries a ResponseBean so that a catcher can read it through
 * getResponseBean or swap it with setResponseBean. The constructor stores the bean as given,
 * without checking for null.
 */
package com.k12n.presenter.exception;

import com.k12n.presenter.net.bean.basebean.BaseResponseBean;
import com.k12n.presenter.net.bean.basebean.ResponseBean;

public class MyException extends Exception {
    private ResponseBean responseBean;

    private BaseResponseBean errorBean;


    public MyException(ResponseBean responseBean) {
        this.responseBean = responseBean;
    }

    public ResponseBean getResponseBean() {
        return responseBean;
    }

    public void setResponseBean(ResponseBean responseBean) {
        this.responseBean = responseBean;
    }

}
