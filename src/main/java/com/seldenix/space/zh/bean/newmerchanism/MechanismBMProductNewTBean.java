/*
 * Carries one product listing's display and purchase data as plain fields behind getters and
 * setters, with no checks or computed values. Integer codes are kept raw, so turning them into
 * labels or rules happens outside this class.
 */
package com.seldenix.space.zh.bean.newmerchanism;

public class MechanismBMProductNewTBean {
    private int SysNo;
    private int pType;   //2 积分购买 3 金币购买
    private double cb;    //总赠送金豆
    private String Title;
    private int IsR;     //1所有人 2拓客  3微店
    /**
     * ProductNum and Cart_quantity are independent ints that nothing here keeps consistent. A
     * listing with ProductNum 12 and Cart_quantity 1 is stored exactly as given.
     */
    private int ProductNum;   // 单位包含多少件
    private String Product_Unit;  //单位名称
    private String ImgPath;  //图片地址
    private String Product_UnitDescription; //条码

    private String no_serviceline;  //业务线
    private int Cart_quantity; //展示的件数
    private int ExchangeAmount;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        // The field SysNo differs from the parameter sysNo only in case, so this statement writes
        // the field without needing this.
        SysNo = sysNo;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * The accessors are named getPType and setPType, which JavaBeans introspection maps to the
     * property PType rather than pType.
     */
    public int getPType() {
        return pType;
    }

    public void setPType(int pType) {
        this.pType = pType;
    }

    public double getCb() {
        return cb;
    }

    public void setCb(double cb) {
        this.cb = cb;
    }

    public String getProduct_UnitDescription() {
        return Product_UnitDescription;
    }

    public void setProduct_UnitDescription(String product_UnitDescription) {
        Product_UnitDescription = product_UnitDescription;
    }

    public String getProduct_Unit() {
        return Product_Unit;
    }

    public void setProduct_Unit(String product_Unit) {
        Product_Unit = product_Unit;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String imgPath) {
        ImgPath = imgPath;
    }

    public int getIsR() {
        return IsR;
    }

    public void setIsR(int isR) {
        IsR = isR;
    }

    public String getNo_serviceline() {
        return no_serviceline;
    }

    public void setNo_serviceline(String no_serviceline) {
        this.no_serviceline = no_serviceline;
    }

    public int getProductNum() {
        return ProductNum;
    }

    public void setProductNum(int productNum) {
        ProductNum = productNum;
    }

    public int getCart_quantity() {
        return Cart_quantity;
    }

    public void setCart_quantity(int cart_quantity) {
        Cart_quantity = cart_quantity;
    }

    public int getExchangeAmount() {
        return ExchangeAmount;
    }

    public void setExchangeAmount(int exchangeAmount) {
        ExchangeAmount = exchangeAmount;
    }
}
