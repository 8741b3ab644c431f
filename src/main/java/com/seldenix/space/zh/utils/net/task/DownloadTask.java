/*
 * Downloads one URL with an OkHttp GET into a file on a new thread, recording state in the shared
 * Progress object and posting listener callbacks through OkGo's delivery. start resets Progress
 * and the target path, builds the Call, then hands it to run, which streams the body to disk and
 * posts onProgress at most about every 300 ms. pause cancels the current Call, which makes run
 * exit without an error callback; restart and remove both begin with pause. Each start writes the
 * file again from byte zero.
 */
package com.seldenix.space.zh.utils.net.task;

import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.model.Progress;
import com.seldenix.space.zh.utils.net.request.GetRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

/**
 * 一个下载任务。start 开始下载，pause 暂停，restart 删除已下载部分后重新下载，remove 移除任务
 * （保留文件）。监听在主线程回调。
 */
public class DownloadTask {

    public Progress progress;

    private final GetRequest<File> request;
    private final List<DownloadListener> listeners = new ArrayList<>();
    /**
     * volatile so that pause, called from another thread, sees the Call stored by the latest
     * start.
     */
    private volatile Call call;
    /**
     * Makes onRemove fire only once when remove is called repeatedly.
     */
    private boolean removed;

    /**
     * Package-private, so tasks come from OkDownload.request, which keys them by tag.
     */
    DownloadTask(String tag, GetRequest<File> request) {
        this.request = request;
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
    }

    /** 保存任务信息（本实现只保存在内存中） */
    public DownloadTask save() {
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        // A listener already present by equals is not added twice, and null is ignored.
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
        return this;
    }

    public synchronized void start() {
        // A queued or running task is left alone, so a repeated start does not open a second
        // connection.
        if (progress.status == Progress.LOADING || progress.status == Progress.WAITING) return;
        progress.folder = OkDownload.getInstance().getFolder();
        progress.fileName = fileName(progress.url);
        File dir = new File(progress.folder);
        // The mkdirs result is ignored; if the folder is missing, opening the file fails in run
        // and is reported through onError.
        dir.mkdirs();
        File file = new File(dir, progress.fileName);
        progress.filePath = file.getAbsolutePath();
        progress.currentSize = 0;
        // -1 means the total is unknown until the response gives a length.
        progress.totalSize = -1;
        progress.exception = null;
        progress.status = Progress.WAITING;
        // onStart is posted before the Call is built, so a build failure still yields onStart
        // followed by onError.
        post(() -> {
            for (DownloadListener l : listeners) l.onStart(progress);
        });
        final Call current;
        try {
            current = request.client().newCall(request.generateRequest());
        } catch (Exception e) {
            fail(e);
            return;
        }
        // The Call is also passed as a local, so the thread keeps working on this start's Call
        // even if a later restart replaces the field.
        call = current;
        new Thread(() -> run(current, file), "OkDownload-" + progress.fileName).start();
    }

    private void run(Call current, File file) {
        progress.status = Progress.LOADING;
        try (okhttp3.Response response = current.execute()) {
            // Statuses outside 200–299 become an IOException and take the same error path as
            // network failures.
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            ResponseBody body = response.body();
            if (body == null) throw new IOException("empty body");
            // contentLength is -1 when the server sends no length; this is fixed up after the
            // copy.
            progress.totalSize = body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                long lastPost = 0;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    progress.currentSize += len;
                    long now = System.currentTimeMillis();
                    // The first chunk always posts, because lastPost starts at 0; later chunks
                    // post only once more than 300 ms have passed since the last post.
                    if (now - lastPost > 300) {
                        lastPost = now;
                        post(() -> {
                            for (DownloadListener l : listeners) l.onProgress(progress);
                        });
                    }
                }
            }
            // With an unknown length, the bytes written become the total, so listeners see
            // currentSize equal to totalSize.
            if (progress.totalSize < 0) progress.totalSize = progress.currentSize;
            progress.status = Progress.FINISH;
            // A last onProgress comes before onFinish because the throttle may have skipped the
            // final chunks.
            post(() -> {
                for (DownloadListener l : listeners) l.onProgress(progress);
                for (DownloadListener l : listeners) l.onFinish(file, progress);
            });
        } catch (Exception e) {
            // A cancel from pause surfaces here as an exception; returning early keeps PAUSE and
            // fires no onError.
            if (current.isCanceled()) return;
            fail(e);
        }
    }

    /**
     * Shared error path for Call creation and transfer failures. It stores the exception where
     * listeners can read it.
     */
    private void fail(Exception e) {
        progress.status = Progress.ERROR;
        progress.exception = e;
        post(() -> {
            for (DownloadListener l : listeners) l.onError(progress);
        });
    }

    public synchronized void pause() {
        Call current = call;
        if (current != null) current.cancel();
        // Only the queued and running states become PAUSE; FINISH and ERROR are kept.
        if (progress.status == Progress.LOADING || progress.status == Progress.WAITING) {
            progress.status = Progress.PAUSE;
        }
    }

    /** 删除已下载的部分，从头下载 */
    public void restart() {
        pause();
        if (progress.filePath != null) new File(progress.filePath).delete();
        // Resetting to NONE keeps start's queued/running guard from skipping the new download.
        progress.status = Progress.NONE;
        start();
    }

    /** 移除任务，已下载的文件保留 */
    public void remove() {
        pause();
        // Once dropped from OkDownload, a later request with the same tag builds a fresh task.
        OkDownload.getInstance().removeTask(progress.tag);
        // pause and map removal still run on repeat calls; only the callback is one-shot.
        if (removed) return;
        removed = true;
        post(() -> {
            for (DownloadListener l : listeners) l.onRemove(progress);
        });
    }

    private static String fileName(String url) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url.trim());
        String name = null;
        if (httpUrl != null && !httpUrl.pathSegments().isEmpty()) {
            name = httpUrl.pathSegments().get(httpUrl.pathSegments().size() - 1);
        }
        if (name == null || name.isEmpty()) name = "download_" + Math.abs(String.valueOf(url).hashCode());
        return name;
    }

    private static void post(Runnable runnable) {
        // Listener code runs wherever OkGo's delivery posts it, not on the download thread.
        OkGo.getInstance().getDelivery().post(runnable);
    }
}
