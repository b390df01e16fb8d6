/*
 * The activity serves as both the surface callback and the preview callback. surfaceCreated opens
 * the back camera and starts the preview, each preview frame goes to a decode HandlerThread made
 * in onResume, and a decoded result is posted back to the main thread. Two flags gate the work:
 * decoding lets only one frame be decoded at a time, and decoded drops frames once a result has
 * arrived. onPause and surfaceDestroyed both release the camera, and onResume builds a new decode
 * thread each time.
 */
package com.k12n.zxing.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.k12n.zxing.view.ViewfinderView;

/**
 * 扫码页基类：init 之后在 SurfaceView 上预览相机，逐帧用 zxing 识别，
 * 识别成功后停止预览并回调 handleDecode。
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Null while no camera is open; closeCamera sets it back to null, so closing twice does
     * nothing.
     */
    private Camera camera;
    private SurfaceView surfaceView;
    private ViewfinderView viewfinderView;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    /**
     * Set on the main thread and cleared on the decode thread, hence volatile.
     */
    private volatile boolean decoding = false;
    /**
     * Used only on the main thread; nothing in this class sets it back to false, so once a result
     * arrives no more frames are decoded.
     */
    private boolean decoded = false;

    /**
     * Must be called before the surface is created, or surfaceCreated never receives the holder
     * callback and the camera never opens.
     */
    public void init(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView) {
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new thread on each resume pairs with the quit in onPause.
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
    }

    @Override
    protected void onPause() {
        closeCamera();
        // quit discards decode tasks still waiting; a frame already being decoded still finishes
        // and may post its result.
        if (decodeThread != null) decodeThread.quit();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            // Camera.open returns null when the device has no back-facing camera.
            if (camera == null) return;
            // Turns the on-screen preview 90 degrees for portrait use; the frames passed to
            // onPreviewFrame keep the sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            closeCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        closeCamera();
    }

    private void closeCamera() {
        if (camera != null) {
            // Removing the callback before stopping and releasing keeps onPreviewFrame from
            // running against a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        // Skips the frame while another is being decoded, after a success, or before onResume has
        // created the handler.
        if (decoding || decoded || decodeHandler == null) return;
        decoding = true;
        // The preview size is read on the camera's thread before posting, because the camera may
        // already be released when the task runs.
        final Camera.Size size = cam.getParameters().getPreviewSize();
        decodeHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Uses the whole frame as the crop area; the YUV preview buffer begins with
                    // the brightness plane, which is what this source reads.
                    PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                            0, 0, size.width, size.height, false);
                    // decodeWithState throws NotFoundException when the frame holds no barcode,
                    // and the catch below treats that as a miss.
                    final Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again here because after decoding clears, a later frame can
                            // also decode and post a second result before this one runs.
                            if (decoded) return;
                            decoded = true;
                            handleDecode(result, null);
                        }
                    });
                } catch (Exception ignored) {
                    // 本帧没有识别出条码，等下一帧
                } finally {
                    // Resetting the reader and clearing decoding in finally lets the next frame
                    // through whether this one succeeded or failed.
                    reader.reset();
                    decoding = false;
                }
            }
        });
    }

    /**
     * 识别成功：停止预览，子类在此处理结果
     */
    public void handleDecode(Result rawResult, Bitmap barcode) {
        // The decode path passes null for barcode. The preview callback stays set, but the decoded
        // flag drops every later frame.
        if (camera != null) camera.stopPreview();
    }
}
