package com.k12n.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.k12n.AppTest;
import com.k12n.R;

import org.junit.Test;

/** Job 9: a package book's detail, opened from the package's book list in the subscription tab. */
public class BookDetialActivityTest extends AppTest {

    @Test
    public void aPackageBookOpensItsDetailPage() throws Exception {
        loginAs("student", "123456");
        shopData("member_index", "member_student_save", "member_truename", "李小明", "member_school_id", "1", "member_grade", "3", "member_class", "2");
        MainActivity main = reachMain();
        tap(main.bottomNavigationBar, "征订");
        waitFor(() -> main.getSolicitFragment().getView() != null);
        RecyclerView list = main.getSolicitFragment().requireView().findViewById(R.id.mv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layOut(list);
        tap(list, "三年级秋季教辅套餐");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        PackageDetialActivity pkg = (PackageDetialActivity) launchNext();
        View book = pkg.getWindow().getDecorView();
        waitFor(() -> {
            passTime(50);
            return find(book, "小学语文同步练习 三年级上") != null;
        });
        View row = find(book, "小学语文同步练习 三年级上");
        while (row.findViewById(R.id.ll_imageleft) == null) row = (View) row.getParent();
        row.findViewById(R.id.ll_imageleft).performClick();

        BookDetialActivity detail = (BookDetialActivity) launchNext();
        assertEquals("101", detail.getIntent().getStringExtra("goodid"));
        WebView web = detail.findViewById(R.id.web);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("goods_101.html?goods_id=101&token="));
    }
}
