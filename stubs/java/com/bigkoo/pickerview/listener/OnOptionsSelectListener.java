// Stand-in for Android-PickerView 4.1: hears the chosen option (index per column) when returnData() is called.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
