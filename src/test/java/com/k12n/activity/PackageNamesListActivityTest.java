package com.k12n.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.presenter.net.bean.StudentHelpInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * An activity's package list, opened as the study-help list's row opens it (with the row's activity). Nothing reachable
 * from the app's start opens that list (SubscribePackageActivity), so the screen is started here as the row starts it.
 */
public class PackageNamesListActivityTest extends AppTest {

    @Test
    public void opensWithTheActivitysPackages() throws Exception {
        loginAs("student", "123456");
        StudentHelpInfo.ActivityListBean activity = new Gson().fromJson("{\"zsa_id\":\"1\",\"zsa_name\":\"2025秋季教辅征订\",\"zsa_content\":\"秋季学期教辅征订\"}",
                StudentHelpInfo.ActivityListBean.class);
        PackageNamesListActivity list = Robolectric.buildActivity(PackageNamesListActivity.class,
                new Intent(app(), PackageNamesListActivity.class).putExtra("activityitem", activity)).setup().get();
        assertEquals("2025秋季教辅征订", ((TextView) list.findViewById(R.id.tv_name)).getText().toString());
        RecyclerView packages = list.findViewById(R.id.rv_packages);
        waitFor(() -> {
            if (packages.getAdapter() == null) return false;
            layOut(packages);
            return find(packages, "三年级秋季教辅套餐") != null;
        });
    }
}
