// Stand-in for Fragmentation (fragmentationx 1.0.x): a Fragment that starts other fragments in its own container
// (hiding itself, on the back stack), pops them, starts them for a result that comes back to onFragmentResult,
// and loads, shows and hides child fragments; all through real androidx FragmentManager transactions.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {
    protected FragmentActivity _mActivity;

    private SupportFragment resultRequester;
    private int requestCode;
    private int resultCode = Activity.RESULT_CANCELED;
    private Bundle resultData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any FragmentActivity is accepted here. Fragmentation's SupportFragment instead throws at
        // attach when the activity does not implement ISupportActivity.
        _mActivity = (FragmentActivity) context;
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SupportFragment requester = resultRequester;
        resultRequester = null;
        if (requester != null && isRemoving() && requester.isAdded()) {
            requester.onFragmentResult(requestCode, resultCode, resultData);
        }
    }

    public void start(ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        if (_mActivity instanceof SupportActivity) {
            FragmentAnimator animator = ((SupportActivity) _mActivity).getFragmentAnimator();
            transaction.setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit());
        }
        transaction.add(getId(), to, tag).hide(this).addToBackStack(tag).commitAllowingStateLoss();
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        if (toFragment instanceof SupportFragment) {
            SupportFragment to = (SupportFragment) toFragment;
            // The requester is held only in this field, so a result is lost if the started
            // fragment is recreated. Fragmentation keeps the request in the started fragment's
            // arguments instead.
            to.resultRequester = this;
            to.requestCode = requestCode;
        }
        start(toFragment);
    }

    public void pop() {
        getParentFragmentManager().popBackStackImmediate();
    }

    /** Pops the fragments above the last one of this class (and it too with includeTargetFragment). */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        FragmentManager fm = getParentFragmentManager();
        String tag = targetFragmentClass.getName();
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (tag.equals(fm.getBackStackEntryAt(i).getName())) {
                fm.popBackStackImmediate(tag, includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
                return;
            }
        }
        if (fm.findFragmentByTag(tag) != null && !includeTargetFragment && fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment fragment = (Fragment) toFragment;
        getChildFragmentManager().beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment fragment = (Fragment) toFragments[i];
            transaction.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) transaction.hide(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /** Shows one child fragment and hides the other (or, when hideFragment is null, every other child). */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        if (showFragment == hideFragment) return;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction().show((Fragment) showFragment);
        if (hideFragment != null) {
            transaction.hide((Fragment) hideFragment);
        } else {
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                if (fragment != showFragment) transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return (T) getChildFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    public void hideSoftInput() {
        View view = getView() != null ? getView() : _mActivity == null ? null : _mActivity.getWindow().getDecorView();
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Worked out on each call from the resumed, hidden and user-visible-hint state of this
     * fragment and each of its parents. Unlike Fragmentation, this stub never calls
     * onSupportVisible, onSupportInvisible or onLazyInitView.
     */
    public boolean isSupportVisible() {
        for (Fragment f = this; f != null; f = f.getParentFragment()) {
            if (!f.isResumed() || f.isHidden() || !f.getUserVisibleHint()) return false;
        }
        return true;
    }

    /** Offers a back press to the shown fragment on top (its children first). True if one handled it. */
    static boolean dispatchBackPressed(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment == null || !fragment.isAdded() || fragment.isHidden() || !(fragment instanceof ISupportFragment)) continue;
            if (dispatchBackPressed(fragment.getChildFragmentManager())) return true;
            if (((ISupportFragment) fragment).onBackPressedSupport()) return true;
            FragmentManager children = fragment.getChildFragmentManager();
            if (children.getBackStackEntryCount() > 0) {
                children.popBackStackImmediate();
                return true;
            }
            return false;
        }
        return false;
    }
}
