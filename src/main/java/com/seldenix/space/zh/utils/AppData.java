/*
 * Persists app-wide login and state values through SharedPreferencesHelper, with paired getters
 * and setters that each map one field or flag to a fixed string key. The constructor sets up the
 * helper with a Context, and every accessor then goes through
 * SharedPreferencesHelper.getInstance(), so all AppData instances read and write the same stored
 * entries. Login beans are split into one key per field when saved and rebuilt field by field when
 * loaded. putBean and getBean instead store a whole Serializable object as Base64 text under a
 * single key. Each getter casts the stored Object to the type of the default it passes, so a key
 * must always be written with that same type.
 */
package com.seldenix.space.zh.utils;

import android.content.Context;
import android.util.Log;

import com.seldenix.space.zh.bean.JsonBean;
import com.seldenix.space.zh.bean.LoginReturnInfoBean;
import com.seldenix.space.zh.bean.merchant.LoginReturnMerchantBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

/**
 * 用于保存本地信息，以方便存取
 */
public class AppData {
    /**
     * Preference keys: each string below names one stored entry. Changing a string value leaves
     * data saved under the old key unreachable, while renaming only the field changes nothing on
     * disk.
     */
    private String KEY_SETTING_NOTIFICATION = "key_setting_notification";
    private String KEY_CUSTOMERID = "key_customerid";
    private String KEY_NAME = "key_name";
    private String KEY_PHONE = "key_phone";
    private String KEY_SYSNO = "key_sysno";
    private String ORGANSYSNO = "merchant_OrganSysNo";
    private String PLAINTEXTCELLPHONE = "merchant_PlaintextCellPhone";
    public String KEY_IS_LOGIN_MECHANISM = "mechanism_is_login";
    /**
     * Static, so these two key names can be read without an AppData instance, for example as the
     * key argument of putBean or getBean.
     */
    public static String MECHANISM_BEAN_INFO = "mechanism_info";
    public static String MERCHANT_BEAN_INFO = "merchant_info";
    private String KEY_MECHANISM_IS_REFRESH = "KEY_MECHANISM_IS_REFRESH";
    private String KEY_SHOPPING_CART_POS = "KEY_SHOPPING_CART_POS";
    private String KEY_MENBER_IS_UPDATE = "KEY_MENBER_IS_UPDATE";
    private String KEY_MENBER_IS_UPDATE_HOME = "KEY_MENBER_IS_UPDATE_HOME";  //首页添加购物车
    private String KEY_MECHANISM_BIG_MERCHANT_SHOPPINGCAR__IS_UPDATE = "KEY_MECHANISM_BIG_MERCHANT_SHOPPINGCAR__IS_UPDATE";
    /**
     * Held only in memory as a static field, not in preferences, so it is shared by all code in
     * the process and goes back to false when the process restarts.
     */
    public static boolean NEED_REFRESH_AGENTMINE_DATA = false;  //是否刷新 代理页面数据
    private final String ENVIRONMENTAL = "ENVIRONMENTAL";
    private String MERCHANISM_TYPE = "MERCHANISM_TYPE";  //1: 会员，2；商家
    private String MERCHANISM_TYPE_STRING = "MERCHANISM_TYPE_STRING";
    public String KEY_IS_MANAGE = "IS_MANAGE";
    public String CHECK_ORDER_VERIFY_ID = "CHECK_ORDER_VERIFY_ID";  //签订合同的订单的SessionVerifyID
    public String CHECK_PERSONAL_KEY = "CHECK_PERSONAL_KEY";  //签订合同的，主体认证里的个人key
    public String CHECK_TASK_ID = "CHECK_TASK_ID"; //待签订合同的任务ID
    /**
     * Also static and never persisted; it starts at 0 in each new process and is not touched by
     * any method here.
     */
    public static int KEY_WITHDRAWAL_CHANNEL;//提现渠道
    public String CHECK_ORDER_CONTRACT_ID = "CHECK_ORDER_CONTRACT_ID";  //签订合同的pdfKey
    private String device_no = "device_no";  //激光推送Id
    private String FIRST_USE = "USE_HONGBAO";  //是否第一次使用app
    private String KEY_MENBER_ORDER_ONE = "KEY_MENBER_ORDER_ONE";  //更新会员  待付款 订单
    private String KEY_MENBER_ORDER_THREE = "KEY_MENBER_ORDER_THREE";  //更新会员  待收货 订单
    private String KEY_MENBER_ORDER_FORTH = "KEY_MENBER_ORDER_FORTH";  //更新会员  待使用 订单
    private String WECHAT_RESULT_TYPE = "WECHANT_RESULT_TYPE";  //微信支付状态码
    private String WECHAT_RESULT_AMOUNT = "WECHANT_RESULT_AMOUNT";  //微信支付金额
    /**
     * Read only through getBean in getJsonBeen, so whatever is stored under it must have been
     * written by putBean in serialized Base64 form.
     */
    String KEY_JSON = "KEY_JSON_FOR_ALL_USER";
    /**
     * A prefix, not a full key: setOrganType and getOrganType append the int code, so each code
     * gets its own entry.
     */
    private String organTypeKey = "organType";
    public String SYSNO_MERCHANT = "Sysno";  //sysno
    public String STORESYSNO_MERCHANT = "StoreSysno";  //StoreSysNo----会员即门店---所以只用于商家
    public String STORETYPE_MERCHANT = "StoreType";  //StoreType
    public String NEWSMALLSTORETYPE_MERCHANT = "NewSmallStoreType";  //NewSmallStoreType
    private String KEY_MERCHANT_ISSHOWINVENTORY = "key_merchant_isshowinventory";  //是否显示库存权限
    public String merchant_userType = "merchant_userType";
    public String merchant_SaleSysNo = "merchant_SaleSysNo";
    public String SUSERID_MERCHANT = "Suserid";  //Suserid
    public String PHONE_MERCHANT = "Phone";  //手机号
    public String PHONECODE_MERCHANT = "PhoneCode";  //手机号_4位加密
    public String storeUserType = "storeUserType";  //1：门店账号 2：店员账号 ， ----- ( 只用于服务站 )
    public String StoreID = "StoreID";  //店员编号
    public String IsWaiter = "IsWaiter";  //是否外协店员
    public String WaiterSysNo = "WaiterSysNo";  //外协店员编号
    private String HiddenProtocol = "HiddenProtocol";  //隐藏手机接口服务协议
    public String is_smart_order = "is_smart_order";
    private String store_nature = "store_nature";  //是否 代理  0：普通 1：代理
    private String parent_sysno = "parent_sysno";  //上级sysno
    private String expand_organsysno = "expand_organsysno";  //推广码
    /**
     * Like organTypeKey, this and promotionOrder are prefixes completed with a code by their
     * setter and getter.
     */
    private String regBuyingOrder = "regBuyingOrder";  //购买数量
    private String promotionOrder = "promotionOrder";  //推荐码
    /**
     * Sets up the shared helper with the given context before any accessor calls getInstance, so
     * an AppData must be built before its getters or setters are used.
     */
    public AppData(Context context) {
        SharedPreferencesHelper.init(context);
    }

    /**
     * Builds a new bean on each call from four separate keys. When nothing has been saved yet, the
     * fields take the defaults given to getData (empty strings and SysNo 0), so the result is
     * never null and an unsaved login shows up only as empty values.
     */
    public LoginReturnInfoBean getLoginReturnInfoBean() {
        LoginReturnInfoBean loginReturnInfoBean = new LoginReturnInfoBean();
        loginReturnInfoBean.setCustomerID((String) SharedPreferencesHelper.getInstance().getData(KEY_CUSTOMERID, ""));
        loginReturnInfoBean.setName((String) SharedPreferencesHelper.getInstance().getData(KEY_NAME, ""));
        loginReturnInfoBean.setPhone((String) SharedPreferencesHelper.getInstance().getData(KEY_PHONE, ""));
        // The Integer cast needs KEY_SYSNO to hold an integer; setLoginReturnInfoBean writes
        // getSysNo() there, which keeps the types in step.
        loginReturnInfoBean.setSysNo((Integer) SharedPreferencesHelper.getInstance().getData(KEY_SYSNO, 0));
        return loginReturnInfoBean;
    }

    /**
     * Overwrites the four keys one at a time, with no clearing step and no null check on the bean,
     * so a null argument fails on the first getter.
     */
    public void setLoginReturnInfoBean(LoginReturnInfoBean loginReturnInfoBean) {
        SharedPreferencesHelper.getInstance().saveData(KEY_CUSTOMERID, loginReturnInfoBean.getCustomerID());
        SharedPreferencesHelper.getInstance().saveData(KEY_NAME, loginReturnInfoBean.getName());
        SharedPreferencesHelper.getInstance().saveData(KEY_PHONE, loginReturnInfoBean.getPhone());
        SharedPreferencesHelper.getInstance().saveData(KEY_SYSNO, loginReturnInfoBean.getSysNo());
    }

    /**
     * The boolean cast unboxes the stored Object, so KEY_IS_MANAGE must only ever be written as a
     * boolean, as setIsManage does.
     */
    public boolean getIsManage() {
        return (boolean) SharedPreferencesHelper.getInstance().getData(KEY_IS_MANAGE, false);
    }

    public void setIsManage(boolean aManage) {
        SharedPreferencesHelper.getInstance().saveData(KEY_IS_MANAGE, aManage);
    }

    /**
     * The four contract-signing values below are plain strings that read back as "" when unset, so
     * callers test for emptiness rather than null.
     */
    public String getCheckVerifyId() {
        return (String) SharedPreferencesHelper.getInstance().getData(CHECK_ORDER_VERIFY_ID, "");
    }

    public void setCheckVerifyId(String aCheck_verifyId) {
        SharedPreferencesHelper.getInstance().saveData(CHECK_ORDER_VERIFY_ID, aCheck_verifyId);
    }

    public String getCheckPersonalKey() {
        return (String) SharedPreferencesHelper.getInstance().getData(CHECK_PERSONAL_KEY, "");
    }

    public void setCheckPersonalKey(String aPersonalKey) {
        SharedPreferencesHelper.getInstance().saveData(CHECK_PERSONAL_KEY, aPersonalKey);
    }
    public String getCheckTaskId() {
        return (String) SharedPreferencesHelper.getInstance().getData(CHECK_TASK_ID, "");
    }

    public void setCheckTaskId(String aTaskId) {
        SharedPreferencesHelper.getInstance().saveData(CHECK_TASK_ID, aTaskId);
    }
    public String getCheckContractId() {
        return (String) SharedPreferencesHelper.getInstance().getData(CHECK_ORDER_CONTRACT_ID, "");
    }

    public void setCheckContractId(String aContractId) {
        SharedPreferencesHelper.getInstance().saveData(CHECK_ORDER_CONTRACT_ID, aContractId);
    }

    /**
     * Reports false until setMechanismIsLogin(true) has been stored.
     */
    public boolean getMechanismIsLogin() {
        return (boolean) SharedPreferencesHelper.getInstance().getData(KEY_IS_LOGIN_MECHANISM, false);
    }

    public void setMechanismIsLogin(boolean isLogin) {
        SharedPreferencesHelper.getInstance().saveData(KEY_IS_LOGIN_MECHANISM, isLogin);
    }

    /**
     * These two merchant strings use their own keys and are not written by
     * setLoginReturnMerchantBean, so they must be set separately.
     */
    public String getOrganSysNo() {
        return (String) SharedPreferencesHelper.getInstance().getData(ORGANSYSNO, "");
    }

    public void setOrganSysNo(String organSysNo) {
        SharedPreferencesHelper.getInstance().saveData(ORGANSYSNO, organSysNo);
    }

    public String getPlaintextCellPhone() {
        return (String) SharedPreferencesHelper.getInstance().getData(PLAINTEXTCELLPHONE, "");
    }

    public void setPlaintextCellPhone(String plaintextCellPhone) {
        SharedPreferencesHelper.getInstance().saveData(PLAINTEXTCELLPHONE, plaintextCellPhone);
    }

    /**
     * 将对象放入指定的key里
     */
    public void putBean(Object obj, String key) {
        // Serializes obj with Java object serialization, passes the bytes through Base64.encode
        // and saves the text under key, replacing any earlier value; getBean reverses these steps.
        // An object that is not Serializable is rejected with IllegalArgumentException before
        // anything is written.
        if (obj instanceof Serializable) {// obj必须实现Serializable接口，否则会出问题
            try {
                // 创建字节输出流
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // 创建对象输出流，并封装字节流
                ObjectOutputStream oos = new ObjectOutputStream(baos);
                // 将对象写入字节流
                oos.writeObject(obj);
                // Base64编码
                String str = new String(Base64.encode(baos.toByteArray()));
                // 保存该字符串
                SharedPreferencesHelper.getInstance().saveData(key, str);
            } catch (IOException e) {
                // An IOException here, including NotSerializableException when a field of obj
                // cannot be serialized, is only printed. The save step is never reached, so the
                // key keeps its previous value and the caller is not told.
                e.printStackTrace();
            }
        } else {
            throw new IllegalArgumentException("the obj must implement Serializble");
        }

    }

    /**
     * 获取到指定key里的对象
     */
    public Object getBean(String key) {
        // Returns null both when the key holds the empty default and when decoding or
        // deserialization fails. Every exception is caught and printed, so callers must check for
        // null and cannot tell the two cases apart.
        Object obj = null;
        try {
            // 获取Base64编码后的字符串
            String base64 = (String) SharedPreferencesHelper.getInstance().getData(key, "");
            // An empty string is taken to mean nothing stored; returning here skips decoding input
            // that has no bytes.
            if (base64.equals("")) {
                return null;
            }
            // 使用Base64解码字符串，获取字节数组
            byte[] base64Bytes = Base64.decode(base64);
            // 创建字节输入流
            ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
            // 创建对象输入流，并封装字节流
            ObjectInputStream oos;
            // readObject needs the stored class to still be compatible with the class in the app.
            // If it is not, for example after its serialVersionUID changes, the
            // InvalidClassException is caught below and the method returns null.
            oos = new ObjectInputStream(bais);
            // 读出对象
            obj = oos.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Falls back to -1 when no position is saved, so -1 cannot also serve as a real position.
     */
    public int getShoppingCartPos() {
        return (int) SharedPreferencesHelper.getInstance().getData(KEY_SHOPPING_CART_POS, -1);
    }

    public void setShoppingCartPos(int pos) {
        SharedPreferencesHelper.getInstance().saveData(KEY_SHOPPING_CART_POS, pos);
    }

    /**
     * The shopping-cart and refresh flags below are ints defaulting to -1. Callers must compare
     * against the exact values they saved, since an unset flag reads as -1, not 0.
     */
    public int getMenberShoppingCarIsUpdate() {
        return (int) SharedPreferencesHelper.getInstance().getData(KEY_MENBER_IS_UPDATE, -1);
    }

    public void setMenberShoppingCarIsUpdate(int isUpdate) {
        // Logs each stored value at debug level before saving it; the value saved is unchanged.
        Log.d("---------------", "setMenberShoppingCarIsUpdate: " + isUpdate);
        SharedPreferencesHelper.getInstance().saveData(KEY_MENBER_IS_UPDATE, isUpdate);
    }

    public int getMenberShoppingCarHomeIsUpdate() {
        return (int) SharedPreferencesHelper.getInstance().getData(KEY_MENBER_IS_UPDATE_HOME, -1);
    }

    public void setMenberShoppingCarHomeIsUpdate(int isUpdate) {
        Log.d("---------------", "setMenberShoppingCarHomeIsUpdate: " + isUpdate);
        SharedPreferencesHelper.getInstance().saveData(KEY_MENBER_IS_UPDATE_HOME, isUpdate);
    }

    public int getMechanismBigMerchantShoppingCarIsUpdate() {
        return (int) SharedPreferencesHelper.getInstance().getData(KEY_MECHANISM_BIG_MERCHANT_SHOPPINGCAR__IS_UPDATE, -1);
    }

    public void setMechanismBigMerchantShoppingCarIsUpdate(int mechanismIsUpdate) {
        // Logs at error level, but only as a trace of the value being saved.
        Log.e("==", "setMechanismBigMerchantShoppingCarIsUpdate:  baocun  update===" + mechanismIsUpdate);
        SharedPreferencesHelper.getInstance().saveData(KEY_MECHANISM_BIG_MERCHANT_SHOPPINGCAR__IS_UPDATE, mechanismIsUpdate);
    }

    public int getMechanismIsRefreshUserInfo() {
        return (int) SharedPreferencesHelper.getInstance().getData(KEY_MECHANISM_IS_REFRESH, -1);
    }

    public void setMechanismIsRefreshUserInfo(int isRefresh) {
        SharedPreferencesHelper.getInstance().saveData(KEY_MECHANISM_IS_REFRESH, isRefresh);
    }

    /**
     * The three order setters each write their own key. Only the first one has a getter here, and
     * it reads -1 when unset.
     */
    public void setMenberOrderIsRefreshUserInfoOne(int isRefresh) {
        SharedPreferencesHelper.getInstance().saveData(KEY_MENBER_ORDER_ONE, isRefresh);
    }
    public void setMenberOrderIsRefreshUserInfoThree(int isRefresh) {
        SharedPreferencesHelper.getInstance().saveData(KEY_MENBER_ORDER_THREE, isRefresh);
    }
    public void setMenberOrderIsRefreshUserInfoForth(int isRefresh) {
        SharedPreferencesHelper.getInstance().saveData(KEY_MENBER_ORDER_FORTH, isRefresh);
    }

    public int getMenberOrderIsRefreshUserInfoOne() {
        return (int) SharedPreferencesHelper.getInstance().getData(KEY_MENBER_ORDER_ONE, -1);
    }

    /**
     * Returns null when KEY_JSON is empty or cannot be deserialized. The cast throws
     * ClassCastException if the stored object is not a JsonBean.
     */
    public JsonBean getJsonBeen() {
        return (JsonBean) getBean(KEY_JSON);
    }

    /**
     * The payment result type is saved as an int and the amount as a String, each under its own
     * key.
     */
    public void setWechatResultType(int type) {
        SharedPreferencesHelper.getInstance().saveData(WECHAT_RESULT_TYPE, type);
    }

    public void setWechatAmount(String amount) {
        SharedPreferencesHelper.getInstance().saveData(WECHAT_RESULT_AMOUNT, amount);
    }

    public void setMerchanismType(int aType) {
        SharedPreferencesHelper.getInstance().saveData(MERCHANISM_TYPE, aType);
    }

    /**
     * Reads 0 when no type has been saved.
     */
    public int getMerchanismType() {
        return (int) SharedPreferencesHelper.getInstance().getData(MERCHANISM_TYPE, 0);
    }

    /**
     * Stores under the prefix plus code; for example, code 3 writes the key "organType3", and
     * getOrganType(3) reads it back, returning 0 if it was never set.
     */
    public void setOrganType(int code, int value) {
        SharedPreferencesHelper.getInstance().saveData(organTypeKey + code, value);
    }

    public int getOrganType(int code) {
        return (int) SharedPreferencesHelper.getInstance().getData(organTypeKey + code, 0);
    }

    public void setMerchanismStringType(String aType) {
        SharedPreferencesHelper.getInstance().saveData(MERCHANISM_TYPE_STRING, aType);
    }

    /**
     * The string form of the type is kept apart from the int form in MERCHANISM_TYPE; the two
     * setters do not update each other.
     */
    public String getMerchanismStringType() {
        return (String) SharedPreferencesHelper.getInstance().getData(MERCHANISM_TYPE_STRING, "");
    }
    /**
     * Splits the merchant bean into one key per field. String fields are tested with
     * StringUtils.isEmpty, so null and empty both store "". For example, a null getPhone() saves
     * PHONE_MERCHANT as "". Other fields are saved as returned, and getLoginReturnMerchantBean
     * reads the same keys back with matching casts.
     */
    public void setLoginReturnMerchantBean(LoginReturnMerchantBean loginReturnMerchantBean) {
        SharedPreferencesHelper.getInstance().saveData(SYSNO_MERCHANT, loginReturnMerchantBean.getSysno());
        String suserId = loginReturnMerchantBean.getSuserID();
        if (!StringUtils.isEmpty(suserId)){
            SharedPreferencesHelper.getInstance().saveData(SUSERID_MERCHANT, suserId);
        }else {
            SharedPreferencesHelper.getInstance().saveData(SUSERID_MERCHANT, "");
        }
        SharedPreferencesHelper.getInstance().saveData(STORESYSNO_MERCHANT, loginReturnMerchantBean.getStoreSysno());
        String phoneMerchant = loginReturnMerchantBean.getPhone();
        if (!StringUtils.isEmpty(phoneMerchant)){
            SharedPreferencesHelper.getInstance().saveData(PHONE_MERCHANT, phoneMerchant);
        }else {
            SharedPreferencesHelper.getInstance().saveData(PHONE_MERCHANT, "");
        }
        String phoneCode = loginReturnMerchantBean.getPhoneCode();
        if (!StringUtils.isEmpty(phoneCode)) {
            SharedPreferencesHelper.getInstance().saveData(PHONECODE_MERCHANT, phoneCode);
        } else {
            SharedPreferencesHelper.getInstance().saveData(PHONECODE_MERCHANT, "");
        }
        SharedPreferencesHelper.getInstance().saveData(STORETYPE_MERCHANT, loginReturnMerchantBean.getStoreType());
        SharedPreferencesHelper.getInstance().saveData(NEWSMALLSTORETYPE_MERCHANT, loginReturnMerchantBean.getNewSmallStoreType());
        // Saved as a boolean, matching the boolean cast and false default used when reading
        // KEY_MERCHANT_ISSHOWINVENTORY.
        SharedPreferencesHelper.getInstance().saveData(KEY_MERCHANT_ISSHOWINVENTORY, loginReturnMerchantBean.isShowInventory());
        SharedPreferencesHelper.getInstance().saveData(merchant_userType, loginReturnMerchantBean.getUserType());
        SharedPreferencesHelper.getInstance().saveData(merchant_SaleSysNo, loginReturnMerchantBean.getSaleSysNo());

        // storeUserType, IsWaiter and the fields below are saved even when zero, so a later login
        // overwrites every value written by an earlier one.
        SharedPreferencesHelper.getInstance().saveData(storeUserType, loginReturnMerchantBean.getStoreUserType());
        String storeID = loginReturnMerchantBean.getStoreID();
        if (!StringUtils.isEmpty(storeID)) {
            SharedPreferencesHelper.getInstance().saveData(StoreID, storeID);
        }else {
            SharedPreferencesHelper.getInstance().saveData(StoreID, "");
        }
        SharedPreferencesHelper.getInstance().saveData(IsWaiter, loginReturnMerchantBean.getIsWaiter());
        String waiterSysNo = loginReturnMerchantBean.getWaiterSysNo();
        if (!StringUtils.isEmpty(waiterSysNo)) {
            SharedPreferencesHelper.getInstance().saveData(WaiterSysNo, waiterSysNo);
        }else {
            SharedPreferencesHelper.getInstance().saveData(WaiterSysNo, "");
        }
        SharedPreferencesHelper.getInstance().saveData(is_smart_order, loginReturnMerchantBean.getIs_smart_order());
        SharedPreferencesHelper.getInstance().saveData(store_nature, loginReturnMerchantBean.getStore_nature());
        SharedPreferencesHelper.getInstance().saveData(parent_sysno, loginReturnMerchantBean.getParent_sysno());
        SharedPreferencesHelper.getInstance().saveData(expand_organsysno, loginReturnMerchantBean.getExpand_organsysno());
    }

    /**
     * Builds a new bean on each call. Unset keys fall back to 0, "" or false, except
     * storeUserType, whose default is 1. Each int cast fails if the stored value has a different
     * type.
     */
    public LoginReturnMerchantBean getLoginReturnMerchantBean() {
        LoginReturnMerchantBean loginReturnMerchantBean = new LoginReturnMerchantBean();
        loginReturnMerchantBean.setSysno((int) SharedPreferencesHelper.getInstance().getData(SYSNO_MERCHANT, 0));
        loginReturnMerchantBean.setSuserID((String) SharedPreferencesHelper.getInstance().getData(SUSERID_MERCHANT, ""));
        loginReturnMerchantBean.setStoreSysno((int) SharedPreferencesHelper.getInstance().getData(STORESYSNO_MERCHANT, 0));
        loginReturnMerchantBean.setPhone((String) SharedPreferencesHelper.getInstance().getData(PHONE_MERCHANT, ""));
        loginReturnMerchantBean.setPhoneCode((String) SharedPreferencesHelper.getInstance().getData(PHONECODE_MERCHANT, ""));
        loginReturnMerchantBean.setStoreType((int) SharedPreferencesHelper.getInstance().getData(STORETYPE_MERCHANT, 0));
        loginReturnMerchantBean.setNewSmallStoreType((int) SharedPreferencesHelper.getInstance().getData(NEWSMALLSTORETYPE_MERCHANT, 0));
        loginReturnMerchantBean.setShowInventory((boolean) SharedPreferencesHelper.getInstance().getData(KEY_MERCHANT_ISSHOWINVENTORY, false));
        loginReturnMerchantBean.setUserType((int) SharedPreferencesHelper.getInstance().getData(merchant_userType, 0));
        loginReturnMerchantBean.setSaleSysNo((int) SharedPreferencesHelper.getInstance().getData(merchant_SaleSysNo, 0));
        // Default 1 rather than 0, so a merchant saved before this key existed reads back as
        // storeUserType 1.
        loginReturnMerchantBean.setStoreUserType((int) SharedPreferencesHelper.getInstance().getData(storeUserType, 1));
        loginReturnMerchantBean.setStoreID((String) SharedPreferencesHelper.getInstance().getData(StoreID, ""));
        loginReturnMerchantBean.setIsWaiter((int) SharedPreferencesHelper.getInstance().getData(IsWaiter, 0));
        loginReturnMerchantBean.setWaiterSysNo((String) SharedPreferencesHelper.getInstance().getData(WaiterSysNo, ""));
        loginReturnMerchantBean.setIs_smart_order((int) SharedPreferencesHelper.getInstance().getData(is_smart_order, 0));
        loginReturnMerchantBean.setStore_nature((int) SharedPreferencesHelper.getInstance().getData(store_nature, 0));
        loginReturnMerchantBean.setParent_sysno((int) SharedPreferencesHelper.getInstance().getData(parent_sysno, 0));
        loginReturnMerchantBean.setExpand_organsysno((int) SharedPreferencesHelper.getInstance().getData(expand_organsysno, 0));
        return loginReturnMerchantBean;
    }
    /**
     * Keyed by prefix plus code; code 12 reads and writes "regBuyingOrder12", and an unset code
     * returns 0.
     */
    public void setRegBuyingOrder(int code, int value) {
        SharedPreferencesHelper.getInstance().saveData(regBuyingOrder + code, value);
    }

    public int getRegBuyingOrder(int code) {
        return (int) SharedPreferencesHelper.getInstance().getData(regBuyingOrder + code, 0);
    }
    /**
     * Same scheme with the promotionOrder prefix; for example, code 7 uses "promotionOrder7".
     */
    public void setPromotionOrder(int code, int value) {
        SharedPreferencesHelper.getInstance().saveData(promotionOrder + code, value);
    }

    public int getPromotionOrder(int code) {
        return (int) SharedPreferencesHelper.getInstance().getData(promotionOrder + code, 0);
    }
    /**
     * Defaults to true, so a fresh install reports first use until setFirstUse(false) has been
     * stored.
     */
    public boolean isFirstUse(){
        return (boolean) SharedPreferencesHelper.getInstance().getData(FIRST_USE, true);
    }
    public void setFirstUse(boolean aFirst_use) {
        SharedPreferencesHelper.getInstance().saveData(FIRST_USE, aFirst_use);
    }

}
