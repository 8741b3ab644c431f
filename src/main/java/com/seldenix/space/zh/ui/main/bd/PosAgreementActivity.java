/*
 * Reuses the inherited agreement upload screen for POS agreements: once the base onCreate has
 * built it, the title text is replaced, and the device-type hook adds nothing to the submitted
 * data.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;

/**
 * POS 协议上传：为一个店铺选择、上传并提交 POS 协议图片；每张图片先传到 OSS，再把地址一次提交。
 * 与智能货柜协议上传是同一表单，沿用其布局 activity_container_upload_agreement、extras 和提交接口，
 * 只是标题为“POS协议”，提交时不带 deviceType。
 */
public class PosAgreementActivity extends ContainerUploadAgreementActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTvTitle().setText("POS协议");
    }

    @Override
    protected void putDeviceType(JSONObject dataX) {
        // POS 协议不区分设备类型
    }
}
