/*
 * Holds a full set of store setup details in one mutable object: identifiers, install and training
 * times, contacts, bank details, stored-value and promotion settings, board styles and a long run
 * of material counts. Every field has only a plain getter and setter, which store and return the
 * value as given, with no checks, conversions or links between fields. Text fields start as null
 * and numeric fields as 0 until a setter runs, so a reader cannot tell an unset count from a count
 * of zero. The accessors follow a different order from the fields, so a getter and setter pair is
 * found by name rather than by position.
 */
package com.seldenix.space.zh.bean.driver;

public class PdStoreInformationBean {

    /**
     * sysNo, storeSysNo and saleSysNoCode are three independent Strings. No method derives one
     * from another, so each must be set by the caller.
     */
    private String sysNo;			//系统编号
    private String storeName;			//门店名称
    private String storeSysNo;			//门店sysNo
    private String saleSysNoCode;		//门店编码
    /**
     * This is the only floating-point field. As a double, a decimal amount such as 0.1 is held as
     * the nearest binary value, and sums of such amounts can differ slightly from their decimal
     * total.
     */
    private double rechargeMoney;		//充值金额
    /**
     * Held as a String although it names a count. Unlike the int counts below, it starts as null,
     * accepts any text and is never parsed here.
     */
    private String cultivatePersonCount;//培训人数
    /**
     * This field, setUpTime and startUpTime are Strings with no imposed format. The text the
     * caller sets is returned unchanged, and comparing or sorting them works on characters, not on
     * time.
     */
    private String cultivateTime;		//培训时间
    private String setUpTime;		//安装时间
    private String storeAddress;		//门店安装地址
    private String startUpTime;
    private String memoKT;				//备注
    private String chargePersonName;	//安装负责人姓名
    private String chargePersonPhone;	//安装负责人电话
    private String shopkeeperName;		//掌柜姓名
    private String shopkeeperPhone;		//掌柜电话
    /**
     * Bank and account details are plain Strings, so leading zeros and long digit runs in an
     * account number are kept exactly as entered, which a numeric type would not do.
     */
    private String bankOpenCard;		//银行开户行
    private String accountNum;			//门店账号
    /**
     * Each image field holds one String rather than image bytes. One value fits per field, so a
     * second image would need another field.
     */
    private String businessLicenseImg;	//营业执照(图片)
    private String legalPersonCardImg;  //法人身份证(图片)
    /**
     * The cash trio here and the cashShop trio further down are parallel but separate fields.
     * Setting one group never touches the other.
     */
    private String cashGiftPercentage;	//储值赠送比例
    private String cashDiscount;	    //储值优惠
    private String cashDiscountExplain;	//储值优惠说明
    /**
     * The KT board fields are all Strings, including heightKT. A height is therefore kept as text,
     * and any unit or number format comes from whoever sets it.
     */
    private String partKT1;				//侧面KT板样式
    private String partKT2;				//背面气囊图样式
    private String partKT3;				//顶部KT板样式
    private String heightKT;			//KT板高度
    private String connectKT;
    private String cashShopGiftPercentage;
    private String cashShopDiscount;
    private String cashShopDiscountExplain;
    /**
     * The type and flag ints here have no fixed set of allowed values in this class. Any int is
     * accepted, and an unset field reads 0.
     */
    private int cooperationType;		//合作方式
    private int isActivation;			//是否支持活动
    /**
     * Recharge and bill-payment promotions come as two matching sets of three Strings. The sets
     * are independent, so one may be filled while the other stays null.
     */
    private String rechargeGiveProduct;	//充值赠送产品
    private String rechargeAcivityDiscount;//充值活动优惠
    private String rechargeAcivityMemo;	 //充值活动优惠备注
    private String payGiveProduct;		//买单赠送产品
    private String payActivityDiscount;	//买单活动优惠
    private String payActivityMemo;		 //买单活动优惠备注
    /**
     * Only one material entry fits here: a single count, name and standard. Several materials
     * cannot be held in one instance.
     */
    private int materielCount; //材料数量
    private String materielName;        //材料名称
    private String materielStandard;      //材料规格
    private int operateType;  //操作类型

    /**
     * This field and onePointTwo below hold whole numbers only. Nothing in the class relates
     * either of them to a fractional value.
     */
    private int zeroPointNine;
    private int materialQuality;          //板材质量

    /**
     * Start of the per-item counts. Each is an int with no lower bound checked, so a negative
     * value is stored as given and an unset count reads 0.
     */
    private int taikaCount;   //台卡
    private int posterCount;     //海报
    /**
     * The only String in this run of counts. posterCount and putPostersCount are independent, and
     * nothing keeps putPostersCount at or below posterCount; for example 3 and 5 are both stored
     * as set.
     */
    private String posterStandard;		//海报规格
    private int putPostersCount; //张贴海报个数
    private int stairsStickersCount;    //楼梯贴
    private int hangingFlagCount;     //吊旗
    private int tableStickCount;      //桌贴子
    private int waiterBadgeCount;      //服务员胸牌
    private int wobblersCount;    //摇摇乐/揭秘卡
    private int labelCardCount;     //标签卡
    /**
     * These trailing fields have no comments. They are ints, stored and returned as set, with the
     * same default of 0.
     */
    private int sideBoardChildCount;
    private int sideKtBoardCount;
    private int onePointTwo;
    /**
     * Named as a type rather than a count, but stored in the same way as the counts around it,
     * with no check on its value.
     */
    private int shelvesType;
    private int dtCount;
    private int zzCount;

    public String getCashDiscount() {
        return cashDiscount;
    }

    public void setCashDiscount(String cashDiscount) {
        this.cashDiscount = cashDiscount;
    }

    public String getCashGiftPercentage() {
        return cashGiftPercentage;
    }

    public void setCashGiftPercentage(String cashGiftPercentage) {
        this.cashGiftPercentage = cashGiftPercentage;
    }

    public String getCashDiscountExplain() {
        return cashDiscountExplain;
    }

    public void setCashDiscountExplain(String cashDiscountExplain) {
        this.cashDiscountExplain = cashDiscountExplain;
    }

    public String getCashShopDiscount() {
        return cashShopDiscount;
    }

    public void setCashShopDiscount(String cashShopDiscount) {
        this.cashShopDiscount = cashShopDiscount;
    }

    public String getCashShopGiftPercentage() {
        return cashShopGiftPercentage;
    }

    public void setCashShopGiftPercentage(String cashShopGiftPercentage) {
        this.cashShopGiftPercentage = cashShopGiftPercentage;
    }

    public String getCashShopDiscountExplain() {
        return cashShopDiscountExplain;
    }

    public void setCashShopDiscountExplain(String cashShopDiscountExplain) {
        this.cashShopDiscountExplain = cashShopDiscountExplain;
    }

    public String getPartKT3() {
        return partKT3;
    }

    public void setPartKT3(String partKT3) {
        this.partKT3 = partKT3;
    }

    public int getZzCount() {
        return zzCount;
    }

    public void setZzCount(int zzCount) {
        this.zzCount = zzCount;
    }

    public int getDtCount() {
        return dtCount;
    }

    public void setDtCount(int dtCount) {
        this.dtCount = dtCount;
    }

    public int getShelvesType() {
        return shelvesType;
    }

    public void setShelvesType(int shelvesType) {
        this.shelvesType = shelvesType;
    }

    public int getOnePointTwo() {
        return onePointTwo;
    }

    public void setOnePointTwo(int onePointTwo) {
        this.onePointTwo = onePointTwo;
    }

    public String getPartKT1() {
        return partKT1;
    }

    public void setPartKT1(String partKT1) {
        this.partKT1 = partKT1;
    }

    public String getPartKT2() {
        return partKT2;
    }

    public void setPartKT2(String partKT2) {
        this.partKT2 = partKT2;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public int getCooperationType() {
        return cooperationType;
    }

    public void setCooperationType(int cooperationType) {
        this.cooperationType = cooperationType;
    }

    /**
     * Returns the text exactly as set; no masking or formatting is applied here.
     */
    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public String getBankOpenCard() {
        return bankOpenCard;
    }

    public void setBankOpenCard(String bankOpenCard) {
        this.bankOpenCard = bankOpenCard;
    }

    public String getBusinessLicenseImg() {
        return businessLicenseImg;
    }

    public void setBusinessLicenseImg(String businessLicenseImg) {
        this.businessLicenseImg = businessLicenseImg;
    }

    public String getChargePersonName() {
        return chargePersonName;
    }

    public void setChargePersonName(String chargePersonName) {
        this.chargePersonName = chargePersonName;
    }

    public String getChargePersonPhone() {
        return chargePersonPhone;
    }

    public void setChargePersonPhone(String chargePersonPhone) {
        this.chargePersonPhone = chargePersonPhone;
    }

    public String getConnectKT() {
        return connectKT;
    }

    public void setConnectKT(String connectKT) {
        this.connectKT = connectKT;
    }

    public String getCultivatePersonCount() {
        return cultivatePersonCount;
    }

    public void setCultivatePersonCount(String cultivatePersonCount) {
        this.cultivatePersonCount = cultivatePersonCount;
    }

    public String getCultivateTime() {
        return cultivateTime;
    }

    public void setCultivateTime(String cultivateTime) {
        this.cultivateTime = cultivateTime;
    }

    public String getHeightKT() {
        return heightKT;
    }

    public void setHeightKT(String heightKT) {
        this.heightKT = heightKT;
    }

    public int getIsActivation() {
        return isActivation;
    }

    public void setIsActivation(int isActivation) {
        this.isActivation = isActivation;
    }

    public String getLegalPersonCardImg() {
        return legalPersonCardImg;
    }

    public void setLegalPersonCardImg(String legalPersonCardImg) {
        this.legalPersonCardImg = legalPersonCardImg;
    }

    public int getMaterielCount() {
        return materielCount;
    }

    public void setMaterielCount(int materielCount) {
        this.materielCount = materielCount;
    }

    public String getMaterielName() {
        return materielName;
    }

    public void setMaterielName(String materielName) {
        this.materielName = materielName;
    }

    public String getMaterielStandard() {
        return materielStandard;
    }

    public void setMaterielStandard(String materielStandard) {
        this.materielStandard = materielStandard;
    }

    public String getMemoKT() {
        return memoKT;
    }

    public void setMemoKT(String memoKT) {
        this.memoKT = memoKT;
    }

    public String getPayActivityDiscount() {
        return payActivityDiscount;
    }

    public void setPayActivityDiscount(String payActivityDiscount) {
        this.payActivityDiscount = payActivityDiscount;
    }

    public String getPayActivityMemo() {
        return payActivityMemo;
    }

    public void setPayActivityMemo(String payActivityMemo) {
        this.payActivityMemo = payActivityMemo;
    }

    public String getPayGiveProduct() {
        return payGiveProduct;
    }

    public void setPayGiveProduct(String payGiveProduct) {
        this.payGiveProduct = payGiveProduct;
    }

    public String getRechargeAcivityDiscount() {
        return rechargeAcivityDiscount;
    }

    public void setRechargeAcivityDiscount(String rechargeAcivityDiscount) {
        this.rechargeAcivityDiscount = rechargeAcivityDiscount;
    }

    public String getRechargeAcivityMemo() {
        return rechargeAcivityMemo;
    }

    public void setRechargeAcivityMemo(String rechargeAcivityMemo) {
        this.rechargeAcivityMemo = rechargeAcivityMemo;
    }

    public String getRechargeGiveProduct() {
        return rechargeGiveProduct;
    }

    public void setRechargeGiveProduct(String rechargeGiveProduct) {
        this.rechargeGiveProduct = rechargeGiveProduct;
    }

    /**
     * Returns the stored double as it is, with no rounding to a fixed number of decimal places.
     */
    public double getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(double rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public String getSaleSysNoCode() {
        return saleSysNoCode;
    }

    public void setSaleSysNoCode(String saleSysNoCode) {
        this.saleSysNoCode = saleSysNoCode;
    }

    public String getSetUpTime() {
        return setUpTime;
    }

    public void setSetUpTime(String setUpTime) {
        this.setUpTime = setUpTime;
    }

    public String getStartUpTime() {
        return startUpTime;
    }

    public void setStartUpTime(String startUpTime) {
        this.startUpTime = startUpTime;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getShopkeeperName() {
        return shopkeeperName;
    }

    public void setShopkeeperName(String shopkeeperName) {
        this.shopkeeperName = shopkeeperName;
    }

    public String getShopkeeperPhone() {
        return shopkeeperPhone;
    }

    public void setShopkeeperPhone(String shopkeeperPhone) {
        this.shopkeeperPhone = shopkeeperPhone;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreSysNo() {
        return storeSysNo;
    }

    public void setStoreSysNo(String storeSysNo) {
        this.storeSysNo = storeSysNo;
    }

    public String getSysNo() {
        return sysNo;
    }

    public void setSysNo(String sysNo) {
        this.sysNo = sysNo;
    }

    public int getZeroPointNine() {
        return zeroPointNine;
    }

    public void setZeroPointNine(int zeroPointNine) {
        this.zeroPointNine = zeroPointNine;
    }

    public int getMaterialQuality() {
        return materialQuality;
    }

    public void setMaterialQuality(int materialQuality) {
        this.materialQuality = materialQuality;
    }

    public int getTaikaCount() {
        return taikaCount;
    }

    public void setTaikaCount(int taikaCount) {
        this.taikaCount = taikaCount;
    }

    public int getPosterCount() {
        return posterCount;
    }

    public void setPosterCount(int posterCount) {
        this.posterCount = posterCount;
    }

    public String getPosterStandard() {
        return posterStandard;
    }

    public void setPosterStandard(String posterStandard) {
        this.posterStandard = posterStandard;
    }

    public int getPutPostersCount() {
        return putPostersCount;
    }

    public void setPutPostersCount(int putPostersCount) {
        this.putPostersCount = putPostersCount;
    }

    public int getStairsStickersCount() {
        return stairsStickersCount;
    }

    public void setStairsStickersCount(int stairsStickersCount) {
        this.stairsStickersCount = stairsStickersCount;
    }

    public int getHangingFlagCount() {
        return hangingFlagCount;
    }

    public void setHangingFlagCount(int hangingFlagCount) {
        this.hangingFlagCount = hangingFlagCount;
    }

    public int getTableStickCount() {
        return tableStickCount;
    }

    public void setTableStickCount(int tableStickCount) {
        this.tableStickCount = tableStickCount;
    }

    public int getWaiterBadgeCount() {
        return waiterBadgeCount;
    }

    public void setWaiterBadgeCount(int waiterBadgeCount) {
        this.waiterBadgeCount = waiterBadgeCount;
    }

    public int getWobblersCount() {
        return wobblersCount;
    }

    public void setWobblersCount(int wobblersCount) {
        this.wobblersCount = wobblersCount;
    }

    public int getLabelCardCount() {
        return labelCardCount;
    }

    public void setLabelCardCount(int labelCardCount) {
        this.labelCardCount = labelCardCount;
    }

    public int getSideBoardChildCount() {
        return sideBoardChildCount;
    }

    public void setSideBoardChildCount(int sideBoardChildCount) {
        this.sideBoardChildCount = sideBoardChildCount;
    }

    public int getSideKtBoardCount() {
        return sideKtBoardCount;
    }

    public void setSideKtBoardCount(int sideKtBoardCount) {
        this.sideKtBoardCount = sideKtBoardCount;
    }
}
