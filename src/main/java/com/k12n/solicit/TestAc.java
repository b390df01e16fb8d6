/*
 * Shows the text_tt layout under the base title screen and loads no data.
 */
package com.k12n.solicit;

import com.k12n.R;
import com.k12n.newbase.BaseTitleActivity;

public class TestAc extends BaseTitleActivity {
    @Override
    public int aGetLayoutView() {
        return R.layout.text_tt;
    }

    @Override
    public void initData() {

    }
}
