/*
 * Holds one task as id strings, store details, a date string, notes and two independent booleans,
 * with each accessor passing its field through unchanged.
 */
package com.seldenix.space.zh.bean.shoppingguide;

/**
 * 导购任务: one shopping-guide task at a store with its date, notes and sign-in/out state.
 */
public class SelectGuideWorkBean {

    /**
     * Both ids are Strings here, while StoreListBean keeps storeId as an int, so passing a store
     * between them needs a conversion.
     */
    private String workId;
    private String storeId;
    private String storeName;
    private String storeAddress;
    /**
     * This is an int code with no range check; it reads 0 when unset.
     */
    private int storeType;
    private String distributionDate;
    private String dosAndDonts;
    /**
     * signIn and signOut are separate flags that both start false, and nothing here stops signOut
     * being set true while signIn is still false, so the caller must keep any required order.
     */
    private boolean signIn;
    private boolean signOut;

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public int getStoreType() {
        return storeType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    public String getDistributionDate() {
        return distributionDate;
    }

    public void setDistributionDate(String distributionDate) {
        this.distributionDate = distributionDate;
    }

    public String getDosAndDonts() {
        return dosAndDonts;
    }

    public void setDosAndDonts(String dosAndDonts) {
        this.dosAndDonts = dosAndDonts;
    }

    public boolean isSignIn() {
        return signIn;
    }

    public void setSignIn(boolean signIn) {
        this.signIn = signIn;
    }

    public boolean isSignOut() {
        return signOut;
    }

    public void setSignOut(boolean signOut) {
        this.signOut = signOut;
    }
}
