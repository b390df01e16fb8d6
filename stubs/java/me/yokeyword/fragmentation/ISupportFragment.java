// Stand-in for Fragmentation (fragmentationx 1.0.x): a fragment that takes part in the back-press and result dispatch.
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {
    int RESULT_CANCELED = 0;
    int RESULT_OK = -1;

    /** True if the fragment handled the back press itself. */
    boolean onBackPressedSupport();

    void onFragmentResult(int requestCode, int resultCode, Bundle data);
}
