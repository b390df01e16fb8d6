// Stand-in for SmartRefreshLayout 1.0.x: how a header or footer moves; Translate = it moves with the content.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
