/*
 * Serializable holder for one download's state, with status moving among the constants below.
 */
package com.seldenix.space.zh.utils.net.model;

import java.io.Serializable;

/**
 * 下载进度。status 取下面的常量。
 */
public class Progress implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int NONE = 0;         //无状态
    public static final int WAITING = 1;      //等待
    public static final int LOADING = 2;      //下载中
    public static final int PAUSE = 3;        //暂停
    public static final int ERROR = 4;        //错误
    public static final int FINISH = 5;       //完成

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    /**
     * -1 means the total size is not known yet.
     */
    public long totalSize = -1;
    /**
     * Bytes received so far; divided by totalSize it gives the fraction done.
     */
    public long currentSize;
    public int status = NONE;
    public Throwable exception;
}
