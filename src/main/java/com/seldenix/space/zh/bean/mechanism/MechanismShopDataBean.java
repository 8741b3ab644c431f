/*
 * Carries one shop product record (an id, an image path, a name, three point amounts, pay-type and
 * stock codes, a quantity and two unit texts) and flattens it to and from an Android Parcel so it
 * can travel in Intents or Bundles. writeToParcel and the Parcel constructor move the eleven
 * fields in one fixed order. CREATOR is the entry point Android uses to rebuild an instance from
 * that stream.
 */
package com.seldenix.space.zh.bean.mechanism;

import android.os.Parcel;
import android.os.Parcelable;

public class MechanismShopDataBean implements Parcelable {

   private int SysNo;
   private String ImgPath;
    private String ProductName;
   /**
    * The three point amounts are doubles parcelled with writeDouble, so fractional values survive
    * the round trip unchanged.
    */
   private double CurrencyPoint;
   private double GoldenPoint;
   private double GoldenSpecialPoint;
    private int Price_PayType;
    /**
     * Held as an int rather than a boolean, so the meaning of each value rests with the code that
     * sets and reads it.
     */
    private int IsStockProduct;
    private int ProductNum;
    private String Product_UnitDescription;
    private String Product_Unit;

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

    /**
     * Leaves every int and double at 0 and every String at null until the setters fill them.
     */
    public MechanismShopDataBean() {
    }

    /**
     * Reads fields in exactly the sequence writeToParcel writes them: an int, two strings, three
     * doubles, three ints, then two strings. Parcel data carries no field names, so reordering,
     * adding or removing a field on only one side shifts every later read and yields wrong values.
     */
    protected MechanismShopDataBean(Parcel in) {
        this.SysNo = in.readInt();
        this.ImgPath = in.readString();
        this.ProductName = in.readString();
        this.CurrencyPoint = in.readDouble();
        this.GoldenPoint = in.readDouble();
        this.GoldenSpecialPoint = in.readDouble();
        this.Price_PayType = in.readInt();
        this.IsStockProduct = in.readInt();
        this.ProductNum = in.readInt();
        this.Product_UnitDescription = in.readString();
        this.Product_Unit = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.SysNo);
        // writeString accepts null and readString gives back null, so unset text fields round-trip
        // as null.
        dest.writeString(this.ImgPath);
        dest.writeString(this.ProductName);
        dest.writeDouble(this.CurrencyPoint);
        dest.writeDouble(this.GoldenPoint);
        dest.writeDouble(this.GoldenSpecialPoint);
        dest.writeInt(this.Price_PayType);
        dest.writeInt(this.IsStockProduct);
        dest.writeInt(this.ProductNum);
        dest.writeString(this.Product_UnitDescription);
        dest.writeString(this.Product_Unit);
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so the name
     * and modifiers must stay as they are.
     */
    public static final Creator<MechanismShopDataBean> CREATOR = new Creator<MechanismShopDataBean>() {
        @Override
        public MechanismShopDataBean createFromParcel(Parcel source) {
            return new MechanismShopDataBean(source);
        }

        @Override
        public MechanismShopDataBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; Parcel fills it
            // when reading typed arrays or lists.
            return new MechanismShopDataBean[size];
        }
    };
}
