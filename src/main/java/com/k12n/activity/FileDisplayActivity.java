/*
 * Shows a downloaded document inside the X5 TbsReaderView. onCreate reads a Resource from the
 * intent and creates the reader view. download then looks for a cache file for the URL and fetches
 * it through LoadFileModel only when that file is missing or empty. displayFile opens the cached
 * copy by its extension. show() is the entry point that supplies the extra, and the reader view
 * must exist before displayFile runs.
 */
package com.k12n.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.k12n.customview.FileView.LoadFileModel;
import com.k12n.presenter.net.bean.Resource;
import com.k12n.util.ToastUtil;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 资源文件预览(pdf、word、excel、ppt)：先下载到缓存目录，再用 X5 的 TbsReaderView 打开
 */
public class FileDisplayActivity extends AppCompatActivity implements TbsReaderView.ReaderCallback {

    private TbsReaderView mTbsReaderView;

    /**
     * Puts the resource under the "resource" extra, which onCreate reads back with
     * getSerializableExtra.
     */
    public static void show(Context context, Resource resource) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        intent.putExtra("resource", resource);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        setContentView(root);
        Resource resource = (Resource) getIntent().getSerializableExtra("resource");
        // Without a resource or URL the activity closes before mTbsReaderView is set, which is why
        // onDestroy checks it for null.
        if (resource == null || TextUtils.isEmpty(resource.getRes_url())) {
            finish();
            return;
        }
        setTitle(resource.getRes_name());
        mTbsReaderView = new TbsReaderView(this, this);
        root.addView(mTbsReaderView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        download(resource.getRes_url());
    }

    /**
     * Builds cache/file/<hex of url.hashCode()>/<last path segment without its query>. For
     * example, a URL ending in /b.pdf?v=1 gives the name b.pdf, so different URLs sharing a file
     * name land in separate folders unless their hashes collide.
     */
    private File cacheFile(String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        int q = name.indexOf('?');
        if (q >= 0) name = name.substring(0, q);
        return new File(new File(new File(getCacheDir(), "file"), Integer.toHexString(url.hashCode())), name);
    }

    private void download(final String url) {
        final File file = cacheFile(url);
        // An empty file counts as absent, so a zero-byte leftover is downloaded again.
        if (file.exists() && file.length() > 0) {
            displayFile(file);
            return;
        }
        LoadFileModel.loadPdfFile(url, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    ToastUtil.makeText("文件下载失败");
                    return;
                }
                // The hash folder may not exist yet, and FileOutputStream does not create parent
                // directories.
                file.getParentFile().mkdirs();
                try (InputStream is = response.body().byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                    byte[] buf = new byte[2048];
                    int len;
                    while ((len = is.read(buf)) != -1) fos.write(buf, 0, len);
                } catch (Exception e) {
                    // Deletes the partial file so the cache check does not later open a truncated
                    // document.
                    file.delete();
                    ToastUtil.makeText("文件下载失败");
                    return;
                }
                displayFile(file);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.makeText("文件下载失败");
            }
        });
    }

    private void displayFile(File file) {
        String name = file.getName();
        // With no dot, lastIndexOf gives -1 and the whole name becomes the extension; preOpen then
        // decides whether that type can be opened.
        String ext = name.substring(name.lastIndexOf('.') + 1);
        Bundle bundle = new Bundle();
        bundle.putString("filePath", file.getPath());
        bundle.putString("tempPath", getCacheDir().getPath());
        if (mTbsReaderView.preOpen(ext, false)) {
            mTbsReaderView.openFile(bundle);
        } else {
            ToastUtil.makeText("暂不支持打开此类文件");
        }
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTbsReaderView != null) mTbsReaderView.onStop();
    }
}
