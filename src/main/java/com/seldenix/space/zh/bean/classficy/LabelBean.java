package com.seldenix.space.zh.bean.classficy;

/**
 * 商品标签: one label of a hot-recommend entry (HotRecommendBean.label). No field of it is read
 * by the app.
 */
public class LabelBean {
}
