/*
 * Holds the full detail of one check-in or negotiation record: the store or property, the person
 * met, the outcome, two image lists and the recordings. Nothing here keeps merchant-only and
 * property-only fields apart, so both sets can be filled on one instance. Recordings reuse
 * StoreSaleAudioBean, so each entry carries its own choose flag. Every field reads null or 0 until
 * its setter runs.
 */
package com.seldenix.space.zh.bean.bd;

import java.io.Serializable;
import java.util.List;

/**
 * 定位签到（洽谈）记录详情：商户或物业信息、洽谈人、结果、图片与录音。
 */
public class StoreSaleDetailBean implements Serializable {

    /**
     * type and storeType are separate codes, and neither has a meaning defined here; both read 0
     * when unset.
     */
    private int type;
    private int storeType;
    private String storeName;
    private String storeAddress;
    /**
     * storeTrade and storeArea are text, so any numbers in them are not parsed here.
     */
    private String storeTrade;
    private String storeArea;
    /**
     * Address of the sign-in, kept apart from storeAddress so the two can differ.
     */
    private String signAddress;
    private String userName;
    /**
     * Position as text, unlike StoreJoinBean, which codes position as an int.
     */
    private String userPosition;
    private String contactWay;
    /**
     * The boss's name and contact are held separately from contactWay; no setter copies one into
     * the other.
     */
    private String storeBoss;
    private String storeBossContact;
    /**
     * storeNature, storeSource and storeScale are int codes with no values defined in this class,
     * and 0 is also what an unset field reads.
     */
    private int storeNature;
    private int storeSource;
    private int storeScale;
    /**
     * Free text held next to result; neither one is limited in length here.
     */
    private String other;
    private String result;
    /**
     * houseCount, isInstallShelf and pointsCount are plain ints; isInstallShelf is not a boolean,
     * so any int value is accepted.
     */
    private int houseCount;
    private int isInstallShelf;
    private int pointsCount;
    /**
     * projectImages and shelfImages hold link strings; their getters return the stored lists
     * themselves, and either list is null when never set.
     */
    private List<String> projectImages;
    private List<String> shelfImages;
    /**
     * Can be null or empty, so code that reads it has to handle both cases.
     */
    private List<StoreSaleAudioBean> audioList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStoreType() {
        return storeType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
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

    public String getStoreTrade() {
        return storeTrade;
    }

    public void setStoreTrade(String storeTrade) {
        this.storeTrade = storeTrade;
    }

    public String getStoreArea() {
        return storeArea;
    }

    public void setStoreArea(String storeArea) {
        this.storeArea = storeArea;
    }

    public String getSignAddress() {
        return signAddress;
    }

    public void setSignAddress(String signAddress) {
        this.signAddress = signAddress;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPosition() {
        return userPosition;
    }

    public void setUserPosition(String userPosition) {
        this.userPosition = userPosition;
    }

    public String getContactWay() {
        return contactWay;
    }

    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }

    public String getStoreBoss() {
        return storeBoss;
    }

    public void setStoreBoss(String storeBoss) {
        this.storeBoss = storeBoss;
    }

    public String getStoreBossContact() {
        return storeBossContact;
    }

    public void setStoreBossContact(String storeBossContact) {
        this.storeBossContact = storeBossContact;
    }

    public int getStoreNature() {
        return storeNature;
    }

    public void setStoreNature(int storeNature) {
        this.storeNature = storeNature;
    }

    public int getStoreSource() {
        return storeSource;
    }

    public void setStoreSource(int storeSource) {
        this.storeSource = storeSource;
    }

    public int getStoreScale() {
        return storeScale;
    }

    public void setStoreScale(int storeScale) {
        this.storeScale = storeScale;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getHouseCount() {
        return houseCount;
    }

    public void setHouseCount(int houseCount) {
        this.houseCount = houseCount;
    }

    public int getIsInstallShelf() {
        return isInstallShelf;
    }

    public void setIsInstallShelf(int isInstallShelf) {
        this.isInstallShelf = isInstallShelf;
    }

    public int getPointsCount() {
        return pointsCount;
    }

    public void setPointsCount(int pointsCount) {
        this.pointsCount = pointsCount;
    }

    public List<String> getProjectImages() {
        return projectImages;
    }

    public void setProjectImages(List<String> projectImages) {
        this.projectImages = projectImages;
    }

    public List<String> getShelfImages() {
        return shelfImages;
    }

    public void setShelfImages(List<String> shelfImages) {
        this.shelfImages = shelfImages;
    }

    public List<StoreSaleAudioBean> getAudioList() {
        return audioList;
    }

    public void setAudioList(List<StoreSaleAudioBean> audioList) {
        this.audioList = audioList;
    }

}
