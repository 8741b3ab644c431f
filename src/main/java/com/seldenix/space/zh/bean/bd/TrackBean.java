/*
 * Holds fence points and track points as two separate lists of text; nothing here parses the
 * coordinates, so splitting each entry into numbers is left to the reader.
 */
package com.seldenix.space.zh.bean.bd;

import java.io.Serializable;
import java.util.List;

/**
 * 轨迹数据：围栏点位列表与轨迹点列表（每项为“经度,纬度”文本）。
 */
public class TrackBean implements Serializable {

    private List<String> pointsList;
    private List<String> track;

    public List<String> getPointsList() {
        return pointsList;
    }

    public void setPointsList(List<String> pointsList) {
        this.pointsList = pointsList;
    }

    public List<String> getTrack() {
        return track;
    }

    public void setTrack(List<String> track) {
        this.track = track;
    }

}
