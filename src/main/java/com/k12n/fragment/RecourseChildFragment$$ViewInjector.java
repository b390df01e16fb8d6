/*
 * Binds the resource list fragment to its inflated layout and unbinds it again. inject looks up
 * four required views by ID under the given source and casts each into the matching field of the
 * target. reset nulls those same four fields so the fragment stops holding the views; inject must
 * run only after the layout exists.
 */
package com.k12n.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.k12n.R;

public class RecourseChildFragment$$ViewInjector {
    /**
     * findRequiredView fails rather than returning null when an ID is absent, and the description
     * string names the field in that failure; a view of another class fails at the cast.
     */
    public static void inject(ButterKnife.Finder finder, final RecourseChildFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_recourselist, "field 'rvRecourselist'");
        target.rvRecourselist = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.iv_norecourse, "field 'ivNorecourse'");
        target.ivNorecourse = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_norecourse, "field 'tvNorecourse'");
        target.tvNorecourse = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_norecourse, "field 'rlNorecourse'");
        target.rlNorecourse = (RelativeLayout) view;
    }

    public static void reset(RecourseChildFragment target) {
        target.rvRecourselist = null;
        target.ivNorecourse = null;
        target.tvNorecourse = null;
        target.rlNorecourse = null;
    }
}
