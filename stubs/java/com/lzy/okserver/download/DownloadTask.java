// Stand-in for the OkServer 2 download manager (OkGo 3): one download over OkHttp 3 into the folder set,
// resumed with a Range request after a pause, with its Progress kept in DownloadManager and its
// listeners called on the main thread.
package com.lzy.okserver.download;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable {
    public Progress progress;
    public Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private volatile Call call;

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        progress = new Progress();
        progress.tag = tag;
        progress.folder = OkDownload.getInstance().getFolder();
        progress.url = request.getUrl();
        progress.request = request;
        progress.status = Progress.NONE;
    }

    public DownloadTask(Progress progress) {
        this.progress = progress;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) listeners.put(listener.tag, listener);
        return this;
    }

    public void unRegister(String tag) {
        listeners.remove(tag);
    }

    public void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) return;
        if (progress.request == null && progress.url != null) progress.request = OkGo.<File>get(progress.url);
        if (progress.fileName != null) progress.filePath = new File(progress.folder, progress.fileName).getAbsolutePath();
        progress.status = Progress.WAITING;
        // Saving here lets start() run on a task that was never saved, unlike the library, whose
        // start() throws IllegalStateException unless save() was called first.
        save();
        post(Progress.WAITING);
        OkDownload.getInstance().getThreadPool().execute(this);
    }

    public void pause() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            OkDownload.getInstance().getThreadPool().remove(this);
            progress.status = Progress.PAUSE;
            Call running = call;
            if (running != null) running.cancel();
            save();
            post(Progress.PAUSE);
        }
    }

    public DownloadTask remove(boolean isDeleteFile) {
        pause();
        if (isDeleteFile && progress.filePath != null) new File(progress.filePath).delete();
        DownloadManager.getInstance().delete(progress.tag);
        OkDownload.getInstance().removeTask(progress.tag);
        final Progress removed = progress;
        final List<DownloadListener> targets = new ArrayList<>(listeners.values());
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : targets) listener.onRemove(removed);
            }
        });
        listeners.clear();
        return this;
    }

    @Override
    public void run() {
        if (progress.status != Progress.WAITING) return;
        try {
            File folder = new File(progress.folder);
            folder.mkdirs();
            // The name comes only from the last path segment of the URL, before any request; the
            // library takes it from the response's Content-Disposition header first and uses the
            // URL only when that header is missing.
            if (progress.fileName == null) {
                List<String> segments = okhttp3.HttpUrl.get(progress.url).pathSegments();
                progress.fileName = segments.get(segments.size() - 1);
            }
            File file = new File(folder, progress.fileName);
            progress.filePath = file.getAbsolutePath();
            long start = file.exists() && progress.currentSize > 0 && progress.currentSize <= file.length() ? progress.currentSize : 0;
            okhttp3.Request request = progress.request.generateRequest().newBuilder()
                    .header("Range", "bytes=" + start + "-").build();
            progress.status = Progress.LOADING;
            progress.currentSize = start;
            save();
            post(Progress.LOADING);
            call = OkGo.getInstance().getOkHttpClient().newCall(request);
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) throw new HttpException(response.code(), response.message());
                ResponseBody body = response.body();
                if (response.code() != 206) start = 0;
                progress.currentSize = start;
                progress.totalSize = body.contentLength() < 0 ? -1 : start + body.contentLength();
                byte[] buffer = new byte[8192];
                long lastPost = 0, lastSize = start;
                try (InputStream in = body.byteStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                    out.setLength(start);
                    out.seek(start);
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (progress.status != Progress.LOADING) return;
                        out.write(buffer, 0, n);
                        progress.currentSize += n;
                        long now = System.currentTimeMillis();
                        if (now - lastPost >= 300) {
                            progress.speed = lastPost == 0 ? 0 : (progress.currentSize - lastSize) * 1000 / (now - lastPost);
                            lastPost = now;
                            lastSize = progress.currentSize;
                            progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
                            post(Progress.LOADING);
                        }
                    }
                }
            }
            if (progress.status != Progress.LOADING) return;
            progress.totalSize = progress.currentSize;
            progress.fraction = 1f;
            progress.status = Progress.FINISH;
            save();
            post(Progress.FINISH);
        } catch (Throwable t) {
            if (progress.status != Progress.LOADING && progress.status != Progress.WAITING) return;
            progress.exception = t;
            progress.status = Progress.ERROR;
            save();
            post(Progress.ERROR);
        } finally {
            call = null;
        }
    }

    private void post(final int status) {
        final List<DownloadListener> targets = new ArrayList<>(listeners.values());
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : targets) {
                    if (status == Progress.WAITING) listener.onStart(progress);
                    else if (status == Progress.FINISH) listener.onFinish(new File(progress.filePath), progress);
                    else if (status == Progress.ERROR) listener.onError(progress);
                    else listener.onProgress(progress);
                }
            }
        });
    }
}
