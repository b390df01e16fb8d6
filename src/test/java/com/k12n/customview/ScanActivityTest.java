/*
 * Drives the scan flow end to end: openScan grants the camera, taps the mall's scan entry and
 * takes the started ScanActivity, and decoded feeds a text to handleDecode as an EAN-13 result. A
 * known code finishes the scanner and starts the goods detail, whose page and cart button are then
 * checked. A short code only toasts and keeps the scanner open, while an unknown 13-digit code
 * still opens the detail, which then shows its no-content view.
 */
package com.k12n.customview;

import static com.k12n.fragment.ShopCenterTabFragmentTest.next;
import static com.k12n.fragment.ShopCenterTabFragmentTest.openMall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.k12n.AppTest;
import com.k12n.R;
import com.k12n.activity.GoodsDetialActivity;
import com.k12n.shoppingcart.ShoppingCarFragmentTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A book's barcode scanned in the mall opens that book's goods detail; the camera's decoding is handed in as zxing does. */
public class ScanActivityTest extends AppTest {

    private static ScanActivity openScan() {
        // The camera permission is granted before the tap so the scanner can start without a
        // permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        openMall().findViewById(R.id.ll_scan).performClick();
        return (ScanActivity) next(ScanActivity.class);
    }

    private static void decoded(ScanActivity scan, String text) {
        // Only the text and the format are given; the raw bytes and result points are null, and no
        // bitmap is passed.
        scan.handleDecode(new Result(text, null, null, BarcodeFormat.EAN_13), null);
    }

    @Test
    public void anIsbnOpensThatBooksDetailWhichAddsItToTheCart() throws Exception {
        loginAs("student", "123456");
        ScanActivity scan = openScan();
        decoded(scan, "9787000000201");
        assertTrue(scan.isFinishing());
        GoodsDetialActivity detail = (GoodsDetialActivity) next(GoodsDetialActivity.class);
        waitFor(() -> detail.findViewById(R.id.rl_detail).getVisibility() == View.VISIBLE);
        android.webkit.WebView web = detail.findViewById(R.id.webview_detial);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("goods_201"));

        detail.findViewById(R.id.tv_addcart).performClick();
        waitFor(() -> "已成功加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shop(ShoppingCarFragmentTest.LIST).toString().contains("\"goods_id\":\"201\""));
    }

    @Test
    public void anUnknownIsbnShowsNoContentAndOtherCodesOnlyAToast() {
        ScanActivity scan = openScan();
        decoded(scan, "12345");
        assertEquals("无法查询到此商品", ShadowToast.getTextOfLatestToast());
        // A rejected code leaves the scanner open, so the same ScanActivity decodes again in the
        // next step.
        assertFalse(scan.isFinishing());
        decoded(scan, "9780000000000");
        GoodsDetialActivity detail = (GoodsDetialActivity) next(GoodsDetialActivity.class);
        waitFor(() -> detail.findViewById(R.id.rl_nocontant).getVisibility() == View.VISIBLE);
        waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
