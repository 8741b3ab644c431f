/*
 * Holds review text, the product detail text, and integer codes for area, status button and review
 * days, with plain accessors and no other logic.
 */
package com.seldenix.space.zh.bean;

public class ProductDescribeBean {

    /**
     * value1  产品点评
     */
    public String value1;
    /**
     * productArea	    商品范围 0 无范围;1 国内;2 国外;3 北京;4 上海;5 广州;
     */
    public int productArea;
    /**
     * detailForApp  商品详情
     */
    public String detailForApp;
    /**
     * poStatus    状态按钮 1积分置换 2相互置换 3积分置换已出圈 4相互置换已接受 5抵现返利 6 7推荐商家返利
     */
    public int poStatus;
    /**
     * poDays	点评天数
     */
    public int poDays;

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    /**
     * An unset bean returns 0, which the field's code list maps to no range.
     */
    public int getProductArea() {
        return productArea;
    }

    public void setProductArea(int productArea) {
        this.productArea = productArea;
    }

    public String getDetailForApp() {
        return detailForApp;
    }

    public void setDetailForApp(String detailForApp) {
        this.detailForApp = detailForApp;
    }

    /**
     * This status is an int; ProduceOtherInfoBean carries the same code as a String.
     */
    public int getPoStatus() {
        return poStatus;
    }

    public void setPoStatus(int poStatus) {
        this.poStatus = poStatus;
    }

    public int getPoDays() {
        return poDays;
    }

    public void setPoDays(int poDays) {
        this.poDays = poDays;
    }
}
