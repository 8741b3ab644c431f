/*
 * Carries a single export URL string, which stays null until setExportUrl is called.
 */
package com.seldenix.space.zh.bean.driver;

import java.io.Serializable;

/**
 * 导出文件地址。
 */
public class DriverExportUrlBean implements Serializable {

    private String exportUrl;

    public String getExportUrl() {
        return exportUrl;
    }

    public void setExportUrl(String exportUrl) {
        this.exportUrl = exportUrl;
    }

}
