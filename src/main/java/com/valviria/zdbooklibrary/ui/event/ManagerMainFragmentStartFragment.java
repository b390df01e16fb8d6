/*
 * Holds a SupportFragment reference from the Fragmentation library, stored as given by the
 * constructor.
 */
package com.valviria.zdbooklibrary.ui.event;

import me.yokeyword.fragmentation.SupportFragment;

public class ManagerMainFragmentStartFragment {
    public SupportFragment fragment;

    public ManagerMainFragmentStartFragment(SupportFragment fragment) {
        this.fragment = fragment;
    }
}
