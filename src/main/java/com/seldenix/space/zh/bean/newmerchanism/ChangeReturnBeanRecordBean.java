/*
 * Holds one returned-bean record: identifiers, amounts in several currencies, customer contact and
 * identity text, timing values and a note. Every field is a plain value behind a getter and a
 * setter with no checks, so the record carries whatever was assigned.
 */
package com.seldenix.space.zh.bean.newmerchanism;

//代金豆退回
public class ChangeReturnBeanRecordBean {

    /**
     * sysno is an int, while convertsysno, createusersysno and ordermastersysno are Strings.
     * Matching one against another needs a conversion, for example String.valueOf(sysno).
     */
    private int sysno;
    private int pointtype;
    private String convertsysno;
    /**
     * The money and currency amounts are doubles that default to 0.0 when absent, so an unset
     * amount cannot be told apart from a real zero.
     */
    private double morecurrency;
    /**
     * validtime is the only long field here, and it is stored as given with no unit conversion.
     */
    private long validtime;
    private int storeid;
    /**
     * fenrun is a raw int code, and this class gives it no meaning beyond storage.
     */
    private int fenrun;
    private double transfermoney;
    private String realname;
    private double convertcurrency;
    private double convertmoney;
    /**
     * convertsource, like pointtype, is a raw int code that reads 0 when never set.
     */
    private int convertsource;
    /**
     * Personal details such as the phone number, id card and email are kept as plain Strings, and
     * nothing here formats or checks them.
     */
    private String customerphone;
    private String createusersysno;
    private String idcard;
    private String ordermastersysno;
    private double goldenmoney;
    private double goldencurrency;
    private String email;
    /**
     * createtime is text while validtime is numeric, so comparing the two requires parsing one
     * side.
     */
    private String createtime;//购买时间
    private String note;//退钱备注

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getSysno() {
        return sysno;
    }

    public void setSysno(int sysno) {
        this.sysno = sysno;
    }

    public int getPointtype() {
        return pointtype;
    }

    public void setPointtype(int pointtype) {
        this.pointtype = pointtype;
    }

    public String getConvertsysno() {
        return convertsysno;
    }

    public void setConvertsysno(String convertsysno) {
        this.convertsysno = convertsysno;
    }

    public double getMorecurrency() {
        return morecurrency;
    }

    public void setMorecurrency(double morecurrency) {
        this.morecurrency = morecurrency;
    }

    public long getValidtime() {
        return validtime;
    }

    public void setValidtime(long validtime) {
        this.validtime = validtime;
    }

    public int getStoreid() {
        return storeid;
    }

    public void setStoreid(int storeid) {
        this.storeid = storeid;
    }

    public int getFenrun() {
        return fenrun;
    }

    public void setFenrun(int fenrun) {
        this.fenrun = fenrun;
    }

    public double getTransfermoney() {
        return transfermoney;
    }

    public void setTransfermoney(double transfermoney) {
        this.transfermoney = transfermoney;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public double getConvertcurrency() {
        return convertcurrency;
    }

    public void setConvertcurrency(double convertcurrency) {
        this.convertcurrency = convertcurrency;
    }

    public double getConvertmoney() {
        return convertmoney;
    }

    public void setConvertmoney(double convertmoney) {
        this.convertmoney = convertmoney;
    }

    public int getConvertsource() {
        return convertsource;
    }

    public void setConvertsource(int convertsource) {
        this.convertsource = convertsource;
    }

    public String getCustomerphone() {
        return customerphone;
    }

    public void setCustomerphone(String customerphone) {
        this.customerphone = customerphone;
    }

    public String getCreateusersysno() {
        return createusersysno;
    }

    public void setCreateusersysno(String createusersysno) {
        this.createusersysno = createusersysno;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getOrdermastersysno() {
        return ordermastersysno;
    }

    public void setOrdermastersysno(String ordermastersysno) {
        this.ordermastersysno = ordermastersysno;
    }

    public double getGoldenmoney() {
        return goldenmoney;
    }

    public void setGoldenmoney(double goldenmoney) {
        this.goldenmoney = goldenmoney;
    }

    public double getGoldencurrency() {
        return goldencurrency;
    }

    public void setGoldencurrency(double goldencurrency) {
        this.goldencurrency = goldencurrency;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
