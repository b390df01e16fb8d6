/*
 * Detail-page callbacks that let a presenter push a fragment, report whether data exists, and hand
 * over the list adapter.
 */
package com.valviria.zdbooklibrary.mvp.view;

import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;

import me.yokeyword.fragmentation.SupportFragment;

public interface VoiceActivityDetailView extends BaseView {
    void startFragment(SupportFragment fragment);

    void hasData(boolean has);

    void setAdapter(MultiTypeAdapter adapter);

}
