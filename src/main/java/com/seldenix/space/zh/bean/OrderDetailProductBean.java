/*
 * Holds one order line's details: order-wide values such as ID, status, date and the cash, point
 * and golden payment amounts, and item values such as product number, name, unit, quantity, price
 * and rebate state. Most fields are public and also have getters and setters, so code may use
 * either path and both see the same storage. isMaterial, orgPoint and productImage are private and
 * reachable only through their accessors. No method does more than store or return a value, and
 * unset ints and doubles read as 0 while Strings and Objects read as null.
 */
package com.seldenix.space.zh.bean;

public class OrderDetailProductBean {
    public String OrderMasterID;//订单编号
    public int Status;
    public String OrderDate;//日期
    /**
     * The payment amounts are doubles, which are binary floating point, so 0.1 + 0.2 gives
     * 0.30000000000000004 rather than 0.3; round or format the value before showing or comparing
     * it.
     */
    public double CashPay;//商品金额
    public double PointPay;//商品积分抵用
    public double GoldenPay;//商品金钻支付
    public String ReceiveName;//消费类型
    /**
     * OutTime, Note and SigninTime are typed Object, so they hold whatever was assigned. Check the
     * runtime type, for example with instanceof String, before casting, and treat null as no
     * value.
     */
    public Object OutTime;//出圈时间
    public Object Note;//出圈原因
    public Object SigninTime;//入圈时间
    public int Source;//入圈情况
    public int Actived;
    public int GoldenSpecialPay;
    public int IsBlendPay;
    /**
     * StoreSysNo and OrganSysNo are Objects and may be null, unlike the int SysNo, which defaults
     * to 0.
     */
    public Object StoreSysNo;
    public Object OrganSysNo;
    public int SysNo;
    /**
     * ProductSysNo and Product_SysNo are separate int fields and nothing copies one into the
     * other, so setting one leaves the other at 0.
     */
    public int ProductSysNo;
    public int Quantity;//商品数量
    public int Weight;
    public double Price;
    public double Point;
    public double PointGet;
    public int PayType;//是否金钻专享
    public int PointGoldenSpecial;//金钻商品0，红豆*5，消耗2红豆1，消耗10红豆
    public int Product_SysNo;
    public String Product_Name;//商品名称
    public String Product_Unit;
    public String Product_UnitDescription;//几A/几S
    /**
     * An int defaults to 0, so a bean that never receives a status falls into the code list's
     * no-button case.
     */
    public int PoStatus;//状态按钮(0无按钮1积分置换，2相互置换，3积分置换已置出4相互置换已接受，5抵现返利6和7推荐商家返利
    public Object Value;
    public double sumPointPay;//累计获得红豆
    /**
     * The default 0 makes an unset bean read as not yet rebated.
     */
    public int itemStatus;//返利状态0未返利1已返利
    /**
     * Kept as text, so it has to be parsed before any arithmetic.
     */
    public String itemCommission;//本子项可返总返利红豆如50A/55S 55
    /**
     * The flag is a String, so test it with "1".equals(isMaterial) rather than ==. A null value,
     * which is what an unset bean holds, matches neither "0" nor "1".
     */
    private String isMaterial;//是否包含物料0 不包含 1包含
    public String priceSendGoodsType;//送货类型 人工 资源
    private String orgPoint;

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    /**
     * Declared after its accessors; Java lets methods use a field declared anywhere in the class.
     */
    private String productImage;

    public String getOrgPoint() {
        return orgPoint;
    }

    public void setOrgPoint(String orgPoint) {
        this.orgPoint = orgPoint;
    }

    public String getPriceSendGoodsType() {
        return priceSendGoodsType;
    }

    public void setPriceSendGoodsType(String priceSendGoodsType) {
        this.priceSendGoodsType = priceSendGoodsType;
    }

    public String getIsMaterial() {
        return isMaterial;
    }

    public void setIsMaterial(String isMaterial) {
        this.isMaterial = isMaterial;
    }

    public String getItemCommission() {
        return itemCommission;
    }

    public void setItemCommission(String itemCommission) {
        this.itemCommission = itemCommission;
    }

    public int getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    public double getSumPointPay() {
        return sumPointPay;
    }

    public void setSumPointPay(double sumPointPay) {
        this.sumPointPay = sumPointPay;
    }

    public String getOrderMasterID() {
        return OrderMasterID;
    }

    /**
     * These setters assign without this. because the lowercase parameter name differs from the
     * capitalised field name. For example, setOrderMasterID(x) writes OrderMasterID. If a
     * parameter were renamed to match its field exactly, the line would assign the parameter to
     * itself.
     */
    public void setOrderMasterID(String orderMasterID) {
        OrderMasterID = orderMasterID;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public double getCashPay() {
        return CashPay;
    }

    public void setCashPay(double cashPay) {
        CashPay = cashPay;
    }

    public double getPointPay() {
        return PointPay;
    }

    public void setPointPay(double pointPay) {
        PointPay = pointPay;
    }

    public double getGoldenPay() {
        return GoldenPay;
    }

    public void setGoldenPay(double goldenPay) {
        GoldenPay = goldenPay;
    }

    public String getReceiveName() {
        return ReceiveName;
    }

    public void setReceiveName(String receiveName) {
        ReceiveName = receiveName;
    }

    public Object getOutTime() {
        return OutTime;
    }

    public void setOutTime(Object outTime) {
        OutTime = outTime;
    }

    public Object getNote() {
        return Note;
    }

    public void setNote(Object note) {
        Note = note;
    }

    public Object getSigninTime() {
        return SigninTime;
    }

    public void setSigninTime(Object signinTime) {
        SigninTime = signinTime;
    }

    public int getSource() {
        return Source;
    }

    public void setSource(int source) {
        Source = source;
    }

    public int getActived() {
        return Actived;
    }

    public void setActived(int actived) {
        Actived = actived;
    }

    /**
     * GoldenSpecialPay has a getter but no setter, so it can only be assigned through the public
     * field.
     */
    public int getGoldenSpecialPay() {
        return GoldenSpecialPay;
    }

    /**
     * IsBlendPay is a plain int, and it reads 0 until it is set.
     */
    public int getIsBlendPay() {
        return IsBlendPay;
    }

    public void setIsBlendPay(int isBlendPay) {
        IsBlendPay = isBlendPay;
    }

    public Object getStoreSysNo() {
        return StoreSysNo;
    }

    public void setStoreSysNo(Object storeSysNo) {
        StoreSysNo = storeSysNo;
    }

    public Object getOrganSysNo() {
        return OrganSysNo;
    }

    public void setOrganSysNo(Object organSysNo) {
        OrganSysNo = organSysNo;
    }

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public int getProductSysNo() {
        return ProductSysNo;
    }

    public void setProductSysNo(int productSysNo) {
        ProductSysNo = productSysNo;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public int getWeight() {
        return Weight;
    }

    public void setWeight(int weight) {
        Weight = weight;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getPoint() {
        return Point;
    }

    public void setPoint(double point) {
        Point = point;
    }

    public double getPointGet() {
        return PointGet;
    }

    public void setPointGet(double pointGet) {
        PointGet = pointGet;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public int getPointGoldenSpecial() {
        return PointGoldenSpecial;
    }

    public void setPointGoldenSpecial(int pointGoldenSpecial) {
        PointGoldenSpecial = pointGoldenSpecial;
    }

    public int getProduct_SysNo() {
        return Product_SysNo;
    }

    public void setProduct_SysNo(int product_SysNo) {
        Product_SysNo = product_SysNo;
    }

    public String getProduct_Name() {
        return Product_Name;
    }

    public void setProduct_Name(String product_Name) {
        Product_Name = product_Name;
    }

    public String getProduct_Unit() {
        return Product_Unit;
    }

    public void setProduct_Unit(String product_Unit) {
        Product_Unit = product_Unit;
    }

    public String getProduct_UnitDescription() {
        return Product_UnitDescription;
    }

    public void setProduct_UnitDescription(String product_UnitDescription) {
        Product_UnitDescription = product_UnitDescription;
    }

    public int getPoStatus() {
        return PoStatus;
    }

    public void setPoStatus(int poStatus) {
        PoStatus = poStatus;
    }

    public Object getValue() {
        return Value;
    }

    public void setValue(Object value) {
        Value = value;
    }
}
