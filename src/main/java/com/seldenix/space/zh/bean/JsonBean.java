package com.seldenix.space.zh.bean;

import java.io.Serializable;

/**
 * AppData 中按 KEY_JSON 保存的对象（序列化保存）
 */
public class JsonBean implements Serializable {
}
