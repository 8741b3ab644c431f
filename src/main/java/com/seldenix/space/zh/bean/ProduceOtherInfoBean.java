/*
 * Parcelable holder for more product details: name, pay type, prices, stock, status codes, area
 * and limits. Every field is a String, so writeToParcel and the protected constructor each handle
 * sixteen Strings in one shared order, and CREATOR connects the platform to that constructor.
 * Codes and amounts stay as text, so callers parse or compare them with equals rather than ==.
 */
package com.seldenix.space.zh.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProduceOtherInfoBean implements Parcelable {

    /**
     * "productName": 商品名称
     * "payType": 消费类型
     * "priceCurrentPrice": 当前价格  价格
     * "priceCurrentPoint": 红豆
     * "priceCurrentGolden": 金钻
     * "availableQty": 可用总数
     * "exchangeAmount": 换货标记
     * "comments": 积分送
     * "poStatus": 状态按钮 1积分置换 2相互置换 3积分置换已出圈 4相互置换已接受 5抵现返利 6 7推荐商家返利
     * "poDays": 点评天数
     * "productArea": 商品范围
     * "productAreaText": 商圈范围
     * "productPCard": 公益卡标志
     * "priceBasicPrice": 原价格
     * "requestBuyLimit": 限购总量
     * "buyType": 售卖类型   0 实际出售  1 售出压货
     */

    public String productName;
    /**
     * All sixteen fields are public Strings and stay null until they are set or read from a
     * Parcel. Prices such as priceCurrentPrice and priceBasicPrice must be parsed before
     * arithmetic.
     */
    public String payType;
    public String priceCurrentPrice;
    public String priceCurrentPoint;
    public String priceCurrentGolden;
    public String availableQty;
    public String exchangeAmount;
    public String comments;
    /**
     * The status code is held here as a String, so compare with "2".equals(poStatus).
     * ProductDescribeBean keeps the same kind of code as an int, so convert when copying between
     * the two.
     */
    public String poStatus;
    public String poDays;
    public String productArea;
    public String productAreaText;
    public String productPCard;
    public String priceBasicPrice;
    public String requestBuyLimit;
    /**
     * buyType is the last value written and read, so a new field placed after it must also be last
     * in both methods.
     */
    public String buyType;

    /**
     * Leaves all sixteen fields null.
     */
    public ProduceOtherInfoBean() {
    }

    /**
     * Reads sixteen Strings in the exact order writeToParcel writes them. Because every value is a
     * String, a swapped pair raises no error; the two fields just hold each other's values.
     */
    protected ProduceOtherInfoBean(Parcel in) {
        productName = in.readString();
        payType = in.readString();
        priceCurrentPrice = in.readString();
        priceCurrentPoint = in.readString();
        priceCurrentGolden = in.readString();
        availableQty = in.readString();
        exchangeAmount = in.readString();
        comments = in.readString();
        poStatus = in.readString();
        poDays = in.readString();
        productArea = in.readString();
        productAreaText = in.readString();
        productPCard = in.readString();
        priceBasicPrice = in.readString();
        requestBuyLimit = in.readString();
        buyType = in.readString();
    }

    /**
     * Android finds this through the required public static name CREATOR, and createFromParcel
     * delegates to the protected constructor.
     */
    public static final Creator<ProduceOtherInfoBean> CREATOR = new Creator<ProduceOtherInfoBean>() {
        @Override
        public ProduceOtherInfoBean createFromParcel(Parcel in) {
            return new ProduceOtherInfoBean(in);
        }

        @Override
        public ProduceOtherInfoBean[] newArray(int size) {
            // The new array's slots are all null.
            return new ProduceOtherInfoBean[size];
        }
    };

    /**
     * 商品名称
     */
    public String getProductName() {
        return productName;
    }

    /**
     * 商品名称
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * 消费类型
     */
    public String getPayType() {
        return payType;
    }

    /**
     * 消费类型
     */
    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * 当前价格
     */
    public String getPriceCurrentPrice() {
        return priceCurrentPrice;
    }

    /**
     * 当前价格
     */
    public void setPriceCurrentPrice(String priceCurrentPrice) {
        this.priceCurrentPrice = priceCurrentPrice;
    }

    /**
     * 红豆
     */
    public String getPriceCurrentPoint() {
        return priceCurrentPoint;
    }

    /**
     * 红豆
     */
    public void setPriceCurrentPoint(String priceCurrentPoint) {
        this.priceCurrentPoint = priceCurrentPoint;
    }

    /**
     * 金钻
     */
    public String getPriceCurrentGolden() {
        return priceCurrentGolden;
    }

    /**
     * 金钻
     */
    public void setPriceCurrentGolden(String priceCurrentGolden) {
        this.priceCurrentGolden = priceCurrentGolden;
    }

    /**
     * 可用总数
     */
    public String getAvailableQty() {
        return availableQty;
    }

    /**
     * 可用总数
     */
    public void setAvailableQty(String availableQty) {
        this.availableQty = availableQty;
    }

    /**
     * 换货标记
     */
    public String getExchangeAmount() {
        return exchangeAmount;
    }

    /**
     * 换货标记
     */
    public void setExchangeAmount(String exchangeAmount) {
        this.exchangeAmount = exchangeAmount;
    }

    /**
     * 积分送
     */
    public String getComments() {
        return comments;
    }

    /**
     * 积分送
     */
    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * 状态按钮
     */
    public String getPoStatus() {
        return poStatus;
    }

    /**
     * 状态按钮
     */
    public void setPoStatus(String poStatus) {
        this.poStatus = poStatus;
    }

    /**
     * 点评天数
     */
    public String getPoDays() {
        return poDays;
    }

    /**
     * 点评天数
     */
    public void setPoDays(String poDays) {
        this.poDays = poDays;
    }

    /**
     * 商品范围
     */
    public String getProductArea() {
        return productArea;
    }

    /**
     * 商品范围
     */
    public void setProductArea(String productArea) {
        this.productArea = productArea;
    }

    /**
     * 商圈范围
     */
    public String getProductAreaText() {
        return productAreaText;
    }

    /**
     * 商圈范围
     */
    public void setProductAreaText(String productAreaText) {
        this.productAreaText = productAreaText;
    }

    /**
     * 公益卡标志
     */
    public String getProductPCard() {
        return productPCard;
    }

    /**
     * 公益卡标志
     */
    public void setProductPCard(String productPCard) {
        this.productPCard = productPCard;
    }

    /**
     * 原价格
     */
    public String getPriceBasicPrice() {
        return priceBasicPrice;
    }

    /**
     * 原价格
     */
    public void setPriceBasicPrice(String priceBasicPrice) {
        this.priceBasicPrice = priceBasicPrice;
    }

    /**
     * 限购总量
     */
    public String getRequestBuyLimit() {
        return requestBuyLimit;
    }

    /**
     * 限购总量
     */
    public void setRequestBuyLimit(String requestBuyLimit) {
        this.requestBuyLimit = requestBuyLimit;
    }

    /**
     * 售卖类型   0 实际出售  1 售出压货
     */
    public String getBuyType() {
        return buyType;
    }

    /**
     * 售卖类型   0 实际出售  1 售出压货
     */
    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here fixes the read order in the constructor; keep the two lists identical
        // when adding or moving a field.
        dest.writeString(productName);
        dest.writeString(payType);
        dest.writeString(priceCurrentPrice);
        dest.writeString(priceCurrentPoint);
        dest.writeString(priceCurrentGolden);
        dest.writeString(availableQty);
        dest.writeString(exchangeAmount);
        dest.writeString(comments);
        dest.writeString(poStatus);
        dest.writeString(poDays);
        dest.writeString(productArea);
        dest.writeString(productAreaText);
        dest.writeString(productPCard);
        dest.writeString(priceBasicPrice);
        dest.writeString(requestBuyLimit);
        dest.writeString(buyType);
    }
}
