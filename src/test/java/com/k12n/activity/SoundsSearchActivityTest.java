/*
 * Drives the listening flow as the logged-in student: the main screen opens the listening starts
 * page, its first module opens the classification list, and that list's search entry opens the
 * search screen. Before each click the test waits for the list's adapter to be filled, so the
 * checks run on loaded data: one listening resource, then one keyword match.
 */
package com.k12n.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.customview.GridViewForScrollView;
import com.k12n.presenter.net.bean.Resource;
import com.k12n.start.StartsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** From the listening page's module to its resources, then a typed resource search. */
public class SoundsSearchActivityTest extends AppTest {

    @Test
    public void aListeningModuleListsItsResourcesAndASearchFindsByKeyword() throws IOException {
        loginAs("student", "123456");
        MainActivity main = reachMain();
        // getInstance is called with main as the context rather than the activity being built
        // directly, so launchNext picks up the StartsActivity that this call started.
        StartsActivity.getInstance(main, "3", "听力", false);
        StartsActivity listen = (StartsActivity) launchNext();
        GridViewForScrollView modules = listen.findViewById(R.id.gv_class_modules);
        waitFor(() -> modules.getAdapter() != null && modules.getAdapter().getCount() > 0);
        // The first cell is built through the adapter with no recycled view and clicked directly,
        // so the grid does not have to be laid out.
        modules.getAdapter().getView(0, null, modules).performClick(); // 听力

        SoundsClassficationActivity sounds = (SoundsClassficationActivity) launchNext();
        ListView list = sounds.findViewById(R.id.gv_home);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount()); // only the listening resource of the two
        assertEquals("三年级语文朗读 第一课", ((Resource) list.getAdapter().getItem(0)).getRes_name());

        sounds.findViewById(R.id.ll_search).performClick();
        SoundsSearchActivity search = (SoundsSearchActivity) launchNext();
        // Searching while the keyword field is still empty must only show the prompt toast.
        search.findViewById(R.id.tv_serach).performClick();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.et_bookname)).setText("数学");
        search.findViewById(R.id.tv_serach).performClick();
        ListView found = search.findViewById(R.id.gv_home);
        // Only the math e-book matches the keyword 数学, so exactly one row is expected.
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() > 0);
        ListAdapter a = found.getAdapter();
        assertEquals(1, a.getCount());
        assertEquals("三年级数学电子课本", ((Resource) a.getItem(0)).getRes_name());
    }
}
