/*
 * Holds one merchant's details as plain mutable fields, each with a getter and a setter that store
 * the value as given, with no checks or conversion. It is Serializable but declares no
 * serialVersionUID, so the Java runtime derives one from the class shape. Adding, removing or
 * retyping a field therefore makes earlier serialized copies unreadable.
 */
package com.seldenix.space.zh.bean.newmerchanism;

import java.io.Serializable;

/**
 * 机构的商户信息: one merchant in the organisation's merchant lists.
 */
public class MechanismMerchantInfosBean implements Serializable {
    /**
     * storeId is the only camel-case name here; the other fields use underscores. Each accessor
     * repeats its field name exactly, so renaming a field means renaming its getter and setter as
     * well.
     */
    private String storeId;
    private String store_name;
    private String boss_name;
    private String boss_phone;
    private String phone;
    private String address;
    /**
     * balance and discount are doubles, so a new instance reports 0.0 for both, and a value of 0.0
     * can't be told apart from one that was never set.
     */
    private double balance;
    private double discount;
    /**
     * purchase_times is an int that defaults to 0. recent_purchase_time and time_of_entry are kept
     * as text and never parsed here, so any date comparison needs the caller to parse them first.
     */
    private int purchase_times;
    private String recent_purchase_time;
    /**
     * recently_collected_beans and the two rate fields are Strings rather than numbers, so sums or
     * comparisons must parse them first and must allow for null before the setters run.
     */
    private String recently_collected_beans;
    private String cash_on_line_rate;
    private String cash_to_store_rate;
    private String time_of_entry;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getBoss_name() {
        return boss_name;
    }

    public void setBoss_name(String boss_name) {
        this.boss_name = boss_name;
    }

    public String getBoss_phone() {
        return boss_phone;
    }

    public void setBoss_phone(String boss_phone) {
        this.boss_phone = boss_phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getPurchase_times() {
        return purchase_times;
    }

    public void setPurchase_times(int purchase_times) {
        this.purchase_times = purchase_times;
    }

    public String getRecent_purchase_time() {
        return recent_purchase_time;
    }

    public void setRecent_purchase_time(String recent_purchase_time) {
        this.recent_purchase_time = recent_purchase_time;
    }

    public String getRecently_collected_beans() {
        return recently_collected_beans;
    }

    public void setRecently_collected_beans(String recently_collected_beans) {
        this.recently_collected_beans = recently_collected_beans;
    }

    public String getCash_on_line_rate() {
        return cash_on_line_rate;
    }

    public void setCash_on_line_rate(String cash_on_line_rate) {
        this.cash_on_line_rate = cash_on_line_rate;
    }

    public String getCash_to_store_rate() {
        return cash_to_store_rate;
    }

    public void setCash_to_store_rate(String cash_to_store_rate) {
        this.cash_to_store_rate = cash_to_store_rate;
    }

    public String getTime_of_entry() {
        return time_of_entry;
    }

    public void setTime_of_entry(String time_of_entry) {
        this.time_of_entry = time_of_entry;
    }
}
