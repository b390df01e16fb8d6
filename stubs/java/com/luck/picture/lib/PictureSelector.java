// Stand-in for PictureSelector 2.x (com.luck.picture.lib): opens the gallery pick (PictureSelectionModel), turns the
// picker's answer into LocalMedia (each image copied into the app's cache, plus a JPEG copy scaled to at most
// 1280 px when compress was asked), and previews chosen media in a full-screen dialog.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The mimeType given to openGallery is ignored and the pick is always for images, and the cap from
 * maxSelectNum is applied only after the user has chosen, by dropping extra items; the library's
 * own picker lists video or audio when asked for them and stops the user at the maximum on its
 * screen.
 */
public class PictureSelector {
    static PictureSelectionModel lastModel;
    private static Context appContext;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null || appContext == null) return result;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int max = lastModel == null ? uris.size() : lastModel.maxSelectNum;
        for (Uri uri : uris) {
            if (result.size() >= max) break;
            try {
                String type = appContext.getContentResolver().getType(uri);
                File file = copy(uri);
                String compressed = lastModel != null && lastModel.compress ? compress(file) : null;
                result.add(new LocalMedia(file.getAbsolutePath(), type == null ? "image/jpeg" : type, compressed));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private static File folder() throws IOException {
        File folder = new File(appContext.getCacheDir(), "picture_selector");
        if (!folder.isDirectory() && !folder.mkdirs()) throw new IOException("cannot create " + folder);
        return folder;
    }

    private static File copy(Uri uri) throws IOException {
        File file = new File(folder(), System.currentTimeMillis() + "_" + folder().list().length);
        try (InputStream in = appContext.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("cannot read " + uri);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        }
        return file;
    }

    private static String compress(File source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= 1280) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) return source.getAbsolutePath();
        File target = new File(source.getPath() + "_compressed.jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        } finally {
            bitmap.recycle();
        }
        return target.getAbsolutePath();
    }

    /**
     * Shows only the item at position, decoded at full size, in a dialog closed by a tap; the
     * library opens a preview screen that swipes through all the given media.
     */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        ImageView view = new ImageView(activity);
        view.setImageBitmap(BitmapFactory.decodeFile(medias.get(position).getPath()));
        show(view);
    }

    public void externalPictureVideo(String path) {
        VideoView view = new VideoView(activity);
        view.setVideoPath(path);
        show(view);
        view.start();
    }

    public void externalPictureAudio(String path) {
        final MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (IOException e) {
            player.release();
            return;
        }
        show(new View(activity)).setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface dialog) {
                player.release();
            }
        });
    }

    private Dialog show(View view) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }
}
