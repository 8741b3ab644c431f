package com.seldenix.space.zh.interfaces;

/**
 * 收藏类型选中的接口
 */
public interface ICollectionSelectTypeCallBack {
    /**
     * 获取到类型的值
     */
    void typeCallBack(String type, String typeName);
}
