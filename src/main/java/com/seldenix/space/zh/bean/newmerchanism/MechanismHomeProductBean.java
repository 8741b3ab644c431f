/*
 * Holds one home-page product listing as plain fields. Each field has a getter and a setter that
 * store and return values unchanged, with no validation.
 */
package com.seldenix.space.zh.bean.newmerchanism;

public class MechanismHomeProductBean {

    private int SysNo;
    private String ImgPath;
    private String ProductName;
    private int Cart_quantity;//显示件数
    /**
     * The three point values are separate doubles, and nothing here chooses between them, so which
     * one applies is decided outside this class.
     */
    private double CurrencyPoint;
    private double GoldenPoint;
    private double GoldenSpecialPoint;
    /**
     * Price_PayType and IsStockProduct are raw int codes that default to 0 when never set.
     */
    private int Price_PayType;
    private int IsStockProduct;
    /**
     * ProductNum and Cart_quantity are independent ints, and neither is derived from the other
     * here.
     */
    private int ProductNum; //单位包含数量
    private String Product_Unit; //单位
    private String Product_UnitDescription;
    /**
     * ShelflifeScope is free text, with no parsing or range applied here.
     */
    private String ShelflifeScope;

    public int getCart_quantity() {
        return Cart_quantity;
    }

    public void setCart_quantity(int cart_quantity) {
        Cart_quantity = cart_quantity;
    }

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int SysNo) {
        // Here the parameter has the field's exact name, so this. is required. Without it the
        // parameter would be assigned to itself and the field would stay unchanged.
        this.SysNo = SysNo;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String ImgPath) {
        this.ImgPath = ImgPath;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public double getCurrencyPoint() {
        return CurrencyPoint;
    }

    public void setCurrencyPoint(double CurrencyPoint) {
        this.CurrencyPoint = CurrencyPoint;
    }

    public double getGoldenPoint() {
        return GoldenPoint;
    }

    public void setGoldenPoint(double GoldenPoint) {
        this.GoldenPoint = GoldenPoint;
    }

    public double getGoldenSpecialPoint() {
        return GoldenSpecialPoint;
    }

    public void setGoldenSpecialPoint(double GoldenSpecialPoint) {
        this.GoldenSpecialPoint = GoldenSpecialPoint;
    }

    public int getPrice_PayType() {
        return Price_PayType;
    }

    public void setPrice_PayType(int Price_PayType) {
        this.Price_PayType = Price_PayType;
    }

    public int getIsStockProduct() {
        return IsStockProduct;
    }

    public void setIsStockProduct(int IsStockProduct) {
        this.IsStockProduct = IsStockProduct;
    }

    public int getProductNum() {
        return ProductNum;
    }

    public void setProductNum(int ProductNum) {
        this.ProductNum = ProductNum;
    }

    public String getProduct_Unit() {
        return Product_Unit;
    }

    public void setProduct_Unit(String Product_Unit) {
        this.Product_Unit = Product_Unit;
    }

    public String getProduct_UnitDescription() {
        return Product_UnitDescription;
    }

    public void setProduct_UnitDescription(String Product_UnitDescription) {
        this.Product_UnitDescription = Product_UnitDescription;
    }

    public String getShelflifeScope() {
        return ShelflifeScope;
    }

    public void setShelflifeScope(String ShelflifeScope) {
        this.ShelflifeScope = ShelflifeScope;
    }
}
