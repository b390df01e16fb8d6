/*
 * Full-screen activity without a title bar that hosts BookNoteMainFragment in fl_container. It
 * reads userId, bookId and "which" from the intent, each defaulting to 0, and passes them to the
 * fragment. Fragment transitions use a horizontal slide animation.
 */
package org.geometerplus.android.fbreader;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.valviria.booklibrarymvp.utils.StatusBarUtil;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.geometerplus.android.fbreader.valviria.ui.fragment.BookNoteMainFragment;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.ui.android.R;

public class MyTOCActivity extends SupportActivity {

   private Book mBook;
   private int mUserId = 0;
   private long mBookId = 0;
   private FBReaderApp mFBReaderApp;
   private int mWhich = 0;


   @Override
   public void onBackPressedSupport() {
      super.onBackPressedSupport();

   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      //1.设置状态栏字体为黑色深色模式
      StatusBarUtil.setStatusBarDarkMode(this,true);
      // requestWindowFeature has to come before setContentView, which Android enforces by throwing
      // otherwise.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      setContentView(R.layout.activity_my_toc);
      mFBReaderApp = (FBReaderApp) ZLApplication.Instance();
      Intent intent = getIntent();
      if (intent != null) {
         mUserId = intent.getIntExtra("userId", 0);
         mBookId = intent.getLongExtra("bookId", 0);
         mWhich = intent.getIntExtra("which",0);
         mBook = mFBReaderApp.getCurrentBook();
      }
      // The root fragment is added only on first creation; after recreation the fragment manager
      // restores it, so no duplicate is added.
      if (savedInstanceState == null) {
         loadRootFragment(R.id.fl_container, BookNoteMainFragment.newInstance(mUserId, mBookId,mWhich));
      }
   }

   /**
    * Horizontal slide animation for fragment transitions in this activity.
    */
   @Override
   public FragmentAnimator onCreateFragmentAnimator() {
      return new DefaultHorizontalAnimator();
   }
}
