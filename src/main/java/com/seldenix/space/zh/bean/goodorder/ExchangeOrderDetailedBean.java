/*
 * Holds a large set of order-related values as flat, mutable properties, each reached only through
 * a matching getter and setter pair that does nothing but read or assign its field. Order-level
 * values sit on the outer class, and line items can be carried in two separate lists: one of
 * OrderItemsBean, whose properties are mostly untyped Object, and one of DetailListBean, whose
 * same-named properties carry concrete types. Nothing links the outer fields to the items, or the
 * two lists to each other, so totals, counts and states stay whatever was last assigned. No order
 * of calls is required: any setter may run at any time, and a getter returns the Java default
 * until its setter runs.
 */
package com.seldenix.space.zh.bean.goodorder;

import java.util.List;

/**
 * Declares no constructor, so only the implicit no-argument one exists. A new instance has null in
 * every reference field, 0 in every int and long field and 0.0 in every double field. The class
 * implements no interface and overrides neither equals, hashCode nor toString, so two instances
 * holding identical values are still unequal under equals, which falls back to identity from
 * Object.
 */
public class ExchangeOrderDetailedBean {

    /**
     * Fields typed Object accept any value, including null, a String, a boxed number or a
     * collection, and the getter hands it back unchanged. A caller that casts must know what was
     * stored: casting a stored Integer to String, for example, throws ClassCastException at
     * runtime.
     */
    private Object beanAmount;
    private Object countyCode;
    private Object productAmount;
    private Object cancelPhone;
    private Object productName;
    private Object channelState;
    private Object sendDate;
    private Object channel;
    private Object startDate;
    private Object userCreateDate;
    private String addressDetail;
    private String orderCode;
    private Object beginODate;
    private Object cancelReason;
    /**
     * Primitive int fields such as this one cannot hold null. An instance whose setter was never
     * called reports 0, which a reader cannot tell apart from an explicit 0.
     */
    private int userId;
    private Object vendorName;
    private Object deliveryNo;
    private String remark;
    private Object payMentId;
    private Object endODate;
    /**
     * cellPhone, contactCellPhone, storePhone and deliveryUserPhone are plain Strings stored
     * exactly as given with no format check, while cancelPhone is an Object.
     */
    private String cellPhone;
    private Object productTitle;
    private Object orderSource;
    private Object orderStateName;
    private Object channelName;
    private Object channelCode;
    private Object queryType;
    private Object expressCompany;
    private Object weight;
    /**
     * Held as a long, unlike orderDate, which is a String, and the many date fields typed Object.
     * No method here converts between these forms, so each is read in whatever form its setter
     * received.
     */
    private long createDate;
    private Object tabNo;
    private Object cancelDate;
    private Object endDate;
    private Object sopOrderActivity;
    private Object isInvoice;
    private Object storeAddress;
    private Object shopOrderItem;
    private String contactCellPhone;
    private String contactName;
    private Object qrcodeUrl;
    private Object vendorId;
    private Object cancelUser;
    /**
     * payMethod is an int while payMethodName is an Object; setting one does not set the other, so
     * both must be assigned if readers expect them to agree.
     */
    private int payMethod;
    private int isShow;
    private Object sopOrderLog;
    private int tradeState;
    private Object orderGroupCode;
    private int storeId;
    private int createUser;
    private Object shopId;
    private Object businessCode;
    private Object payDate;
    private Object cancelType;
    private Object shopName;
    private Object sopOrderItem;
    private Object changedDate;
    private String orderDate;
    private int sendType;
    private Object payTime;
    /**
     * Doubles use binary floating point, so decimal amounts are approximate: adding 0.2 to 0.1
     * gives 0.30000000000000004, and sums over several amounts can drift the same way before any
     * rounding a reader applies.
     */
    private double orderAmount;
    private int orderType;
    private Object changedUser;
    private int orderState;
    private double beanNum;
    private String storeName;
    private int id;
    /**
     * Written with the fully qualified java.util.List, which is the same type as the imported List
     * used by detailList, so the two spellings are interchangeable.
     */
    private java.util.List<OrderItemsBean> orderItems;
    /**
     * Amounts in String fields like this one are stored as text and never parsed here. A reader
     * that needs a number must parse it and decide how to treat null or non-numeric text, since
     * Double.parseDouble and new BigDecimal throw on either.
     */
    private String addAmount;
    private Object area;
    private double bonusAmout;
    private String cancelReasonName;
    private Object cityCode;
    private String contant;
    /**
     * converBean, deductFeeBean, expressBean and platformSubsidyBeans are doubles held
     * independently of beanNum and beanAmount; no sum or balance among them is computed or checked
     * anywhere in this class.
     */
    private double converBean;
    private double deductFeeBean;
    private String deliveryName;
    private String deliveryUserPhone;
    /**
     * A second item list with typed elements. Nothing keeps it in step with orderItems, so the
     * same item may appear in one list, both or neither, and the outer productNum is not derived
     * from either list's size.
     */
    private List<DetailListBean> detailList;
    private String estimateSettleTime;
    private String expressAmount;
    private double expressBean;
    private Object expressCode;
    private Object expressCompanyName;
    private Object idCardNo;
    private double moneyAmount;
    private Object orderGroupId;
    private Object orderTypeName;
    private Object payMethodName;
    private double platformSubsidyBeans;
    private Object productBeanAmount;
    private Object productId;
    private int productNum;
    private Object provinceCode;
    private String returnReason;
    private Object sendGoodsTime;
    /**
     * The unbounded wildcard lets any List be assigned, but through this type every element reads
     * back as Object and nothing except null can be added. Callers that build the list must
     * therefore fill it before passing it to the setter.
     */
    private List<?> sendItems;
    private String sendTypeDesc;
    private Object sendUser;
    private Object sendUserName;
    /**
     * settleRate is text rather than a number, so whatever string is assigned is kept character
     * for character; interpreting it as a rate is left entirely to the reader.
     */
    private String settleRate;
    private String settleTime;
    private String storePhone;
    private String subAmount;
    private Object sysArea;
    /**
     * takeawayState and takeawayStateDesc are set independently, so the description can disagree
     * with the numeric state if only one setter is called; the same holds for sendType and
     * sendTypeDesc.
     */
    private int takeawayState;
    private String takeawayStateDesc;
    private double voucherAmount;

    /**
     * Getters return the field directly with no defaulting, so an Object or String property that
     * was never set comes back as null.
     */
    public Object getBeanAmount() {
        return beanAmount;
    }

    /**
     * Setters assign without any check or conversion and keep no history; calling one twice leaves
     * only the second value.
     */
    public void setBeanAmount(Object beanAmount) {
        this.beanAmount = beanAmount;
    }

    public Object getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(Object countyCode) {
        this.countyCode = countyCode;
    }

    public Object getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(Object productAmount) {
        this.productAmount = productAmount;
    }

    public Object getCancelPhone() {
        return cancelPhone;
    }

    public void setCancelPhone(Object cancelPhone) {
        this.cancelPhone = cancelPhone;
    }

    public Object getProductName() {
        return productName;
    }

    public void setProductName(Object productName) {
        this.productName = productName;
    }

    public Object getChannelState() {
        return channelState;
    }

    public void setChannelState(Object channelState) {
        this.channelState = channelState;
    }

    public Object getSendDate() {
        return sendDate;
    }

    public void setSendDate(Object sendDate) {
        this.sendDate = sendDate;
    }

    public Object getChannel() {
        return channel;
    }

    public void setChannel(Object channel) {
        this.channel = channel;
    }

    public Object getStartDate() {
        return startDate;
    }

    public void setStartDate(Object startDate) {
        this.startDate = startDate;
    }

    public Object getUserCreateDate() {
        return userCreateDate;
    }

    public void setUserCreateDate(Object userCreateDate) {
        this.userCreateDate = userCreateDate;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * Under the JavaBeans naming rule this pair exposes a property named beginODate. The text
     * after get is BeginODate, and because its second character is lowercase, only the first
     * letter is lowered. Renaming the method changes the property name that bean introspection
     * reports.
     */
    public Object getBeginODate() {
        return beginODate;
    }

    public void setBeginODate(Object beginODate) {
        this.beginODate = beginODate;
    }

    public Object getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(Object cancelReason) {
        this.cancelReason = cancelReason;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public Object getVendorName() {
        return vendorName;
    }

    public void setVendorName(Object vendorName) {
        this.vendorName = vendorName;
    }

    public Object getDeliveryNo() {
        return deliveryNo;
    }

    public void setDeliveryNo(Object deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Object getPayMentId() {
        return payMentId;
    }

    public void setPayMentId(Object payMentId) {
        this.payMentId = payMentId;
    }

    public Object getEndODate() {
        return endODate;
    }

    public void setEndODate(Object endODate) {
        this.endODate = endODate;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public Object getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(Object productTitle) {
        this.productTitle = productTitle;
    }

    public Object getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Object orderSource) {
        this.orderSource = orderSource;
    }

    public Object getOrderStateName() {
        return orderStateName;
    }

    public void setOrderStateName(Object orderStateName) {
        this.orderStateName = orderStateName;
    }

    public Object getChannelName() {
        return channelName;
    }

    public void setChannelName(Object channelName) {
        this.channelName = channelName;
    }

    public Object getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(Object channelCode) {
        this.channelCode = channelCode;
    }

    public Object getQueryType() {
        return queryType;
    }

    public void setQueryType(Object queryType) {
        this.queryType = queryType;
    }

    public Object getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(Object expressCompany) {
        this.expressCompany = expressCompany;
    }

    public Object getWeight() {
        return weight;
    }

    public void setWeight(Object weight) {
        this.weight = weight;
    }

    /**
     * Returns the raw long as stored. Whatever unit it encodes is defined by whoever set it, and
     * an unset value is 0.
     */
    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public Object getTabNo() {
        return tabNo;
    }

    public void setTabNo(Object tabNo) {
        this.tabNo = tabNo;
    }

    public Object getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(Object cancelDate) {
        this.cancelDate = cancelDate;
    }

    public Object getEndDate() {
        return endDate;
    }

    public void setEndDate(Object endDate) {
        this.endDate = endDate;
    }

    public Object getSopOrderActivity() {
        return sopOrderActivity;
    }

    public void setSopOrderActivity(Object sopOrderActivity) {
        this.sopOrderActivity = sopOrderActivity;
    }

    public Object getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(Object isInvoice) {
        this.isInvoice = isInvoice;
    }

    public Object getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(Object storeAddress) {
        this.storeAddress = storeAddress;
    }

    public Object getShopOrderItem() {
        return shopOrderItem;
    }

    public void setShopOrderItem(Object shopOrderItem) {
        this.shopOrderItem = shopOrderItem;
    }

    public String getContactCellPhone() {
        return contactCellPhone;
    }

    public void setContactCellPhone(String contactCellPhone) {
        this.contactCellPhone = contactCellPhone;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public Object getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(Object qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public Object getVendorId() {
        return vendorId;
    }

    public void setVendorId(Object vendorId) {
        this.vendorId = vendorId;
    }

    public Object getCancelUser() {
        return cancelUser;
    }

    public void setCancelUser(Object cancelUser) {
        this.cancelUser = cancelUser;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * Because the property is an int rather than a boolean, the is prefix does not apply to the
     * getter name. Introspection sees a property called isShow, read by getIsShow and written by
     * setIsShow.
     */
    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public Object getSopOrderLog() {
        return sopOrderLog;
    }

    public void setSopOrderLog(Object sopOrderLog) {
        this.sopOrderLog = sopOrderLog;
    }

    public int getTradeState() {
        return tradeState;
    }

    public void setTradeState(int tradeState) {
        this.tradeState = tradeState;
    }

    public Object getOrderGroupCode() {
        return orderGroupCode;
    }

    public void setOrderGroupCode(Object orderGroupCode) {
        this.orderGroupCode = orderGroupCode;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getCreateUser() {
        return createUser;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public Object getShopId() {
        return shopId;
    }

    public void setShopId(Object shopId) {
        this.shopId = shopId;
    }

    public Object getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(Object businessCode) {
        this.businessCode = businessCode;
    }

    public Object getPayDate() {
        return payDate;
    }

    public void setPayDate(Object payDate) {
        this.payDate = payDate;
    }

    public Object getCancelType() {
        return cancelType;
    }

    public void setCancelType(Object cancelType) {
        this.cancelType = cancelType;
    }

    public Object getShopName() {
        return shopName;
    }

    public void setShopName(Object shopName) {
        this.shopName = shopName;
    }

    public Object getSopOrderItem() {
        return sopOrderItem;
    }

    public void setSopOrderItem(Object sopOrderItem) {
        this.sopOrderItem = sopOrderItem;
    }

    public Object getChangedDate() {
        return changedDate;
    }

    public void setChangedDate(Object changedDate) {
        this.changedDate = changedDate;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public Object getPayTime() {
        return payTime;
    }

    public void setPayTime(Object payTime) {
        this.payTime = payTime;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public Object getChangedUser() {
        return changedUser;
    }

    public void setChangedUser(Object changedUser) {
        this.changedUser = changedUser;
    }

    /**
     * orderState is an int while orderStateName is an Object. Nothing here derives one from the
     * other, so both must be set if readers expect them to match.
     */
    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public double getBeanNum() {
        return beanNum;
    }

    public void setBeanNum(double beanNum) {
        this.beanNum = beanNum;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * returned list changes what this bean holds. The result is null until setOrderItems runs.
     */
    public java.util.List<OrderItemsBean> getOrderItems() {
        return orderItems;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getOrderItems; passing null clears the property.
     */
    public void setOrderItems(java.util.List<OrderItemsBean> orderItems) {
        this.orderItems = orderItems;
    }

    public String getAddAmount() {
        return addAmount;
    }

    public void setAddAmount(String addAmount) {
        this.addAmount = addAmount;
    }

    public Object getArea() {
        return area;
    }

    public void setArea(Object area) {
        this.area = area;
    }

    public double getBonusAmout() {
        return bonusAmout;
    }

    public void setBonusAmout(double bonusAmout) {
        this.bonusAmout = bonusAmout;
    }

    public String getCancelReasonName() {
        return cancelReasonName;
    }

    public void setCancelReasonName(String cancelReasonName) {
        this.cancelReasonName = cancelReasonName;
    }

    public Object getCityCode() {
        return cityCode;
    }

    public void setCityCode(Object cityCode) {
        this.cityCode = cityCode;
    }

    public String getContant() {
        return contant;
    }

    public void setContant(String contant) {
        this.contant = contant;
    }

    public double getConverBean() {
        return converBean;
    }

    public void setConverBean(double converBean) {
        this.converBean = converBean;
    }

    public double getDeductFeeBean() {
        return deductFeeBean;
    }

    public void setDeductFeeBean(double deductFeeBean) {
        this.deductFeeBean = deductFeeBean;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public String getDeliveryUserPhone() {
        return deliveryUserPhone;
    }

    public void setDeliveryUserPhone(String deliveryUserPhone) {
        this.deliveryUserPhone = deliveryUserPhone;
    }

    /**
     * The live list is returned here too, and because DetailListBean elements have setters, each
     * item's fields can also be changed in place through it.
     */
    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    /**
     * A list built for orderItems cannot be passed here, because List<OrderItemsBean> is not
     * assignable to List<DetailListBean>, which the compiler enforces.
     */
    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    public String getEstimateSettleTime() {
        return estimateSettleTime;
    }

    public void setEstimateSettleTime(String estimateSettleTime) {
        this.estimateSettleTime = estimateSettleTime;
    }

    /**
     * expressAmount comes back as text while the related expressBean is a double; no conversion or
     * consistency check ties the two together.
     */
    public String getExpressAmount() {
        return expressAmount;
    }

    public void setExpressAmount(String expressAmount) {
        this.expressAmount = expressAmount;
    }

    public double getExpressBean() {
        return expressBean;
    }

    public void setExpressBean(double expressBean) {
        this.expressBean = expressBean;
    }

    public Object getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(Object expressCode) {
        this.expressCode = expressCode;
    }

    public Object getExpressCompanyName() {
        return expressCompanyName;
    }

    public void setExpressCompanyName(Object expressCompanyName) {
        this.expressCompanyName = expressCompanyName;
    }

    public Object getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(Object idCardNo) {
        this.idCardNo = idCardNo;
    }

    public double getMoneyAmount() {
        return moneyAmount;
    }

    public void setMoneyAmount(double moneyAmount) {
        this.moneyAmount = moneyAmount;
    }

    public Object getOrderGroupId() {
        return orderGroupId;
    }

    public void setOrderGroupId(Object orderGroupId) {
        this.orderGroupId = orderGroupId;
    }

    public Object getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(Object orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public Object getPayMethodName() {
        return payMethodName;
    }

    public void setPayMethodName(Object payMethodName) {
        this.payMethodName = payMethodName;
    }

    public double getPlatformSubsidyBeans() {
        return platformSubsidyBeans;
    }

    public void setPlatformSubsidyBeans(double platformSubsidyBeans) {
        this.platformSubsidyBeans = platformSubsidyBeans;
    }

    public Object getProductBeanAmount() {
        return productBeanAmount;
    }

    public void setProductBeanAmount(Object productBeanAmount) {
        this.productBeanAmount = productBeanAmount;
    }

    public Object getProductId() {
        return productId;
    }

    public void setProductId(Object productId) {
        this.productId = productId;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public Object getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(Object provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public Object getSendGoodsTime() {
        return sendGoodsTime;
    }

    public void setSendGoodsTime(Object sendGoodsTime) {
        this.sendGoodsTime = sendGoodsTime;
    }

    /**
     * The element type is unknown at compile time, so each element must be tested with instanceof
     * or cast when read, for example to String if the producer filled the list with text.
     */
    public List<?> getSendItems() {
        return sendItems;
    }

    /**
     * Any List is accepted, such as a List<String> or a List<Integer>. The reference is kept as
     * is, so the caller's later changes to that list are visible here.
     */
    public void setSendItems(List<?> sendItems) {
        this.sendItems = sendItems;
    }

    public String getSendTypeDesc() {
        return sendTypeDesc;
    }

    public void setSendTypeDesc(String sendTypeDesc) {
        this.sendTypeDesc = sendTypeDesc;
    }

    public Object getSendUser() {
        return sendUser;
    }

    public void setSendUser(Object sendUser) {
        this.sendUser = sendUser;
    }

    public Object getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(Object sendUserName) {
        this.sendUserName = sendUserName;
    }

    public String getSettleRate() {
        return settleRate;
    }

    public void setSettleRate(String settleRate) {
        this.settleRate = settleRate;
    }

    /**
     * settleTime and estimateSettleTime are kept as text, so comparing them as times requires
     * parsing by the reader. Plain string comparison orders them correctly only if both share one
     * fixed-width format.
     */
    public String getSettleTime() {
        return settleTime;
    }

    public void setSettleTime(String settleTime) {
        this.settleTime = settleTime;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getSubAmount() {
        return subAmount;
    }

    public void setSubAmount(String subAmount) {
        this.subAmount = subAmount;
    }

    public Object getSysArea() {
        return sysArea;
    }

    public void setSysArea(Object sysArea) {
        this.sysArea = sysArea;
    }

    public int getTakeawayState() {
        return takeawayState;
    }

    public void setTakeawayState(int takeawayState) {
        this.takeawayState = takeawayState;
    }

    public String getTakeawayStateDesc() {
        return takeawayStateDesc;
    }

    public void setTakeawayStateDesc(String takeawayStateDesc) {
        this.takeawayStateDesc = takeawayStateDesc;
    }

    /**
     * voucherAmount, moneyAmount and orderAmount are separate doubles, and none is computed from
     * the others. A reader that expects orderAmount to equal a sum of parts must check that
     * itself.
     */
    public double getVoucherAmount() {
        return voucherAmount;
    }

    public void setVoucherAmount(double voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    /**
     * Static nested class, so it can be created without an outer instance as new
     * ExchangeOrderDetailedBean.OrderItemsBean(), using its implicit no-argument constructor.
     * Every property except productNum is typed Object, so each field holds whatever runtime type
     * was assigned.
     */
    public static class OrderItemsBean {

        private Object beanPrice;
        private Object converBeanAmount;
        private Object changedDate;
        /**
         * The only primitive in this class: it defaults to 0 and cannot be null, unlike the Object
         * fields beside it, which default to null.
         */
        private int productNum;
        private Object productModel;
        private Object paymentAmount;
        private Object imageUrl;
        private Object createUser;
        /**
         * orderId is an Object here but an int in DetailListBean. Moving an id between the two
         * needs a conversion, such as ((Number) value).intValue() when a Number was stored.
         */
        private Object orderId;
        private Object productTitle;
        private Object vendorId;
        private Object itemStatus;
        private Object productId;
        private Object productWeight;
        private Object vendorSettleState;
        private Object productUnitDescription;
        private Object productPromotionTitle;
        private Object productPrice;
        private Object beanAmount;
        private Object id;
        private Object createDate;
        private Object productName;
        private Object vendorExpressPrice;
        private Object changedUser;

        /**
         * As in the outer class, getters return the stored reference untouched and setters
         * overwrite it; no property in this class is derived from another.
         */
        public Object getBeanPrice() {
            return beanPrice;
        }

        public void setBeanPrice(Object beanPrice) {
            this.beanPrice = beanPrice;
        }

        public Object getConverBeanAmount() {
            return converBeanAmount;
        }

        public void setConverBeanAmount(Object converBeanAmount) {
            this.converBeanAmount = converBeanAmount;
        }

        public Object getChangedDate() {
            return changedDate;
        }

        public void setChangedDate(Object changedDate) {
            this.changedDate = changedDate;
        }

        public int getProductNum() {
            return productNum;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public Object getProductModel() {
            return productModel;
        }

        public void setProductModel(Object productModel) {
            this.productModel = productModel;
        }

        public Object getPaymentAmount() {
            return paymentAmount;
        }

        public void setPaymentAmount(Object paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public Object getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(Object imageUrl) {
            this.imageUrl = imageUrl;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }

        public Object getOrderId() {
            return orderId;
        }

        public void setOrderId(Object orderId) {
            this.orderId = orderId;
        }

        public Object getProductTitle() {
            return productTitle;
        }

        public void setProductTitle(Object productTitle) {
            this.productTitle = productTitle;
        }

        public Object getVendorId() {
            return vendorId;
        }

        public void setVendorId(Object vendorId) {
            this.vendorId = vendorId;
        }

        public Object getItemStatus() {
            return itemStatus;
        }

        public void setItemStatus(Object itemStatus) {
            this.itemStatus = itemStatus;
        }

        public Object getProductId() {
            return productId;
        }

        public void setProductId(Object productId) {
            this.productId = productId;
        }

        public Object getProductWeight() {
            return productWeight;
        }

        public void setProductWeight(Object productWeight) {
            this.productWeight = productWeight;
        }

        public Object getVendorSettleState() {
            return vendorSettleState;
        }

        public void setVendorSettleState(Object vendorSettleState) {
            this.vendorSettleState = vendorSettleState;
        }

        public Object getProductUnitDescription() {
            return productUnitDescription;
        }

        public void setProductUnitDescription(Object productUnitDescription) {
            this.productUnitDescription = productUnitDescription;
        }

        public Object getProductPromotionTitle() {
            return productPromotionTitle;
        }

        public void setProductPromotionTitle(Object productPromotionTitle) {
            this.productPromotionTitle = productPromotionTitle;
        }

        public Object getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(Object productPrice) {
            this.productPrice = productPrice;
        }

        public Object getBeanAmount() {
            return beanAmount;
        }

        public void setBeanAmount(Object beanAmount) {
            this.beanAmount = beanAmount;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getCreateDate() {
            return createDate;
        }

        public void setCreateDate(Object createDate) {
            this.createDate = createDate;
        }

        public Object getProductName() {
            return productName;
        }

        public void setProductName(Object productName) {
            this.productName = productName;
        }

        /**
         * vendorExpressPrice is an Object here but an int in DetailListBean. A stored Double or
         * String read back from this getter cannot be handed to the other class's setter without
         * converting it first.
         */
        public Object getVendorExpressPrice() {
            return vendorExpressPrice;
        }

        public void setVendorExpressPrice(Object vendorExpressPrice) {
            this.vendorExpressPrice = vendorExpressPrice;
        }

        public Object getChangedUser() {
            return changedUser;
        }

        public void setChangedUser(Object changedUser) {
            this.changedUser = changedUser;
        }
    }

    /**
     * Static nested class with the same property names as OrderItemsBean but concrete types: ints,
     * a long, a double and Strings. No constructor or method converts between the two item
     * classes, so copying one into the other means calling each setter with a cast or conversion
     * per property.
     */
    public static class DetailListBean {

        /**
         * Int fields such as beanPrice, paymentAmount and vendorExpressPrice hold whole numbers
         * only. Assigning a fractional value needs an explicit cast, which truncates toward zero,
         * so (int) 12.9 stores 12.
         */
        private int beanPrice;
        private int converBeanAmount;
        /**
         * createDate is a long, wide enough for values beyond the int limit of about 2.1 billion,
         * and like the outer createDate it defaults to 0 when unset.
         */
        private long createDate;
        private int createUser;
        private int id;
        private String imageUrl;
        private int itemStatus;
        private int orderId;
        private int paymentAmount;
        private int productId;
        private String productModel;
        private String productName;
        private int productNum;
        /**
         * productPrice is the one double in this class, so it can carry fractions that the int
         * price fields beside it cannot.
         */
        private double productPrice;
        private String productPromotionTitle;
        private String productTitle;
        private String productUnitDescription;
        private int vendorExpressPrice;
        private int vendorSettleState;

        /**
         * Accessors appear in a different order from the fields. The order has no effect on
         * behaviour, since each pair touches only its own field.
         */
        public String getProductModel() {
            return productModel;
        }

        public void setProductModel(String productModel) {
            this.productModel = productModel;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getVendorSettleState() {
            return vendorSettleState;
        }

        public void setVendorSettleState(int vendorSettleState) {
            this.vendorSettleState = vendorSettleState;
        }

        public int getProductNum() {
            return productNum;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public String getProductPromotionTitle() {
            return productPromotionTitle;
        }

        public void setProductPromotionTitle(String productPromotionTitle) {
            this.productPromotionTitle = productPromotionTitle;
        }

        public int getPaymentAmount() {
            return paymentAmount;
        }

        public void setPaymentAmount(int paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public int getBeanPrice() {
            return beanPrice;
        }

        public void setBeanPrice(int beanPrice) {
            this.beanPrice = beanPrice;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getConverBeanAmount() {
            return converBeanAmount;
        }

        public void setConverBeanAmount(int converBeanAmount) {
            this.converBeanAmount = converBeanAmount;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        /**
         * itemStatus and vendorSettleState are ints defaulting to 0. This class attaches no
         * meaning to any value, so what each number denotes is set by whoever writes it.
         */
        public int getItemStatus() {
            return itemStatus;
        }

        public void setItemStatus(int itemStatus) {
            this.itemStatus = itemStatus;
        }

        public int getVendorExpressPrice() {
            return vendorExpressPrice;
        }

        public void setVendorExpressPrice(int vendorExpressPrice) {
            this.vendorExpressPrice = vendorExpressPrice;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getProductUnitDescription() {
            return productUnitDescription;
        }

        public void setProductUnitDescription(String productUnitDescription) {
            this.productUnitDescription = productUnitDescription;
        }

        public int getCreateUser() {
            return createUser;
        }

        public void setCreateUser(int createUser) {
            this.createUser = createUser;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }

        /**
         * Returns the long exactly as set, with no conversion to a date type, so a caller
         * formatting it must know its unit.
         */
        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }
    }
}
