/*
 * Collects captcha settings through chained setters and hands them to a DXCaptchaView in one call
 * to initInto. That call first checks captchaJS against the SDK UI version in debuggable builds.
 * It then passes appid to init, the map from build to initConfig, and last the token options to
 * initTokenConfig. In both maps, entries added through extra or extraTokenOpt go in last, so they
 * replace any key of the same name. Setters only store values and return this; the view receives
 * them only when initInto runs.
 */
package com.seldenix.space.zh.utils.dx;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.widget.Toast;

import com.dx.mobile.captcha.DXCaptchaView;

import java.util.HashMap;
import java.util.Map;

/**
 * 设定客户端的配置
 */
public class Profile {
    private String captchaJS;

    private Boolean showVoice;

    /**
     * Starts false; initInto adds PRIVATE_CLEAR_TOKEN=true to the token options only when this is
     * true.
     */
    private Boolean PRIVATE_CLEAR_TOKEN = false;

    //全局配置参数
    private Map<String, Object> extraConfig = new HashMap<>();
    //Token获取参数
    private Map<String, String> extraTokenConfig = new HashMap<>();

    /**
     * Stays null unless enableTalkBack sets it to 2; build adds the key only when it is set.
     */
    private Integer de;

    private boolean isSaas;
    private String apiServer;
    private String keyURL;
    private String constID_js;
    private String ua_js;
    private String picCDN;

    //设置语言
    private String language = "cn";

    /**
     * Callers fill these maps directly; build always includes both, even when empty, under
     * customLanguage and customStyle.
     */
    public final Map<String, Object> customStyle = new HashMap<>();
    public final Map<String, Object> customLanguage = new HashMap<>();

    /**
     * 扩展全局config
     */
    public Profile extra(String key, Object value) {
        this.extraConfig.put(key, value);
        return this;
    }

    /**
     * 扩展initToken函数的Config
     */
    public Profile extraTokenOpt(String key, String value) {
        this.extraTokenConfig.put(key, value);
        return this;
    }

    private String appid;

    public Profile language(String lang) {
        language = lang;
        return this;
    }

    @Deprecated
    public Profile enable_PRIVATE_CLEAR_TOKEN()
    {
        PRIVATE_CLEAR_TOKEN = true;
        return this;
    }

    /**
     * 将配置初始化到DXCaptchaView
     */
    public void initInto(DXCaptchaView captchaView) {
        // Runs before any init, so a mismatched script path is only flagged; it never stops the
        // setup.
        verifyCaptJS(captchaView);

        DXCaptchaView.setAllowPrivacyList(-1L);

        captchaView.init(appid);
        captchaView.initConfig(build());

        HashMap<String,String> opt = new HashMap<>();

        // Added before extraTokenConfig, so an entry with the same key from extraTokenOpt replaces
        // it.
        if (PRIVATE_CLEAR_TOKEN!=null && PRIVATE_CLEAR_TOKEN) {
            opt.put("PRIVATE_CLEAR_TOKEN","true");
        }

        //此中配置项允许被覆盖
        opt.putAll(extraTokenConfig);

        captchaView.initTokenConfig(opt);
    }

    private void verifyCaptJS(DXCaptchaView captchaView)
    {
        // Matches any path ending in /v followed by digits and /index.js, for example
        // .../v5/index.js.
        String expectVersionRegex = ".*/v\\d+/index\\.js$";

        if(captchaJS == null)
        {
            return;
        }

        int saasVer = captchaView.getSDKUIVersion();

        Context context = captchaView.getContext();

        //只在debug包中提示
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0 )
        {
            return;
        }

        // For a version 2 SDK, a versioned path such as .../v3/index.js counts as a mismatch and
        // is reported in a toast.
        if(saasVer == 2)
        {
            if(captchaJS.matches(expectVersionRegex))
            {
                Toast.makeText(context.getApplicationContext(), "这是一个V2版本的SDK, 您传递了一个其他版本的captchaJS，请检查", Toast.LENGTH_LONG).show();
            }
        }
        else if(saasVer >= 5)
        {
            // For saasVer 5 the expected suffix is /v5/index.js; versions 3 and 4, and anything
            // below 2, get no check.
            String expectCaptJs = "/v" + saasVer + "/index.js";
            if(!captchaJS.endsWith(expectCaptJs))
            {
                Toast.makeText(context.getApplicationContext(), "您的captchaJS不是常见的" + expectCaptJs + "结尾，请检查", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Builds a new map on each call: fixed keys first, optional keys only when non-null,
     * extraConfig last.
     */
    private HashMap<String, Object> build() {
        HashMap<String, Object> raw = new HashMap<>();

        raw.put("customLanguage", customLanguage);
        raw.put("customStyle", customStyle);

        if (language != null) {
            raw.put("language", language);
        }

        // isSaas is a primitive, so the key is always present; it is false unless forSaas was
        // called.
        raw.put("isSaas", isSaas);

        if (apiServer != null) {
            raw.put("apiServer", apiServer);
        }

        if (keyURL != null) {
            raw.put("keyURL", keyURL);
            //constIDServer与keyURL取同一值
            raw.put("constIDServer", keyURL);
        }

        if (constID_js != null) {
            raw.put("constID_js", constID_js);
        }

        if (de != null) {
            raw.put("de", de);
        }

        if (showVoice != null) {
            raw.put("showVoice", showVoice);
        }

        if (captchaJS != null) {
            raw.put("captchaJS", captchaJS);
        }

        if (ua_js != null) {
            raw.put("ua_js", ua_js);
        }

        if (picCDN != null) {
            raw.put("picCDN", picCDN);
        }


        //将extra放到最后，可以无视上面的配置进行覆盖，因此这里的name最好不要和上述的name撞上
        raw.putAll(extraConfig);

        return raw;
    }

    /**
     * 设定API后台
     */
    public Profile apiServer(String apiServer)
    {
        this.apiServer = apiServer;
        return this;
    }

    public Profile appid(String appid)
    {
        this.appid = appid;
        return this;
    }

    /**
     * Restores the field's default of false, which undoes an earlier forSaas.
     */
    public Profile forCustomize()
    {
        this.isSaas = false;
        return this;
    }

    /**
     *  简化isSaas
     */
    public Profile forSaas()
    {
        this.isSaas = true;
        return this;
    }

    /**
     * 设定keyURL，同时用作constIDServer
     */
    public Profile keyURL(String keyURL)
    {
        this.keyURL = keyURL;
        return this;
    }

    /**
     * 设定constIDServer
     * @deprecated 改为keyURL配置
     */
    @Deprecated
    public Profile constIDServer(String keyURL)
    {
        // Writes the same field as keyURL, so whichever of the two is called last wins, and build
        // sends that value under both keyURL and constIDServer.
        this.keyURL = keyURL;
        return this;
    }

    /**
     * 设定captchaJS
     */
    public Profile captchaJS(String captchaJS)
    {
        this.captchaJS = captchaJS;
        return this;
    }

    /**
     * 设定ConstID.js的外置引用
     */
    public Profile constID_js(String constID_js)
    {
        this.constID_js = constID_js;
        return this;
    }

    /**
     * 客户端风控
     */
    public Profile ua_js(String ua_js)
    {
        this.ua_js = ua_js;
        return this;
    }

    /**
     * 设定验证码图片的CDN
     */
    public Profile picCDN(String picCDN){
        this.picCDN = picCDN;
        return this;
    }

    /**
     * 显示语音验证按钮
     */
    public Profile enableVoiceButton(){
        // Only ever set to true; leaving it null keeps showVoice out of the config map.
        this.showVoice = true;
        return this;
    }

    /**
     * 打开Talkback朗读手势
     */
    public Profile enableTalkBack(){
        this.de = 2;
        return this;
    }
}
