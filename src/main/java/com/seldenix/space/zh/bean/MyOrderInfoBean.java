/*
 * Holds one order's detail as a plain data object: the payment split (points, cash, gold
 * vouchers), freight, vendor and store contacts, and a list of line items, each of which may carry
 * an after-sales request. The outer class, OrderItemBean and RequestItemBean all implement
 * Serializable, so an order can be written whole with Java serialization as long as the List
 * object held in orderItem is itself serializable. Most fields are public and also have a getter
 * and setter, and both paths read and write the same storage. Nothing checks or normalizes values
 * on the way in. No method computes anything: totals and flags stay exactly as they were set.
 */
package com.seldenix.space.zh.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 */
public class MyOrderInfoBean implements Serializable {

    /**
     * pointPay, cashPay, goldenPay and goldenSpecialPay are separate doubles that this class never
     * sums or cross-checks. A caller wanting an order total must add them and round the result,
     * since for example 0.1 + 0.2 in double arithmetic gives 0.30000000000000004.
     */
    public double pointPay;//积分支付

    public double cashPay;//现金支付

    public double goldenPay;//金券支付

    public double goldenSpecialPay;//活动金券

    /**
     * TotalFreight and FreightUnit hold whole numbers only. The class keeps no link between them,
     * so TotalFreight is not recalculated when FreightUnit changes.
     */
    public int TotalFreight;//总运费

    public int FreightUnit;//运费单价

    public int VendorSysNo;

    public int ReceiveAreaSysNo;

    public int productArea;

    /**
     * An int rather than a boolean. A field that was never set reads as 0, the same as an explicit
     * 0.
     */
    public int isBlendPay;//是否混合支付

    /**
     * Not validated, so any int can be stored, including values outside the listed codes.
     * OrderItemBean keeps its own source, separate from this one.
     */
    public int source;//0:安卓，1：IOS，2：网易严选

    public int getGiftSource() {
        return giftSource;
    }

    public void setGiftSource(int giftSource) {
        this.giftSource = giftSource;
    }

    /**
     * Private, unlike the fields above, so only getGiftSource and setGiftSource reach it. It is
     * declared after its accessors, which Java allows because field order does not affect access
     * from methods.
     */
    private int giftSource;//订单来源（用于判断礼物区安全支付）

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getStoreUserName() {
        return storeUserName;
    }

    public void setStoreUserName(String storeUserName) {
        this.storeUserName = storeUserName;
    }

    /**
     * Both contact fields stay null until set. Nothing ties them to storeName or
     * supplierStoreName.
     */
    private String storePhone;//我是卖家,供应联系人phone
    private String storeUserName;//我是卖家,供应联系人userName

    public int getPreBuyNum() {
        return preBuyNum;
    }

    public void setPreBuyNum(int preBuyNum) {
        this.preBuyNum = preBuyNum;
    }

    private int preBuyNum;//预购的数量

    public String getCollectTotalBean() {
        return collectTotalBean;
    }

    public void setCollectTotalBean(String collectTotalBean) {
        this.collectTotalBean = collectTotalBean;
    }

    /**
     * Held as text while expressBean is a double, so arithmetic combining the two needs
     * collectTotalBean parsed first. The caller must handle a null or non-numeric string.
     */
    private String collectTotalBean;//预收货款

    public double getExpressBean() {
        return expressBean;
    }

    public void setExpressBean(double expressBean) {
        this.expressBean = expressBean;
    }

    private double expressBean;//快递费用

    public String getSupplierStoreName() {
        return supplierStoreName;
    }

    public void setSupplierStoreName(String supplierStoreName) {
        this.supplierStoreName = supplierStoreName;
    }

    private String supplierStoreName;

    public String getCustomerServicePhone() {
        return customerServicePhone;
    }

    public void setCustomerServicePhone(String customerServicePhone) {
        this.customerServicePhone = customerServicePhone;
    }

    private String customerServicePhone;

    /**
     * A boxed Integer, so it stays null when never set. Unboxing getOrderNumber() into an int then
     * throws NullPointerException.
     */
    private Integer orderNumber;// 库存订货区 订单数量

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    private String storeName;// 我是卖家，门店名称

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getSysNo() {
        return sysNo;
    }

    public void setSysNo(int sysNo) {
        this.sysNo = sysNo;
    }

    public int sysNo;

    public String getGroupOrderSysNo() {
        return groupOrderSysNo;
    }

    public void setGroupOrderSysNo(String groupOrderSysNo) {
        this.groupOrderSysNo = groupOrderSysNo;
    }

    private String groupOrderSysNo;

    public String getOrderMasterID() {
        return orderMasterID;
    }

    public void setOrderMasterID(String orderMasterID) {
        this.orderMasterID = orderMasterID;
    }

    /**
     * orderMasterID is a String while sysNo is an int. The two identifiers are stored
     * independently, and neither is derived from the other.
     */
    public String orderMasterID;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A raw int with no codes listed in this class. OrderItemBean has its own status, and no code
     * here keeps the two in step.
     */
    public int status;
    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    /**
     * Kept as the text received, with no parsing or format check here.
     */
    public String OrderDate;

    public double getCashPay() {
        return cashPay;
    }

    public void setCashPay(double cashPay) {
        this.cashPay = cashPay;
    }

    public double getPointPay() {
        return pointPay;
    }

    public void setPointPay(double pointPay) {
        this.pointPay = pointPay;
    }

    public double getGoldenPay() {
        return goldenPay;
    }

    public void setGoldenPay(double goldenPay) {
        this.goldenPay = goldenPay;
    }

    public double getGoldenSpecialPay() {
        return goldenSpecialPay;
    }

    public void setGoldenSpecialPay(double goldenSpecialPay) {
        this.goldenSpecialPay = goldenSpecialPay;
    }

    public int getTotalFreight() {
        return TotalFreight;
    }

    public void setTotalFreight(int totalFreight) {
        TotalFreight = totalFreight;
    }

    public int getFreightUnit() {
        return FreightUnit;
    }

    public void setFreightUnit(int freightUnit) {
        FreightUnit = freightUnit;
    }

    public int getVendorSysNo() {
        return VendorSysNo;
    }

    public void setVendorSysNo(int vendorSysNo) {
        VendorSysNo = vendorSysNo;
    }

    public int getReceiveAreaSysNo() {
        return ReceiveAreaSysNo;
    }

    public void setReceiveAreaSysNo(int receiveAreaSysNo) {
        ReceiveAreaSysNo = receiveAreaSysNo;
    }

    public int getProductArea() {
        return productArea;
    }

    public void setProductArea(int productArea) {
        this.productArea = productArea;
    }

    public int getIsBlendPay() {
        return isBlendPay;
    }

    public void setIsBlendPay(int isBlendPay) {
        this.isBlendPay = isBlendPay;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public List<OrderItemBean> getOrderItem() {
        return orderItem;
    }

    public void setOrderItem(List<OrderItemBean> orderItem) {
        this.orderItem = orderItem;
    }

    /**
     * Null until setOrderItem is called. The getter hands back the stored list object itself, so
     * changes made through it alter this order's items directly.
     */
    public List<OrderItemBean> orderItem;

    /**
     * One line of the order: product, quantity, unit price and the point amounts deducted or
     * granted. The line total is not stored, so quantity times price must be computed and rounded
     * by the caller.
     */
    public static class OrderItemBean  implements Serializable{
        public int sysNo;
        public int SOSysNo;
        public int productSysNo;
        public int quantity;
        public double price;
        public double point;//抵扣 松宝
        public double pointGet;//赠送 松宝
        public double pointGoldenSpecial;//赠送 活动金券
        /**
         * Private while its neighbours are public, so it is reached only through getSource and
         * setSource. It is independent of the outer order's source.
         */
        private int source;//0:安卓，1：IOS，2：网易严选

        public String getIsMaterial() {
            return isMaterial;
        }

        public void setIsMaterial(String isMaterial) {
            this.isMaterial = isMaterial;
        }

        /**
         * A text flag, not a boolean, and its accepted values are not checked here.
         */
        private String isMaterial;

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public int getSysNo() {
            return sysNo;
        }

        public void setSysNo(int sysNo) {
            this.sysNo = sysNo;
        }

        public int getSOSysNo() {
            return SOSysNo;
        }

        public void setSOSysNo(int SOSysNo) {
            this.SOSysNo = SOSysNo;
        }

        public int getProductSysNo() {
            return productSysNo;
        }

        public void setProductSysNo(int productSysNo) {
            this.productSysNo = productSysNo;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getPoint() {
            return point;
        }

        public void setPoint(double point) {
            this.point = point;
        }

        public double getPointGet() {
            return pointGet;
        }

        public void setPointGet(double pointGet) {
            this.pointGet = pointGet;
        }

        public double getPointGoldenSpecial() {
            return pointGoldenSpecial;
        }

        public void setPointGoldenSpecial(double pointGoldenSpecial) {
            this.pointGoldenSpecial = pointGoldenSpecial;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

        public int getIsComment() {
            return isComment;
        }

        public void setIsComment(int isComment) {
            this.isComment = isComment;
        }

        public int getRAMCount() {
            return RAMCount;
        }

        public void setRAMCount(int RAMCount) {
            this.RAMCount = RAMCount;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getGroupValue1() {
            return groupValue1;
        }

        public void setGroupValue1(String groupValue1) {
            this.groupValue1 = groupValue1;
        }

        public String getGroupValue2() {
            return groupValue2;
        }

        public void setGroupValue2(String groupValue2) {
            this.groupValue2 = groupValue2;
        }

        public String getGroupFicValue() {
            return groupFicValue;
        }

        public void setGroupFicValue(String groupFicValue) {
            this.groupFicValue = groupFicValue;
        }

        public String getGroupFicName() {
            return groupFicName;
        }

        public void setGroupFicName(String groupFicName) {
            this.groupFicName = groupFicName;
        }

        public int getPoStatus() {
            return poStatus;
        }

        public void setPoStatus(int poStatus) {
            this.poStatus = poStatus;
        }

        public int getIsReturnExChange() {
            return isReturnExChange;
        }

        public void setIsReturnExChange(int isReturnExChange) {
            this.isReturnExChange = isReturnExChange;
        }

        public RequestItemBean getRequestItem() {
            return requestItem;
        }

        public void setRequestItem(RequestItemBean requestItem) {
            this.requestItem = requestItem;
        }

        public String getProductMasterImg() {
            return productMasterImg;
        }

        public void setProductMasterImg(String productMasterImg) {
            this.productMasterImg = productMasterImg;
        }

        /**
         * An after-sales request attached to a line, made up of its type, status, own sysNo and
         * quantity. All are plain ints that default to 0 until set.
         */
        public static class RequestItemBean  implements Serializable{
            public int requestType;
            public int requestStatus;
            public int sysNo;

            public int getSysNo() {
                return sysNo;
            }

            public void setSysNo(int sysNo) {
                this.sysNo = sysNo;
            }

            public int getRequestStatus() {
                return requestStatus;
            }

            public void setRequestStatus(int requestStatus) {
                this.requestStatus = requestStatus;
            }

            public int getRequestType() {
                return requestType;
            }

            public void setRequestType(int requestType) {
                this.requestType = requestType;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            /**
             * The request's own count, declared after its accessors. It is not checked against the
             * line's quantity.
             */
            public int quantity;
        }

        /**
         * An int code whose values are not listed in this class.
         */
        public int payType;
        public String ProductName;
        public int isComment;
        public int RAMCount;
        public String groupName;
        public String groupValue1;
        public String groupValue2;
        public String groupFicValue;
        public String groupFicName;
        public int poStatus;
        public int isReturnExChange; //0正常  1申请售后  2允许售后
        /**
         * Stays null until setRequestItem is called, so check for null before calling
         * getRequestStatus or the other getters.
         */
        public RequestItemBean requestItem;
        public String productMasterImg;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Line-level status, stored apart from RequestItemBean.requestStatus and isReturnExChange.
         * No code here keeps these three values consistent.
         */
        public int status;
    }
}
