/*
 * Holds one search-result product: key, image path, name, three price figures, pay type, stock
 * flag and count, unit fields and shelf-life text. It has getters and setters and no logic, and it
 * shares no code with MechanismBMProductBean, even though many field names match.
 */
package com.seldenix.space.zh.bean.mechanism;

/**
 * 五金搜索item 数据Bean
 */

public class MechanismSearchDataBean {
    private int SysNo;
    private String ImgPath;
    private String ProductName;
    private double CurrencyPoint;
    /**
     * GoldenPoint and GoldenSpecialPoint are doubles here, while MechanismBMProductBean stores the
     * same-named fields as int. Copying into that bean needs a cast that drops any fraction, so
     * 12.5 becomes 12.
     */
    private double GoldenPoint;
    private double GoldenSpecialPoint;
    private int Price_PayType;
    /**
     * An int flag, not a boolean, and returned exactly as set.
     */
    private int IsStockProduct;
    private int ProductNum;
    private String Product_UnitDescription;
    /**
     * The shelf-life range is kept as free text; nothing here parses it or compares it with any
     * date.
     */
    private String ShelflifeScope;
    private String Product_Unit;

    public String getShelflifeScope() {
        return ShelflifeScope;
    }

    public void setShelflifeScope(String shelflifeScope) {
        ShelflifeScope = shelflifeScope;
    }

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String imgPath) {
        ImgPath = imgPath;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public double getCurrencyPoint() {
        return CurrencyPoint;
    }

    public void setCurrencyPoint(double currencyPoint) {
        CurrencyPoint = currencyPoint;
    }

    public double getGoldenPoint() {
        return GoldenPoint;
    }

    public void setGoldenPoint(double goldenPoint) {
        GoldenPoint = goldenPoint;
    }

    public double getGoldenSpecialPoint() {
        return GoldenSpecialPoint;
    }

    public void setGoldenSpecialPoint(double goldenSpecialPoint) {
        GoldenSpecialPoint = goldenSpecialPoint;
    }

    public int getPrice_PayType() {
        return Price_PayType;
    }

    public void setPrice_PayType(int price_PayType) {
        Price_PayType = price_PayType;
    }

    public int getIsStockProduct() {
        return IsStockProduct;
    }

    public void setIsStockProduct(int isStockProduct) {
        IsStockProduct = isStockProduct;
    }

    public int getProductNum() {
        return ProductNum;
    }

    public void setProductNum(int productNum) {
        ProductNum = productNum;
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
}
