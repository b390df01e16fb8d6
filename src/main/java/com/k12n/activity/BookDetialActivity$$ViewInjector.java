/*
 * Binds BookDetialActivity's annotated view fields to the views with those ids in source, and
 * wires the back button's click to target.onClick(). reset nulls the same fields again.
 */
package com.k12n.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.k12n.R;
import com.k12n.customview.X5WebView;

public class BookDetialActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BookDetialActivity target, Object source) {
        // findRequiredView throws with the quoted description when the id is missing from the
        // inflated layout, so each of these ids must exist in activity_bookdetial.
        target.tvBookname = (TextView) finder.findRequiredView(source, R.id.tv_bookname, "field 'tvBookname'");
        target.tvISBN = (TextView) finder.findRequiredView(source, R.id.tv_ISBN, "field 'tvISBN'");
        target.tvISBNNumber = (TextView) finder.findRequiredView(source, R.id.tv_ISBN_number, "field 'tvISBNNumber'");
        target.webviewDetial = (WebView) finder.findRequiredView(source, R.id.webview_detial, "field 'webviewDetial'");
        target.tvBooknameinfo = (TextView) finder.findRequiredView(source, R.id.tv_booknameinfo, "field 'tvBooknameinfo'");
        target.ivBookimg = (ImageView) finder.findRequiredView(source, R.id.iv_bookimg, "field 'ivBookimg'");
        target.aciv_content = (AppCompatTextView) finder.findRequiredView(source, R.id.aciv_content, "field 'aciv_content'");
        target.actv_price_x = (AppCompatTextView) finder.findRequiredView(source, R.id.actv_price_x, "field 'actv_price_x'");
        target.actv_price_y = (AppCompatTextView) finder.findRequiredView(source, R.id.actv_price_y, "field 'actv_price_y'");
        target.web = (X5WebView) finder.findRequiredView(source, R.id.web, "field 'web'");
        View view;
        // iv_back is not stored in a field. Only its listener is set, and the listener ignores the
        // clicked view p0 and calls the activity's no-argument onClick.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick();
                    }
                }
        );
    }

    /**
     * Clears only the ten view fields. The click listener stays attached to the iv_back view.
     */
    public static void reset(BookDetialActivity target) {
        target.tvBookname = null;
        target.tvISBN = null;
        target.tvISBNNumber = null;
        target.webviewDetial = null;
        target.tvBooknameinfo = null;
        target.ivBookimg = null;
        target.aciv_content = null;
        target.actv_price_x = null;
        target.actv_price_y = null;
        target.web = null;
    }
}
