/*
 * Holds named Profile instances in a static sorted map. When the class loads, it registers one
 * SaaS profile under "saas", and that same instance is what getDefaultProfile returns.
 */
package com.seldenix.space.zh.utils.dx;

import java.util.Map;
import java.util.TreeMap;

/**
 * 把所有的配置保存在一个存储结构中，通过key来进行模式切换
 */
public class Profiles
{
    public static Map<String, Profile> profiles = new TreeMap<>();

    static Profile defaultProfile ;

    static {
        Profile option = new Profile().forSaas()
                .appid("YOUR_DX_APP_ID")
        ;
        profiles.put("saas",option);

        defaultProfile = option;
    }

    public static Profile getDefaultProfile()
    {
        return defaultProfile;
    }
}
