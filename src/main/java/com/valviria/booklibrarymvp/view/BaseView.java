/*
 * Callback pair: a result string on success, or a code and message on failure.
 */
package com.valviria.booklibrarymvp.view;

public interface BaseView {

    void onSuccess(String data);

    void onFail(int code, String msg);
}
