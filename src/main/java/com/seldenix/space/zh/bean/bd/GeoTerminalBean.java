/*
 * A serializable holder for one terminal id String, which stays null until set.
 */
package com.seldenix.space.zh.bean.bd;

import java.io.Serializable;

public class GeoTerminalBean implements Serializable {

    private String geoTerminalId; // 设备终端名称

    public String getGeoTerminalId() {
        return geoTerminalId;
    }

    public void setGeoTerminalId(String geoTerminalId) {
        this.geoTerminalId = geoTerminalId;
    }
}
