/*
 * Makes two parts of the R.string.user_http text clickable, red on white and not underlined. The
 * first run goes from the first "用" through the first "议" and opens the user agreement page. The
 * second runs from the first "隐" to the end of the text and opens the privacy page. Both pages
 * open through ServiceDescriptionH5Activity.getInstance with IOConstant.DOMAIN_H5 and a path. init
 * is an instance method, so callers create an object first.
 */
package com.k12n.util;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.k12n.R;
import com.k12n.activity.ServiceDescriptionH5Activity;
import com.k12n.global.IOConstant;

public class SpannableStringBuilderUtils {
    public void init(final Activity activity, AppCompatTextView tvDetailView) {
        String content = activity.getString(R.string.user_http);
        // indexOf returns -1 for a character that is missing. setSpan then throws. So the string
        // must contain "用", "议" and "隐", with "用" before "议".
        final int Surestart1 = content.indexOf("用");
        final int Suerend1 = content.indexOf("议") + 1;
        final int Surestart2 = content.indexOf("隐");

        SpannableStringBuilder spBuilder = new SpannableStringBuilder();
        spBuilder.append(content);
        spBuilder.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                // 跳转用户协议
                ServiceDescriptionH5Activity.getInstance(activity, IOConstant.DOMAIN_H5 + "mobileapi2/index.php?act=index&op=document", "用户协议");

            }


            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Only the underline is changed here. The red colour comes from the
                // ForegroundColorSpan over the same range.
                ds.setUnderlineText(false);
            }
        }, Surestart1, Suerend1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ee1d23")), Surestart1, Suerend1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spBuilder.setSpan(new BackgroundColorSpan(Color.parseColor("#ffffff")), Surestart1, Suerend1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what sends taps to the ClickableSpan regions. Without it, taps do
        // nothing.
        tvDetailView.setMovementMethod(LinkMovementMethod.getInstance());
        tvDetailView.setText(spBuilder);

        spBuilder.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                // 跳转隐私协议
                ServiceDescriptionH5Activity.getInstance(activity, IOConstant.DOMAIN_H5 + "mobileapi2/index.php?act=index&op=privacy", "隐私政策");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, Surestart2, spBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ee1d23")), Surestart2, spBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spBuilder.setSpan(new BackgroundColorSpan(Color.parseColor("#ffffff")), Surestart2, spBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDetailView.setMovementMethod(LinkMovementMethod.getInstance());
        // This second setText shows the builder with all six spans applied.
        tvDetailView.setText(spBuilder);
    }
}
