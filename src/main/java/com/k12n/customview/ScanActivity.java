/*
 * Camera scanning screen that turns a decoded QR code or barcode into navigation. onCreate sets
 * the layout, binds the title-bar and viewfinder fields, sets up the title bar and passes the
 * surface and viewfinder to the CaptureActivity base through init. It then reads the "from" extra.
 * When the base decodes something, handleDecode picks a destination from that extra and the
 * scanned text, and closes this screen once another one has started.
 */
package com.k12n.customview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.zxing.Result;
import com.k12n.R;
import com.k12n.activity.GoodsDetialActivity;
import com.k12n.activity.Js_JavaH5Activity;
import com.k12n.tinker.app.SampleApplicationLike;
import com.k12n.util.LogUtil;
import com.k12n.util.ToastUtil;
import com.k12n.zxing.activity.CaptureActivity;
import com.k12n.zxing.view.ViewfinderView;

/**
 * 二维码/条码扫描界面
 */
public class ScanActivity extends CaptureActivity {

    public static final String TAG = "ScanActivity";
    @InjectView(R.id.iv_titlebar_center)
    ImageView ivTitlebarCenter;
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.iv_titlebar_right)
    ImageView ivTitlebarRight;
    @InjectView(R.id.tv_titlebar_left)
    TextView tvTitlebarLeft;
    @InjectView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
    @InjectView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @InjectView(R.id.vfvCameraScan)
    ViewfinderView vfvCameraScan;
    @InjectView(R.id.titlebar)
    RelativeLayout titlebar;


    /**
     * Caller tag from the "from" extra: "jiaofubao" sends every scan to the web page, and any
     * other value goes through the shop routing.
     */
    private String from_where;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject looks up the annotated ids in it.
        // inject must also run before initUI uses those fields.
        setContentView(R.layout.scan_activity);
        ButterKnife.inject(this);
        initUI();

        from_where = (String) getIntent().getExtras().get("from");
    }

    private void initUI() {
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("二维码/条码");
        ivTitlebarLeft.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // Starts scanning through the base class, using the camera surface and viewfinder found
        // directly by id.
        init(this, (SurfaceView) findViewById(R.id.svCameraScan), (ViewfinderView) findViewById(R.id.vfvCameraScan));
    }

    public void handleDecode(Result rawResult, Bitmap barcode) {
        super.handleDecode(rawResult, barcode);
        String zxresult = rawResult.getText();
        if (zxresult != null) {
            LogUtil.e("zxresult", zxresult);
            if (from_where.equals("jiaofubao")) {
                Intent intent = new Intent(ScanActivity.this, Js_JavaH5Activity.class);
                // The scanned text is appended unencoded as the isbn query value.
                intent.putExtra("link", "https://h5.partner.example/app/module/scanResult.html?isbn="+zxresult);
                startActivity(intent);
                finish();
            } else {
                //判断扫描到的是不是url格式
                if (SampleApplicationLike.registerUtil.isURL(zxresult)
                        && (zxresult.contains("https://www.shop.example/") || zxresult.contains("http://shop.example/")
                        || zxresult.contains("http://203.0.113.76/") || zxresult.contains("http://mirror.shop.example/") || zxresult.contains("https://new.shop.example/"))) {
                    // The goods id is whatever follows the last '=': a scan ending in "?id=123"
                    // gives "123". With no '=', lastIndexOf returns -1 and the whole text is used.
                    int num = zxresult.lastIndexOf("=");
                    String goods_id = zxresult.substring(num + 1, zxresult.length());
                    LogUtil.e("goods_id", goods_id);
                    Intent intent = new Intent(ScanActivity.this, GoodsDetialActivity.class);
                    intent.putExtra("goods_id", goods_id);
                    startActivity(intent);
                    finish();
                }
                //判断扫描到的是不是isbn格式
                else if (zxresult.length() == 13) {
                    LogUtil.e("isbn", zxresult);
                    Intent intent = new Intent(ScanActivity.this, GoodsDetialActivity.class);
                    intent.putExtra("isbn", zxresult);
                    startActivity(intent);
                    finish();
                } else {
                    // This branch does not call finish, so the screen stays open.
                    ToastUtil.makeText(ScanActivity.this, "无法查询到此商品");
                }
            }
        }
    }
}
