/*
 * Full-screen page that sets a fixed title about intellectual property and authorisation terms and
 * loads the matching page from a fixed remote address into a WebView.
 */
package org.geometerplus.android.fbreader.valviria.ui.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import me.yokeyword.fragmentation.SupportActivity;

import org.geometerplus.zlibrary.ui.android.R;

public class VoiceAgreementActivity extends SupportActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.voice_agree);
        TextView title = (TextView) findViewById(R.id.title_tv);
        title.setText("知识产权&授权承诺");

        WebView webView = (WebView) findViewById(R.id.webviewcontent);
        // Loaded each time the activity is created, with the WebView's default settings, since
        // none are changed here.
        webView.loadUrl("http://app.example/Voice/PropertyIndex");
    }
}
