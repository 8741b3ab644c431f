/*
 * Subclasses the JPush common service without adding or overriding anything.
 */
package com.seldenix.space.zh.service;

import cn.jpush.android.service.JCommonService;

public class MyJpushService extends JCommonService {
}
