/*
 * Bottom reading toolbar popup with a page slider, a day/night toggle, previous and next chapter,
 * font settings and a "write thought" shortcut. setPanelInfo must supply the activity and root
 * before show_, which inflates the panel once per activity, slides it in and syncs the slider to
 * the text view's page position. Slider drags jump the text view to a page and repaint it;
 * myIsInProgress stops update from resyncing the slider during a drag. The day/night state comes
 * from the "reader_model" preference, in which 6 means night.
 */
package org.geometerplus.android.fbreader;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valviria.booklibrarymvp.model.bean.BookThought;
import com.valviria.booklibrarymvp.utils.BLUtils;

import java.util.Date;

import org.geometerplus.android.fbreader.valviria.ui.activity.WriteThoughtActivity;
import org.geometerplus.android.fbreader.valviria.util.FBReaderUtil;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.fbreader.util.AutoTextSnippet;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.text.view.ZLTextView;
import org.geometerplus.zlibrary.text.view.ZLTextWordCursor;
import org.geometerplus.zlibrary.ui.android.R;

public class MyNavigationBottomPopup extends ZLApplication.PopupPanel implements View.OnClickListener {

   public static final String ID = "MyNavigationBottomPopup";

   private final FBReaderApp myFBReader;

   private volatile FBReader myActivity;
   private volatile RelativeLayout myRoot;
   private volatile MyBottomNavigationWindow myWindow;
   /**
    * True between the start and the end of a slider drag. Written from slider callbacks and read
    * in update.
    */
   private volatile boolean myIsInProgress;

   /**
    * Toggle icon kept as a field so onClick can swap its image after switching modes.
    */
   ImageView lightModelIV;

   MyNavigationBottomPopup(FBReaderApp fbreader) {
      super(fbreader);

      myFBReader = fbreader;
   }

   private ZLTextWordCursor myStartPosition;


   /**
    * Returns early when a panel already exists for this activity, so listeners are bound once per
    * inflated layout.
    */
   private void createPanel(FBReader activity, RelativeLayout layout) {
      if (myWindow != null && activity == myWindow.getContext()) {
         return;
      }
      activity.getLayoutInflater().inflate(R.layout.my_bottom_navigation_panel, layout);
      myWindow = (MyBottomNavigationWindow) layout.findViewById(R.id.bottom_navigation_panel);
      final SeekBar slider = (SeekBar) layout.findViewById(R.id.my_bottom_navigation_slider);
      lightModelIV = (ImageView) layout.findViewById(R.id.light_model_iv);
      TextView changeModelTV = (TextView) layout.findViewById(R.id.browse_model_tv);
      TextView fontTV = (TextView) layout.findViewById(R.id.font_tv);
      ImageView writeStartThoughtIv = (ImageView) layout.findViewById(R.id.write_start_thought_iv);
      TextView preTV = (TextView) layout.findViewById(R.id.previous_chapter_tv);
      TextView nextTV = (TextView) layout.findViewById(R.id.next_chapter_tv);


      preTV.setOnClickListener(this);
      nextTV.setOnClickListener(this);
      lightModelIV.setOnClickListener(this);
      changeModelTV.setOnClickListener(this);
      fontTV.setOnClickListener(this);
      writeStartThoughtIv.setOnClickListener(this);
      Log.d("reader", "MyNavigationBottomPopup createPanel ColorProfileName:" + myFBReader.ViewOptions.ColorProfileName.getValue());
      int readerModel = BLUtils.getIntValue(myActivity, "reader_model", 1);
      // reader model 6 is the night mode
      if (readerModel == 6) {
         lightModelIV.setImageResource(R.drawable.sun32);
      } else {
         lightModelIV.setImageResource(R.drawable.moon);
      }

      slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
         // Page 1 goes through gotoHome, other pages through gotoPage. The widget is then reset
         // and repainted so the new page is drawn.
         private void gotoPage(int page) {
            final ZLTextView textView = myFBReader.getTextView();
            if (page == 1) {
               textView.gotoHome();
            } else {
               textView.gotoPage(page);
            }
            myFBReader.getViewWidget().reset();
            myFBReader.getViewWidget().repaint();
         }

         @Override
         public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
               // Slider progress is zero-based and pages are one-based, so progress 0 opens page 1
               // through gotoHome. Only user drags navigate; programmatic setProgress calls are
               // ignored here.
               gotoPage(progress + 1);
            }
         }

         @Override
         public void onStartTrackingTouch(SeekBar seekBar) {
            myIsInProgress = true;
         }

         @Override
         public void onStopTrackingTouch(SeekBar seekBar) {
            myIsInProgress = false;
         }
      });
   }

   private String makeProgressText(int page, int pagesNumber) {
      final StringBuilder builder = new StringBuilder();

      builder.append(page);
      builder.append("/");
      builder.append(pagesNumber);
      final TOCTree treeToSelect = myFBReader.getCurrentTOCElement();
      if (treeToSelect != null) {
         builder.append("  ");
         builder.append(treeToSelect.getText());
      }

      return builder.toString();
   }

   /**
    * Looks up the views afresh from the current window, refreshes the day/night icon, and maps the
    * page position onto the slider. For example, Total 240 and Current 12 give max 239 and
    * progress 11. The slider is only written when either value differs.
    */
   private void setupNavigation() {
      SeekBar slider = (SeekBar)myWindow.findViewById(R.id.my_bottom_navigation_slider);
      ImageView lightModelIV = (ImageView) myWindow.findViewById(R.id.light_model_iv);
      int readerModel = BLUtils.getIntValue(myActivity, "reader_model", 1);
      if (readerModel == 6) {
         lightModelIV.setImageResource(R.drawable.sun32);
      } else {
         lightModelIV.setImageResource(R.drawable.moon);
      }
      final ZLTextView.PagePosition pagePosition = myFBReader.getTextView().pagePosition();
      if ((slider.getMax() != pagePosition.Total - 1) || (slider.getProgress() != pagePosition.Current - 1)) {
         slider.setMax(pagePosition.Total - 1);
         slider.setProgress(pagePosition.Current - 1);
      }
   }

   /**
    * Hides the status bar and animates the panel out; the panel stays attached so a later show can
    * reuse it.
    */
   @Override
   protected void hide_() {
      if (myActivity != null) {
         myActivity.setStatusBarVisibility(false);
      }

      if (myWindow != null) {
         myWindow.hide();
      }
   }

   @Override
   public void onClick(View v) {
      int id = v.getId();
      if(id == R.id.light_model_iv){
         FBReader activity = myActivity;
         int readerModel = BLUtils.getIntValue(activity, "reader_model", 1);
         Log.d("reader","MyNavigationBottomPopup onClick readeModel :"+readerModel);
         // Leaving night mode restores the saved "select_color_model" value, turning a saved 6
         // into 1 so the toggle never stays in night mode. Otherwise the toggle switches to model
         // 6.
         if(readerModel == 6){
            int selectColorModel = BLUtils.getIntValue(myActivity, "select_color_model", 1);
            if(selectColorModel == 6){
               selectColorModel = 1;
            }
            Log.d("reader","MyNavigationBottomPopup onClick selectColorModel :"+selectColorModel);
            FBReaderUtil.checkReaderModel(myActivity,myFBReader,selectColorModel);
            lightModelIV.setImageResource(R.drawable.moon);
         }else{
            FBReaderUtil.checkReaderModel(myActivity,myFBReader,6);
            lightModelIV.setImageResource(R.drawable.sun32);
         }
         // Reset and repaint so the view redraws with the new color model.
         myFBReader.getViewWidget().reset();
         myFBReader.getViewWidget().repaint();
      }else if(id == R.id.browse_model_tv){
      }else if(id == R.id.previous_chapter_tv){
         myFBReader.previousChapter();
      }else if(id == R.id.next_chapter_tv){
         myFBReader.nextChapter();
      }else if(id == R.id.font_tv){
         // Hides this popup before showing the settings panel. The cast assumes that ID is
         // registered as a ReaderSettingPopup.
         myFBReader.hideActivePopup();
         ReaderSettingPopup popup = (ReaderSettingPopup) myFBReader.getPopupById("ReaderSettingPopup");
         popup.runNavigation();
      }else if(id == R.id.write_start_thought_iv){
         // Builds a BookThought for the text from the start of the page to the end of its first
         // paragraph and opens WriteThoughtActivity with it and the user id. Chapter title and
         // number default to "" and 0 when there is no current TOC element.
         TOCTree treeToSelect = myFBReader.getCurrentTOCElement();
         String bookChapter = "";
         int chapterNum = 0;
         Intent intent = new Intent(myActivity,WriteThoughtActivity.class);
         if(treeToSelect != null){
            bookChapter = treeToSelect.getText();
            chapterNum = myFBReader.getChapterNum();
         }
         ZLTextWordCursor cursorStart = myFBReader.getTextView().getStartCursor();
         Book book = myFBReader.getCurrentBook();
         // Without a current book, nothing is started.
         if(book != null){
            BookThought bookThought = new BookThought();
            int paragraphIndex = cursorStart.getParagraphIndex();
            int startElementIndex = cursorStart.getElementIndex();
            // The snippet length is the element count from the start cursor to the paragraph end
            // index. A start element of 3 and an end of 40 give 37 elements.
            int elementIndex = myFBReader.getParagraphEndCursor(paragraphIndex);
            AutoTextSnippet snippet = new AutoTextSnippet(cursorStart,elementIndex - startElementIndex);
            Log.d("reader","MyNavigationBottomPopup paragraphIndex:"+paragraphIndex+" startElementIndex:"+startElementIndex+"  elementIndex:"+elementIndex);
            intent.putExtra("userId", myActivity.getUserIdOwn());
            // Timestamp in whole seconds since the epoch.
            bookThought.time = new Date().getTime() / 1000;
            bookThought.bookId = book.getId();
            bookThought.bookName = book.getTitle();
            bookThought.content = snippet.getText();
            bookThought.description = "";
            bookThought.paragraphIndex = paragraphIndex;
            bookThought.elementIndex = elementIndex;
            bookThought.charIndex = cursorStart.getCharIndex();
            bookThought.chapterNum = myFBReader.getChapterNum();
            bookThought.bookType = 0;
            bookThought.chapter = bookChapter;
            intent.putExtra("bookThought", bookThought);
            myActivity.startActivity(intent);
         }
      }
   }

   /**
    * Only removes the panel when it belongs to the given activity. Clearing myWindow makes the
    * next createPanel inflate a fresh one.
    */
   final void removeWindow(Activity activity) {
      if (myWindow != null && activity == myWindow.getContext()) {
         final ViewGroup parent = (ViewGroup) myWindow.getParent();
         myWindow.hide();
         parent.removeView(myWindow);
         myWindow = null;
      }
   }

   /**
    * Toggles the panel: shows it when it has not been built yet or is GONE, otherwise hides
    * whatever popup is active. The starting cursor is copied only on the first show.
    */
   public void runNavigation() {
      if (myWindow == null || myWindow.getVisibility() == View.GONE) {
         myIsInProgress = false;
         if (myStartPosition == null) {
            myStartPosition = new ZLTextWordCursor(myFBReader.getTextView().getStartCursor());
         }
         Application.showPopup(ID);
      } else {
         Application.hideActivePopup();
      }
   }

   /**
    * Must be called before show_; without an activity, show_ builds nothing.
    */
   public void setPanelInfo(FBReader activity, RelativeLayout root) {
      myActivity = activity;
      myRoot = root;
   }

   @Override
   protected void show_() {
      if (myActivity != null) {
         createPanel(myActivity, myRoot);
      }
      if (myWindow != null) {
         if (myActivity != null) {
            myActivity.setStatusBarVisibility(false);
         }
         myWindow.show();
         setupNavigation();
      }
   }

   /**
    * Skips syncing during a drag so the slider is not moved under the user's finger.
    */
   @Override
   protected void update() {
      if (!myIsInProgress && myWindow != null) {
         setupNavigation();
      }
   }

   @Override
   public String getId() {
      return MyNavigationBottomPopup.ID;
   }
}
