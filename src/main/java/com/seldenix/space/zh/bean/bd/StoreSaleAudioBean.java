/*
 * Describes one negotiation recording. Every field except choose describes the recording itself,
 * while choose only tracks whether the user has picked it.
 */
package com.seldenix.space.zh.bean.bd;

import java.io.Serializable;

/**
 * 洽谈录音：编号、标题、创建时间、时长、文件路径、大小(KB)、是否已关联；choose 为本地选中状态。
 */
public class StoreSaleAudioBean implements Serializable {

    private String audioId;
    private String title;
    private String createDate;
    /**
     * An int whose unit is not fixed here; it reads 0 when unset.
     */
    private int audioDuration;
    private String audioPath;
    /**
     * A long counted in kilobytes per the class note, so 2048 stands for about 2 MB.
     */
    private long audioSize;
    /**
     * An int whose codes are given no meaning beyond the class note; it reads 0 when unset.
     */
    private int isRelated;
    /**
     * Starts false in every new instance, and because it is not transient it is serialized along
     * with the recording fields.
     */
    private boolean choose;

    public String getAudioId() {
        return audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(int audioDuration) {
        this.audioDuration = audioDuration;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public long getAudioSize() {
        return audioSize;
    }

    public void setAudioSize(long audioSize) {
        this.audioSize = audioSize;
    }

    public int getIsRelated() {
        return isRelated;
    }

    public void setIsRelated(int isRelated) {
        this.isRelated = isRelated;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

}
