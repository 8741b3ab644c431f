package com.seldenix.space.zh.ui.collectioninfo;

import com.alibaba.fastjson.TypeReference;
import com.seldenix.space.zh.bean.collectioninfo.NetWorkIndustryBean;

import java.util.List;

/**
 * Anonymous fastjson TypeReference subclass, so the generic element type List<NetWorkIndustryBean>
 * survives erasure for parsing.
 */
class YishengSingleSubmitActivity$2 extends TypeReference<List<NetWorkIndustryBean>> {

    final YishengSingleSubmitActivity activity;

    YishengSingleSubmitActivity$2(YishengSingleSubmitActivity yishengSingleSubmitActivity) {
        this.activity = yishengSingleSubmitActivity;
    }
}
