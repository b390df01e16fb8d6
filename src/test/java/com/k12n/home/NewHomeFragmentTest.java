package com.k12n.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.activity.MainActivity;
import com.k12n.activity.ServiceDescriptionH5Activity;

import org.junit.Test;

/** Job 3: the home tab filled from the shop server's index reply and goods list, its tiles opening their screens. */
public class NewHomeFragmentTest extends AppTest {

    @Test
    public void homeFillsFromTheServer() {
        MainActivity main = reachMain();
        View home = main.getHomeFragment().requireView();
        RecyclerView tiles = home.findViewById(R.id.mv_column);
        RecyclerView sections = home.findViewById(R.id.mv_activity);
        RecyclerView goods = home.findViewById(R.id.mv_item);
        waitFor(() -> tiles.getAdapter().getItemCount() > 0 && goods.getAdapter().getItemCount() > 0);
        assertEquals(4, tiles.getAdapter().getItemCount()); // the four navigation entries
        assertEquals("图书商城", ((TextView) home.findViewById(R.id.actv_goods_book)).getText().toString());
        assertEquals(true, sections.getAdapter().getItemCount() > 0); // sgroup / wonderful / service sections
    }

    @Test
    public void aModuleTileOpensItsScreen() {
        MainActivity main = reachMain();
        View home = main.getHomeFragment().requireView();
        RecyclerView tiles = home.findViewById(R.id.mv_column);
        waitFor(() -> tiles.getAdapter().getItemCount() > 0);
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        tiles.layout(0, 0, 1080, tiles.getMeasuredHeight());
        tiles.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ServiceDescriptionH5Activity.class.getName(), next.getComponent().getClassName());
    }
}
