/*
 * Mutable product record that can be passed between Android components as a Parcelable.
 * writeToParcel flattens its twelve fields into a Parcel, and CREATOR rebuilds an instance through
 * the protected Parcel constructor, which reads the fields back. The two sides share no tags or
 * lengths, so they rely only on position: each field must be read in the same order and with the
 * same type as it was written. Apart from that, the class has only plain getters and setters with
 * no checks.
 */
package com.seldenix.space.zh.bean.mechanism;

import android.os.Parcel;
import android.os.Parcelable;

public class MechanismBMProductBean implements Parcelable {
	private int SysNo;
	private String ImgPath;
	private String ProductName;
	/**
	 * Held as a double, unlike the int GoldenPoint and GoldenSpecialPoint, and parcelled with
	 * writeDouble and readDouble to match.
	 */
	private double CurrencyPoint;
	private int showNumber;
	private int GoldenPoint;
	private int GoldenSpecialPoint;
	private int Price_PayType;
	private int IsStockProduct;
	private int ProductNum;
	private String Product_Unit;
	private String Product_UnitDescription;

	public MechanismBMProductBean() {
	}

	/**
	 * Reads values in exactly the order writeToParcel writes them. Adding, removing or reordering
	 * a field in one method but not the other would misalign every later value.
	 */
	protected MechanismBMProductBean(Parcel in) {
		SysNo = in.readInt();
		ImgPath = in.readString();
		ProductName = in.readString();
		CurrencyPoint = in.readDouble();
		showNumber = in.readInt();
		GoldenPoint = in.readInt();
		GoldenSpecialPoint = in.readInt();
		Price_PayType = in.readInt();
		IsStockProduct = in.readInt();
		ProductNum = in.readInt();
		Product_Unit = in.readString();
		Product_UnitDescription = in.readString();
	}

	/**
	 * Writes the fields in the fixed order the Parcel constructor reads them, and ignores flags.
	 * Strings go through writeString, so a null name or path comes back as null after the round
	 * trip.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(SysNo);
		dest.writeString(ImgPath);
		dest.writeString(ProductName);
		dest.writeDouble(CurrencyPoint);
		dest.writeInt(showNumber);
		dest.writeInt(GoldenPoint);
		dest.writeInt(GoldenSpecialPoint);
		dest.writeInt(Price_PayType);
		dest.writeInt(IsStockProduct);
		dest.writeInt(ProductNum);
		dest.writeString(Product_Unit);
		dest.writeString(Product_UnitDescription);
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The Android framework uses this factory to unparcel the type. newArray returns an array of
	 * the requested size filled with nulls.
	 */
	public static final Creator<MechanismBMProductBean> CREATOR = new Creator<MechanismBMProductBean>() {
		@Override
		public MechanismBMProductBean createFromParcel(Parcel in) {
			return new MechanismBMProductBean(in);
		}

		@Override
		public MechanismBMProductBean[] newArray(int size) {
			return new MechanismBMProductBean[size];
		}
	};

	public int getShowNumber() {
		return showNumber;
	}

	public void setShowNumber(int showNumber) {
		this.showNumber = showNumber;
	}

	public int getGoldenPoint() {
		return GoldenPoint;
	}

	public void setGoldenPoint(int goldenPoint) {
		GoldenPoint = goldenPoint;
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

	public int getGoldenSpecialPoint() {
		return GoldenSpecialPoint;
	}

	public void setGoldenSpecialPoint(int goldenSpecialPoint) {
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
}
