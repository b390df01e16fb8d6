/*
 * Full-screen host that copies the user, book, chapter and paragraph extras from the launching
 * intent into a MoreVoiceListFragment, loaded as the root fragment on a fresh start.
 */
package org.geometerplus.android.fbreader.valviria.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import me.yokeyword.fragmentation.SupportActivity;

import org.geometerplus.android.fbreader.valviria.ui.fragment.MoreVoiceListFragment;
import org.geometerplus.zlibrary.ui.android.R;

public class MoreVoiceListActivity extends SupportActivity {

    private int chapterNum, paragraphIndex, userId;
    private long bookId;

    private String bookName, paragaphText, chapterName;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_more_voice_list);
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getIntExtra("userId", 0);
            bookName = intent.getStringExtra("bookName");
            // Falls back to the field's own value, which is still 0 at this point.
            bookId = intent.getLongExtra("bookId", bookId);
            chapterNum = intent.getIntExtra("chapterNum", 0);
            // Unlike the other numeric extras, a missing paragraph index defaults to 1, not 0.
            paragraphIndex = intent.getIntExtra("paragraphIndex", 1);
            chapterName = intent.getStringExtra("chapterName");
            paragaphText = intent.getStringExtra("paragaphText");
        }
        // Skipped after recreation, when the fragment framework restores the root fragment itself.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.container_rl, MoreVoiceListFragment.newInstance(userId, bookId, bookName, chapterNum,
                    paragaphText, paragraphIndex, chapterName));
        }
    }

}
