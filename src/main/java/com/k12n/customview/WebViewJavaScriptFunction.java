/*
 * Single-method callback that receives a String tag on each call.
 */
package com.k12n.customview;

public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String tag);
}
