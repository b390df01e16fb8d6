// Stand-in for the TagFlowLayout library (com.github.hymanme): hears a tag being selected or unselected;
// the list is every tag of the adapter.
package com.github.hymanme.tagflowlayout;

import android.view.View;

import com.github.hymanme.tagflowlayout.bean.TagBean;

import java.util.List;

public interface OnTagSelectedListener {
    void selected(View view, int position, List<TagBean> beens);

    void unSelected(View view, int position, List<TagBean> beens);
}
