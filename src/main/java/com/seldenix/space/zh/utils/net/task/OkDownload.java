/*
 * Process-wide registry of DownloadTask objects keyed by tag, plus the folder new downloads go to.
 * request creates or reuses a task, and DownloadTask.remove drops it through removeTask. Both lock
 * the map.
 */
package com.seldenix.space.zh.utils.net.task;

import android.os.Environment;

import com.seldenix.space.zh.utils.net.request.GetRequest;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 下载管理：按 tag 保存下载任务，文件下载到 setFolder 设置的目录。
 */
public class OkDownload {

    private static final OkDownload INSTANCE = new OkDownload();

    private String folder;
    /**
     * Keeps insertion order; every access synchronizes on the map itself.
     */
    private final Map<String, DownloadTask> taskMap = new LinkedHashMap<>();

    private OkDownload() {
        File dir = Environment.getExternalStorageDirectory();
        // If there is no external storage directory, the prefix is empty and the folder becomes
        // "/download/".
        folder = (dir == null ? "" : dir.getAbsolutePath()) + File.separator + "download" + File.separator;
    }

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    /** 同一 tag 已有任务时返回该任务，否则新建 */
    public static DownloadTask request(String tag, GetRequest<File> request) {
        synchronized (INSTANCE.taskMap) {
            // An existing task is returned as is, and the new request argument is then ignored.
            DownloadTask task = INSTANCE.taskMap.get(tag);
            if (task == null) {
                task = new DownloadTask(tag, request);
                INSTANCE.taskMap.put(tag, task);
            }
            return task;
        }
    }

    public OkDownload setFolder(String folder) {
        // null keeps the current folder. The folder is read at each DownloadTask.start, so a
        // change affects only later starts.
        if (folder != null) this.folder = folder;
        return this;
    }

    public String getFolder() {
        return folder;
    }

    DownloadTask removeTask(String tag) {
        synchronized (taskMap) {
            return taskMap.remove(tag);
        }
    }
}
