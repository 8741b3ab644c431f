/*
 * Type token used with fastjson so that a JSON array parses into a List of NetWorkIndustryBean.
 * The constructor stores the submit activity in a field, and the class adds nothing to parsing
 * beyond its generic supertype.
 */
package com.seldenix.space.zh.ui.collectioninfo;

import com.alibaba.fastjson.TypeReference;
import com.seldenix.space.zh.bean.collectioninfo.NetWorkIndustryBean;

import java.util.List;

/**
 * Anonymous fastjson TypeReference subclass, so the generic element type List<NetWorkIndustryBean>
 * survives erasure for parsing.
 */
class YishengSingleSubmitIndustryListType extends TypeReference<List<NetWorkIndustryBean>> {

    final YishengSingleSubmitActivity activity;

    YishengSingleSubmitIndustryListType(YishengSingleSubmitActivity yishengSingleSubmitActivity) {
        this.activity = yishengSingleSubmitActivity;
    }
}
