/*
 * Wraps Glide for the app's images. Most methods load a URL into an ImageView with fit-center
 * scaling and a cross-fade, some adding a transformation or placeholder images. Two helpers fetch
 * the image file itself: ImageLoaderDownloadFile blocks and returns Glide's cached file.
 * DownloadImage runs a download on an AsyncTask, copies the file into a picture folder, asks the
 * media scanner to index it and shows the saved path.
 */
package com.valviria.booklibrarymvp.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valviria.booklibrarymvp.R;
import com.valviria.booklibrarymvp.RxRetrofitApp;
import com.valviria.zdbooklibrary.common.Config;

import java.io.File;

/**
 * Image Loader Utils
 */
public class ImageLoaderUtil {

    public static void ImageLoaderByFitCenter(ImageView imageView,String url) {
        Glide.with(imageView.getContext()).load(url)
                .dontAnimate()
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }
    //磁盘缓存所有尺寸
    public static void ImageLoaderByDownload(ImageView imageView, String url) {
        // The same default_error image shows while loading and on failure. DiskCacheStrategy.ALL
        // keeps both the original download and the resized result on disk.
        Glide.with(imageView.getContext()).load(url)
                .fitCenter()
                .placeholder(R.mipmap.default_error)
                .error(R.mipmap.default_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }
//可以缓存
    public static void ImageLoader(ImageView imageView,String url, BitmapTransformation transformation) {
        // Identical to the two-argument overload except that the caller's BitmapTransformation is
        // added to the request.
        Glide.with(imageView.getContext()).load(url)
                .fitCenter()
                .dontAnimate()
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(transformation)
                .into(imageView);
    }
    //可以缓存
    public static void ImageLoader(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url)
                .fitCenter()
                .dontAnimate()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    //可以缓存(头像专用)
    public static void HeaderImageLoader(ImageView imageView,String url,BitmapTransformation transformation){

        // Avatar variant: my_tx_90x90 is shown while loading and again if loading fails.
        Glide.with(imageView.getContext())
                .load(url)
                .error(R.drawable.my_tx_90x90)
                .placeholder(R.drawable.my_tx_90x90)
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(transformation)
                .into(imageView);
    }

    /**
     * @param url
     * @return download url to downloadfile
     */
    public static File ImageLoaderDownloadFile(final String url,int width,int height){
        //get File
         if(AppInfoUtil.isThereInternetConnection(RxRetrofitApp.getApplication())){
             try{
                 // get() waits for the download, so this blocks the caller. Glide rejects get() on
                 // the main thread, and that exception, like any other failure, ends in null.
                 return Glide.with(RxRetrofitApp.getApplication()).load(url).downloadOnly(width, height).get();
             }catch (Exception e){
                 e.printStackTrace();
                 return null;
             }
         }else{
             // Without a connection, no request is made and null is returned.
             return null;
         }
    }

    /**
     * Instance listener that only logs each failure or success. Returning false from both
     * callbacks lets Glide continue with its normal handling for the target.
     */
    RequestListener<Drawable> listener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            Log.d("debug","BooksFolderAdapter onException e:"+e.getMessage()+" model:"+model+"  isFirstResource:"+isFirstResource);
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            Log.d("debug","BooksFolderAdapter onResourceReady: model:"+model+"  isFirstResource:"+isFirstResource);
            return false;
        }
    };

    public static void DownloadImage(final Context mContext,final String url) {

        new AsyncTask<Void,Object,File>(){
            @Override
            protected void onProgressUpdate(Object... values) {
                super.onProgressUpdate(values);
            }

            @Override
            protected File doInBackground(Void... params) {
                File file = null;
                try {
                    // SIZE_ORIGINAL fetches the full-size image into Glide's cache, and get()
                    // returns that cached file. This blocking call is why the work sits in
                    // doInBackground.
                    file = Glide.with(mContext)
                            .load(url)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                    File appDir = null;
                    // A configured SAVE_PATH wins. Otherwise images go into a Beauty folder under
                    // the public Pictures directory, which is created if missing.
                    if (Config.SAVE_PATH != null) {
                        appDir = new File(Config.SAVE_PATH);
                    } else {
                        File externalStoragePublicDirectory = Environment
                                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        File rootDir = externalStoragePublicDirectory.getAbsoluteFile();
                        appDir = new File(rootDir, "Beauty");
                    }
                    if (!appDir.exists()) {
                        appDir.mkdirs();
                    }
                    //获取文件fileName 文件名
                    String fileName = System.currentTimeMillis() + ".jpg";
                    //文件
                    File file1 = new File(appDir, fileName);
                    //Function: CopyFile
                    ImageUtil.copyFile(mContext,file.getPath(), file1.getPath());
                    // From here on, the returned file is the copy. If an exception is thrown after
                    // the download but before this line, the cached file is returned, and its path
                    // is what the toast shows.
                    file = file1;
                    try {
                        // The scan broadcast makes the new image appear in gallery apps. Its own
                        // try keeps a failed broadcast from losing the saved-file result.
                        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return file;
            }
            @Override
            protected void onPostExecute(File file) {
                super.onPostExecute(file);
                // 下载失败时没有文件可提示
                if (file != null) {
                    // onPostExecute runs on the main thread, so the toast is shown here rather
                    // than in doInBackground.
                    Toast.makeText(mContext, "图片保存地址:" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

}
