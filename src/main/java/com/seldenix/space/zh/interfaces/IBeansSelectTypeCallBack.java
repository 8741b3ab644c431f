package com.seldenix.space.zh.interfaces;

/**
 * 豆类型选中的接口
 */
public interface IBeansSelectTypeCallBack {
    /**
     * 获取到类型的值
     */
    void typeCallBack(String typeApi);
}
