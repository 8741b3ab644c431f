/*
 * Describes one promotion entry with its place, people, store and activity fields, and can move
 * between Android components either as a Serializable or as a Parcelable. For parcels,
 * writeToParcel emits the fields in one fixed sequence and the Parcel constructor reads them back
 * in exactly that sequence, because a Parcel stores values by position with no field names;
 * CREATOR is the hook Android uses to call that constructor. Java serialization instead walks the
 * non-static, non-transient fields itself and uses serialVersionUID to check that a stream matches
 * this class.
 */
package com.seldenix.space.zh.bean.operate;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 促销列表实体
 */
public class PromotionListBean implements Serializable, Parcelable {
    private String address;
    private String warehouseInId;
    private int manager;
    private String districtName;
    private String activityName;
    private String managerRealName;
    private String driverCarNo;
    private String activityCode;
    private int activityId;
    private String activityBeginDate;
    private String cityName;
    private String activityEndDate;
    private String driverName;
    private String driverPhone;
    private String provinceName;
    private int activityProductType;
    private int activityStatus;
    private String organName;
    private String storeName;
    private int storeId;
    private String productOutletStoreName;
    private int productOutletsStoreId;
    /**
     * Pinned so Java serialization does not derive an identifier from the class structure, which
     * would change whenever members are added or removed and make earlier streams fail to read.
     */
    private static final long serialVersionUID = -7790920873834751872L;

    /**
     * Public no-argument constructor leaves every field at its default, 0 or null, so an instance
     * can be filled through setters.
     */
    public PromotionListBean() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWarehouseInId() {
        return warehouseInId;
    }

    public void setWarehouseInId(String warehouseInId) {
        this.warehouseInId = warehouseInId;
    }

    public int getManager() {
        return manager;
    }

    public void setManager(int manager) {
        this.manager = manager;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getManagerRealName() {
        return managerRealName;
    }

    public void setManagerRealName(String managerRealName) {
        this.managerRealName = managerRealName;
    }

    public String getDriverCarNo() {
        return driverCarNo;
    }

    public void setDriverCarNo(String driverCarNo) {
        this.driverCarNo = driverCarNo;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getActivityBeginDate() {
        return activityBeginDate;
    }

    public void setActivityBeginDate(String activityBeginDate) {
        this.activityBeginDate = activityBeginDate;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getActivityEndDate() {
        return activityEndDate;
    }

    public void setActivityEndDate(String activityEndDate) {
        this.activityEndDate = activityEndDate;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getActivityProductType() {
        return activityProductType;
    }

    public void setActivityProductType(int activityProductType) {
        this.activityProductType = activityProductType;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getProductOutletStoreName() {
        return productOutletStoreName;
    }

    public void setProductOutletStoreName(String productOutletStoreName) {
        this.productOutletStoreName = productOutletStoreName;
    }

    public int getProductOutletsStoreId() {
        return productOutletsStoreId;
    }

    public void setProductOutletsStoreId(int productOutletsStoreId) {
        this.productOutletsStoreId = productOutletsStoreId;
    }

    /**
     * Reads values in the exact order writeToParcel wrote them; a Parcel has no field names, so
     * swapping two reads, or adding a field to one method but not the other, shifts every later
     * value into the wrong field. storeId and productOutletsStoreId come after
     * productOutletStoreName in both methods, which differs from the order the fields are declared
     * in.
     */
    protected PromotionListBean(Parcel in) {
        // readString gives back null when null was written, so unset string fields survive the
        // round trip as null.
        address = in.readString();
        warehouseInId = in.readString();
        manager = in.readInt();
        districtName = in.readString();
        activityName = in.readString();
        managerRealName = in.readString();
        driverCarNo = in.readString();
        activityCode = in.readString();
        activityId = in.readInt();
        activityBeginDate = in.readString();
        cityName = in.readString();
        activityEndDate = in.readString();
        driverName = in.readString();
        driverPhone = in.readString();
        provinceName = in.readString();
        activityProductType = in.readInt();
        activityStatus = in.readInt();
        organName = in.readString();
        storeName = in.readString();
        // Read before storeId, following the write order rather than the declaration order.
        productOutletStoreName = in.readString();
        storeId = in.readInt();
        productOutletsStoreId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(warehouseInId);
        dest.writeInt(manager);
        dest.writeString(districtName);
        dest.writeString(activityName);
        dest.writeString(managerRealName);
        dest.writeString(driverCarNo);
        dest.writeString(activityCode);
        dest.writeInt(activityId);
        dest.writeString(activityBeginDate);
        dest.writeString(cityName);
        dest.writeString(activityEndDate);
        dest.writeString(driverName);
        dest.writeString(driverPhone);
        dest.writeString(provinceName);
        dest.writeInt(activityProductType);
        dest.writeInt(activityStatus);
        dest.writeString(organName);
        dest.writeString(storeName);
        // Written ahead of storeId and productOutletsStoreId; the constructor depends on this
        // position.
        dest.writeString(productOutletStoreName);
        dest.writeInt(storeId);
        dest.writeInt(productOutletsStoreId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR when unparcelling; without it,
     * reading a PromotionListBean from a Parcel or Bundle fails.
     */
    public static final Creator<PromotionListBean> CREATOR = new Creator<PromotionListBean>() {
        @Override
        public PromotionListBean createFromParcel(Parcel in) {
            return new PromotionListBean(in);
        }

        @Override
        public PromotionListBean[] newArray(int size) {
            return new PromotionListBean[size];
        }
    };
}
