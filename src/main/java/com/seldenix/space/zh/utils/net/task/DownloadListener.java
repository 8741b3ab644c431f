/*
 * Callbacks for one download. A DownloadTask calls these as its status changes, and each call is
 * posted through OkGo's delivery.
 */
package com.seldenix.space.zh.utils.net.task;

import com.seldenix.space.zh.utils.net.model.Progress;

import java.io.File;

/**
 * 下载监听，所有方法在主线程回调。
 */
public abstract class DownloadListener {

    /**
     * Set once by the constructor. DownloadTask never reads it.
     */
    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }

    public abstract void onStart(Progress progress);

    public abstract void onProgress(Progress progress);

    public abstract void onError(Progress progress);

    public abstract void onFinish(File file, Progress progress);

    public abstract void onRemove(Progress progress);
}
