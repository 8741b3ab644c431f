package com.seldenix.space.zh.utils

/**
 * @describe : gateway返回code
 */
object GatewayResponseCode {
    /**
     * 2000 and 99105 both mean an expired token, but they are separate codes.
     */
    const val gateway_rs2000 = 2000//令牌过期（Token expired）
    const val gateway_rs99100 = 99100 //认证过期
    const val gateway_rs99101 = 99101//用户在其它地方登录
    const val gateway_rs99102 = 99102 //操作过于频繁，请稍后再试（30分钟放行）
    const val gateway_rs99103 = 99103 // app未找到（App not found。该app在系统中不存在）
    const val gateway_rs99104 = 99104 //登录用户与接口访问key不匹配
    const val gateway_rs99105 = 99105 //令牌过期（服务端返回，如在系统中登出或接口参数错误）
    const val gateway_rs99106 = 99106 //Invalid request identifying IP
    const val gateway_rs99107 = 99107 //未通过安全校验（ Security Validation Failed）
    const val gateway_rs99108 = 99108 //app_id未配置所属平台（游客登录报错）
    const val gateway_rs99200 = 99200 //系统异常，请稍后再试
    const val gateway_rs99201 = 99201 //转发异常
    const val gateway_rs99202 = 99202 //组件异常
    const val gateway_rs99203 = 99203 //接口已下线（Interface offline）
    const val gateway_rs99204 = 99204 //套餐已过期（硬限制）
    const val gateway_rs99205 = 99205 //需要接口来源拼接（Need to splice SDK）
    const val gateway_rs99206 = 99206 //No Routing Available （已配置的服务不可用，即注册中心找不到该服务）
    const val gateway_rs99207 = 99207 //Third-party website blacklist
    const val gateway_rs99300 = 99300 //非学员（Not students, no information）
    const val gateway_rs99301 = 99301 //不在上课时间（Not in class）
    const val gateway_rs99302 = 99302 //For notification only
    const val gateway_rs99400 = 99400 //体验息用尽
    const val gateway_rs99500 = 99500 //充值IP不匹配
}
