/*
 * Base fragment that connects a StateLayout's retry button to the subclass reload and fills the
 * toolbar title. Subclasses call initStateLayoutAndToolbar from their view setup.
 */
package com.valviria.zdbooklibrary.ui.fragment.base;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.valviria.booklibrarymvp.ui.base.BaseBackFragment;
import com.valviria.booklibrarymvp.ui.myview.StateLayout;
import com.valviria.zdbooklibrary.R;

public abstract class StateLayoutBaseFragment extends BaseBackFragment implements StateLayout.RetryListener {
    protected StateLayout stateLayout;

    protected Toolbar mToolbar;

    private TextView titleTextView;

    @Override
    public void TryToLoadContent() {
        if (stateLayout != null) {
            stateLayout.showLoadingView();

            TryToLoadContentImplement();
        }
    }

    protected void initToolbarMenu(Toolbar toolbar) {

    }

    public abstract void TryToLoadContentImplement();

    protected void initStateLayoutAndToolbar(View view, String title) {
        stateLayout = view.findViewById(R.id.stateLayout);
        // The state layout is optional, but title_tv is required: without it, setText throws.
        if (stateLayout != null) {
            stateLayout.setRetryListener(this);
        }

        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        titleTextView = (TextView) view.findViewById(R.id.title_tv);
        titleTextView.setText(title);

        // Sets up navigation first, then gives subclasses the menu hook.
        initToolbarNav(mToolbar);
        initToolbarMenu(mToolbar);
    }

}
