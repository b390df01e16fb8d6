/*
 * Builds and runs a bottom settings panel for the reader, with controls for brightness, font size,
 * font family, background color model and line spacing. setPanelInfo must first supply the
 * activity and root layout. show_ then inflates the panel into that root once per activity, binds
 * its listeners and shows it. hide_ hides the panel and removeWindow detaches it. Each control
 * writes straight to the FBReaderApp options or view widget, and most then reset and repaint the
 * widget so the page redraws with the new setting.
 */
package org.geometerplus.android.fbreader;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valviria.booklibrarymvp.utils.BLUtils;

import org.geometerplus.android.fbreader.valviria.ui.activity.FontFamilyActivity;
import org.geometerplus.android.fbreader.valviria.util.FBReaderUtil;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.util.ZLColor;
import org.geometerplus.zlibrary.ui.android.R;

/**
 * Popup panel known to the application by ID; runNavigation toggles it open or closed.
 */
public class ReaderSettingPopup extends ZLApplication.PopupPanel {
    public static final String ID = "ReaderSettingPopup";

    /**
     * Inflated panel view. It is null until createPanel runs and again after removeWindow, and its
     * context tells which activity it was built for.
     */
    private volatile MyBottomNavigationWindow myWindow;
    /**
     * Set only by setPanelInfo; show_ builds nothing while this is null.
     */
    private volatile FBReader myActivity;
    private volatile RelativeLayout myRoot;
    /**
     * Cleared by runNavigation before showing; while it is true, update skips refreshing the
     * panel.
     */
    private volatile boolean myIsInProgress;

    private final FBReaderApp myFBReader;

    protected ReaderSettingPopup(FBReaderApp fbreader) {
        super(fbreader);
        myFBReader = fbreader;
    }

    private void createPanel(FBReader activity, RelativeLayout root) {
        // Reuse the panel if it was already inflated for this same activity, so views and
        // listeners are bound only once. A different activity gets a fresh inflation.
        if (myWindow != null && activity == myWindow.getContext()) {
            return;
        }

        final LayoutInflater inflater = activity.getLayoutInflater();
        inflater.inflate(R.layout.reader_setting_panel, root);
        // The inflated layout must contain a MyBottomNavigationWindow with this id, and every
        // control below is looked up inside it.
        myWindow = (MyBottomNavigationWindow) root.findViewById(R.id.reader_setting_panel);

        SeekBar seekBar = (SeekBar) myWindow.findViewById(R.id.navigation_slider);
        TextView increaseFontTv = (TextView) myWindow.findViewById(R.id.increase_font_tv);
        TextView decreaseFontTv = (TextView) myWindow.findViewById(R.id.decrease_font_tv);
        TextView fontFamilyTv = (TextView) myWindow.findViewById(R.id.font_family_tv);

        ImageView ivColor1 = (ImageView) myWindow.findViewById(R.id.background_color1_iv);
        ImageView ivColor2 = (ImageView) myWindow.findViewById(R.id.background_color2_iv);
        ImageView ivColor3 = (ImageView) myWindow.findViewById(R.id.background_color3_iv);
        ImageView ivColor4 = (ImageView) myWindow.findViewById(R.id.background_color4_iv);
        ImageView ivColor5 = (ImageView) myWindow.findViewById(R.id.background_color5_iv);

        ImageView lineSpaceOption1Iv = (ImageView) myWindow.findViewById(R.id.lineSpaceOption1_iv);
        ImageView lineSpaceOption2Iv = (ImageView) myWindow.findViewById(R.id.lineSpaceOption2_iv);
        ImageView lineSpaceOption3Iv = (ImageView) myWindow.findViewById(R.id.lineSpaceOption3_iv);
        ImageView lineSpaceOption4Iv = (ImageView) myWindow.findViewById(R.id.lineSpaceOption4_iv);

        ZLColor selectBackGroundColor = myFBReader.ViewOptions.getColorProfile().BackgroundOption.getValue();
        ZLColor selectBackGroundColor1 = new ZLColor(myActivity.getResources().getColor(R.color.black));
        ZLColor selectBackGroundColor2 = new ZLColor(myActivity.getResources().getColor(R.color.white));
        ZLColor selectBackGroundColor3 = new ZLColor(myActivity.getResources().getColor(R.color.select_background_color1));
        ZLColor selectBackGroundColor4 = new ZLColor(myActivity.getResources().getColor(R.color.select_background_color2));
        ZLColor selectBackGroundColor5 = new ZLColor(myActivity.getResources().getColor(R.color.select_background_color3));
        ZLColor selectBackGroundColor6 = new ZLColor(myActivity.getResources().getColor(R.color.select_background_color4));
        ZLColor selectBackGroundColor7 = new ZLColor(myActivity.getResources().getColor(R.color.select_background_color5));

        // The saved background choice, 1 to 5 with 1 as default, decides which color button starts
        // disabled, marking it as the selected one. Any other stored value leaves all five buttons
        // as the layout set them.
        int colorModel = BLUtils.getIntValue(myActivity, "select_color_model", 1);

        if (colorModel == 1) {
            ivColor1.setEnabled(false);
            ivColor2.setEnabled(true);
            ivColor3.setEnabled(true);
            ivColor4.setEnabled(true);
            ivColor5.setEnabled(true);

        } else if (colorModel == 2) {
            ivColor1.setEnabled(true);
            ivColor2.setEnabled(false);
            ivColor3.setEnabled(true);
            ivColor4.setEnabled(true);
            ivColor5.setEnabled(true);

        } else if (colorModel == 3) {
            ivColor1.setEnabled(true);
            ivColor2.setEnabled(true);
            ivColor3.setEnabled(false);
            ivColor4.setEnabled(true);
            ivColor5.setEnabled(true);

        } else if (colorModel == 4) {
            ivColor1.setEnabled(true);
            ivColor2.setEnabled(true);
            ivColor3.setEnabled(true);
            ivColor4.setEnabled(false);
            ivColor5.setEnabled(true);

        } else if (colorModel == 5) {
            ivColor1.setEnabled(true);
            ivColor2.setEnabled(true);
            ivColor3.setEnabled(true);
            ivColor4.setEnabled(true);
            ivColor5.setEnabled(false);
        }

        // The brightness slider starts at the widget's current brightness on a 0 to 100 scale.
        int startBrightness = myFBReader.getViewWidget().getScreenBrightness();
        Log.d("reader", "ReaderSettingPopup myStartBrightness:" + startBrightness);
        seekBar.setProgress(startBrightness);
        seekBar.setMax(100);
        // The listener is attached after the initial setProgress, so setting the start value does
        // not write brightness back. After that, every progress change, from touch or from code,
        // goes to the view widget at once.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                Log.d("reader", "seekBar i:" + i);
                myFBReader.getViewWidget().setScreenBrightness(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The font family is picked in a separate activity started from the reader activity.
        fontFamilyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(myActivity, FontFamilyActivity.class);
                myActivity.startActivity(intent);
            }
        });

        increaseFontTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Font size steps go through the app's named actions rather than setting an option
                // here.
                myFBReader.runAction("increaseFont");
            }
        });

        decreaseFontTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFBReader.runAction("decreaseFont");
            }
        });

        ivColor1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each color button passes its own number, 1 to 5, to checkReaderModel, and reset
                // plus repaint then redraw the page. The clicked button is disabled and the other
                // four enabled, so exactly one shows as chosen, matching the start-up logic above.
                FBReaderUtil.checkReaderModel(myActivity,myFBReader,1);

                // 刷新
                myFBReader.getViewWidget().reset();
                myFBReader.getViewWidget().repaint();
                ivColor1.setEnabled(false);
                ivColor2.setEnabled(true);
                ivColor3.setEnabled(true);
                ivColor4.setEnabled(true);
                ivColor5.setEnabled(true);
            }
        });

        ivColor2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FBReaderUtil.checkReaderModel(myActivity, myFBReader, 2);

                // 刷新
                myFBReader.getViewWidget().reset();
                myFBReader.getViewWidget().repaint();
                ivColor1.setEnabled(true);
                ivColor2.setEnabled(false);
                ivColor3.setEnabled(true);
                ivColor4.setEnabled(true);
                ivColor5.setEnabled(true);
            }
        });

        ivColor3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FBReaderUtil.checkReaderModel(myActivity,myFBReader,3);

                // 刷新
                myFBReader.getViewWidget().reset();
                myFBReader.getViewWidget().repaint();
                ivColor1.setEnabled(true);
                ivColor2.setEnabled(true);
                ivColor3.setEnabled(false);
                ivColor4.setEnabled(true);
                ivColor5.setEnabled(true);
            }
        });

        ivColor4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FBReaderUtil.checkReaderModel(myActivity,myFBReader,4);

                // 刷新
                myFBReader.getViewWidget().reset();
                myFBReader.getViewWidget().repaint();
                ivColor1.setEnabled(true);
                ivColor2.setEnabled(true);
                ivColor3.setEnabled(true);
                ivColor4.setEnabled(false);
                ivColor5.setEnabled(true);
            }
        });

        ivColor5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FBReaderUtil.checkReaderModel(myActivity,myFBReader,5);

                // 刷新
                myFBReader.getViewWidget().reset();
                myFBReader.getViewWidget().repaint();
                ivColor1.setEnabled(true);
                ivColor2.setEnabled(true);
                ivColor3.setEnabled(true);
                ivColor4.setEnabled(true);
                ivColor5.setEnabled(false);
            }
        });

        lineSpaceOption1Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each line spacing button sets the base style's LineSpaceOption (20 here, then
                // 15, 10 and 12 for the next three) and calls onPreferencesUpdate for the current
                // book. It then passes the model stored under reader_model, default 1, to
                // checkReaderModel again before the redraw. None of these buttons changes which
                // button is enabled.
                myFBReader.ViewOptions.getTextStyleCollection().getBaseStyle().LineSpaceOption.setValue(20);

                myActivity.onPreferencesUpdate(myFBReader.getCurrentBook());

                FBReaderUtil.checkReaderModel(myActivity, myFBReader, BLUtils.getIntValue(myActivity, "reader_model", 1));

                // 刷新
                myFBReader.getViewWidget().reset();
                myFBReader.getViewWidget().repaint();
            }
        });

        lineSpaceOption2Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFBReader.ViewOptions.getTextStyleCollection().getBaseStyle().LineSpaceOption.setValue(15);

                myActivity.onPreferencesUpdate(myFBReader.getCurrentBook());

                FBReaderUtil.checkReaderModel(myActivity,myFBReader,BLUtils.getIntValue(myActivity, "reader_model", 1));

                // 刷新
                myFBReader.getViewWidget().reset();
                myFBReader.getViewWidget().repaint();
            }
        });

        lineSpaceOption3Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFBReader.ViewOptions.getTextStyleCollection().getBaseStyle().LineSpaceOption.setValue(10);

                myActivity.onPreferencesUpdate(myFBReader.getCurrentBook());

                FBReaderUtil.checkReaderModel(myActivity,myFBReader,BLUtils.getIntValue(myActivity, "reader_model", 1));

                // 刷新
                myFBReader.getViewWidget().reset();
                myFBReader.getViewWidget().repaint();
            }
        });

        lineSpaceOption4Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFBReader.ViewOptions.getTextStyleCollection().getBaseStyle().LineSpaceOption.setValue(12);

                myActivity.onPreferencesUpdate(myFBReader.getCurrentBook());

                FBReaderUtil.checkReaderModel(myActivity,myFBReader,BLUtils.getIntValue(myActivity, "reader_model", 1));

                // 刷新
                myFBReader.getViewWidget().reset();
                myFBReader.getViewWidget().repaint();
            }
        });
    }

    @Override
    protected void hide_() {
        // Both checks are needed because hide_ can run before setPanelInfo, or after removeWindow
        // has cleared the window.
        if (myActivity != null) {
            myActivity.setStatusBarVisibility(false);
        }
        if (myWindow != null) {
            myWindow.hide();
        }
    }

    /**
     * Detaches the panel only if it was built for the given activity. Clearing myWindow forces the
     * next show_ to inflate and bind everything again.
     */
    final void removeWindow(Activity activity) {
        if (myWindow != null && activity == myWindow.getContext()) {
            // The panel is expected to still be attached to a parent view here.
            final ViewGroup parent = (ViewGroup) myWindow.getParent();
            myWindow.hide();
            parent.removeView(myWindow);
            myWindow = null;
        }
    }

    public void runNavigation() {
        // A panel that exists and is not GONE counts as open, so this call closes the active
        // popup. Otherwise it clears myIsInProgress and asks the application to show the popup
        // with this ID.
        if (myWindow != null && myWindow.getVisibility() != View.GONE) {
            Application.hideActivePopup();
        } else {
            myIsInProgress = false;
            Application.showPopup(ID);
        }
    }

    /**
     * Must be called before show_. Without it myActivity is null and show_ builds and shows
     * nothing.
     */
    public void setPanelInfo(FBReader activity, RelativeLayout root) {
        myActivity = activity;
        myRoot = root;
    }

    @Override
    protected void show_() {
        // createPanel returns early when the panel already exists for this activity, so repeated
        // shows reuse the same views.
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

    @Override
    protected void update() {
        // This does nothing while in progress or before the panel is built.
        if (myIsInProgress || myWindow == null) {
            return;
        }
        setupNavigation();
    }

    private void setupNavigation() {
    }

    @Override
    public String getId() {
        return ID;
    }

}
