package com.seldenix.space.zh.ui.collectioninfo;

import com.alibaba.fastjson.TypeReference;
import com.seldenix.space.zh.bean.collectioninfo.NetWorkIndustryBean;

import java.util.List;

/**
 * Empty subclass that keeps the generic type List<NetWorkIndustryBean> available at runtime for
 * fastjson to parse into.
 */
class CollectionYiShenSubmitActivity$10 extends TypeReference<List<NetWorkIndustryBean>> {
    final CollectionYiShenSubmitActivity activity;

    CollectionYiShenSubmitActivity$10(CollectionYiShenSubmitActivity activity) {
        this.activity = activity;
    }
}
