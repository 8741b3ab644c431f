/*
 * Holds one product's review entry within an order: product id and name, order date, points and
 * pay type, comment flag and time, scores, keyword counts and activity image settings. Every field
 * is public and is also exposed through a getter and setter that read and write it unchanged. No
 * method computes or validates anything.
 */
package com.seldenix.space.zh.bean;

public class OrderCommentBean {

    public int Product_SysNo;
    /**
     * The four keyword counts, KeyWord1Num to KeyWord4Num, are Strings declared at scattered
     * places in the class. Each is independent, and none is computed here.
     */
    public String KeyWord3Num;

    public String getAppActiveProImg() {
        return AppActiveProImg;
    }

    public void setAppActiveProImg(String appActiveProImg) {
        AppActiveProImg = appActiveProImg;
    }

    public String AppActiveProImg;

    public String getComment_Time() {
        return Comment_Time;
    }

    public void setComment_Time(String comment_Time) {
        Comment_Time = comment_Time;
    }

    public String Comment_Time;

    /**
     * DiscribeScore and Score are Strings, so numeric use such as averaging needs them parsed and
     * null-checked first.
     */
    public String getDiscribeScore() {
        return DiscribeScore;
    }

    public void setDiscribeScore(String discribeScore) {
        DiscribeScore = discribeScore;
    }

    public String DiscribeScore;

    public String getIsActivePro() {
        return IsActivePro;
    }

    public void setIsActivePro(String isActivePro) {
        IsActivePro = isActivePro;
    }

    public String IsActivePro;

    /**
     * An int flag, unlike the String flags IsActivePro and IsShowActiveImg. Checks on it compare
     * numbers, while checks on those compare text.
     */
    public int getIsComment() {
        return IsComment;
    }

    public void setIsComment(int isComment) {
        IsComment = isComment;
    }

    public int IsComment;

    public String getIsShowActiveImg() {
        return IsShowActiveImg;
    }

    public void setIsShowActiveImg(String isShowActiveImg) {
        IsShowActiveImg = isShowActiveImg;
    }

    public String IsShowActiveImg;
    public String getKeyWord1Num() {
        return KeyWord1Num;
    }

    public void setKeyWord1Num(String keyWord1Num) {
        KeyWord1Num = keyWord1Num;
    }

    public String KeyWord1Num;
    public String getKeyWord2Num() {
        return KeyWord2Num;
    }

    public void setKeyWord2Num(String keyWord2Num) {
        KeyWord2Num = keyWord2Num;
    }

    public String KeyWord2Num;

    public String getKeyWord3Num() {
        return KeyWord3Num;
    }

    public void setKeyWord3Num(String keyWord3Num) {
        KeyWord3Num = keyWord3Num;
    }

    public String KeyWord4Num;

    public String getKeyWord4Num() {
        return KeyWord4Num;
    }

    public void setKeyWord4Num(String keyWord4Num) {
        KeyWord4Num = keyWord4Num;
    }

    public String OrderDate;

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public int PayType;

    /**
     * Point and PointGet are ints here, so they hold whole numbers only, while OrderItemBean keeps
     * point and pointGet as doubles.
     */
    public int getPoint() {
        return Point;
    }

    public void setPoint(int point) {
        Point = point;
    }

    public int Point;

    public int getPointGet() {
        return PointGet;
    }

    public void setPointGet(int pointGet) {
        PointGet = pointGet;
    }

    public int PointGet;

    public String getProduct_Name() {
        return Product_Name;
    }

    public void setProduct_Name(String product_Name) {
        Product_Name = product_Name;
    }

    public String Product_Name;

    public int getProduct_SysNo() {
        return Product_SysNo;
    }

    public void setProduct_SysNo(int product_SysNo) {
        Product_SysNo = product_SysNo;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public String Score;

}
