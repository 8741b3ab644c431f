/*
 * Represents one shopping-cart line: the dish, its unit price and totals, count, selection state,
 * type, direct flag and an optional list of gift entries. It can pass between Android components
 * through Parcel. The Parcel constructor and writeToParcel move nineteen values by position,
 * ending with the gifts list and then sumDishNum, so both must change together and in the same
 * order. totalPrice, totalConverBeans and sumDishNum are stored values and are not computed from
 * salePrice and dishNum here. Whoever changes dishNum must therefore update them too.
 */
package com.seldenix.space.zh.bean.intelligentordering.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DishShoppingCartBean implements Parcelable {

    /**
     * optionalName : 加大一个
     * hashKey : 1中国人 1/171
     * stoDishId : 171
     * addTime : 1539848719723
     * salePrice : 1
     * totalPrice : 5.0
     * coverImage :
     * converBeans : 1
     * totalConverBeans : 5
     * dishName : 试吃包用
     * isCampaign : 0
     * dishNum : 5
     * isSelect ;是否选中
     * 套餐中要包含多少个基础菜，每样菜可以选不同属性  下面参数只有套餐才有，
     * 子商品名拼接用 “///”，返回字符串用来显示“加1/加2///加1/// 加10”  （多个商品属性用/，多个商品用///区分）
     * 如果只有属性之间用“,”，没有///连接，只有一个基础菜，属性为//例子：“S 红色//红色 624”
     */

    private String optionalName;
    /**
     * hashKey is stored and parcelled exactly as given; this class never builds or checks it.
     */
    private String hashKey;
    private int stoDishId;
    /**
     * addTime is a long and travels with writeLong and readLong. Switching either side to an int
     * would misalign every later value.
     */
    private long addTime;
    private int isDirect;

    /**
     * 麻辣鸭脖///补充菜///可乐与份
     * 需要拆分出去在显示
     */
    private String attributeValue;

    /**
     * 自定义商品详情
     */
    private String dishDescribe;
    /**
     * dishType : 4
     * 加量购：商品类型DishType==2正常商品和DishType==4自定义商品才有isDirect
     * 前端传入：需要拼接0或者1这个参数，IsDirect，值为1时，为加量购菜品（只能加量正常商品），值为0时为正常购物车里菜品（正常商品，客户端显示需加“+”，但secKillprice为空的自定义商品，如果isDirect为0，显示方式也为加量）
     * 返回：如果是真正加量购里的商品IsDirect值为1,但是后台为0,没算加量购里的就是正常加入购物车，secKillprice为空的自定义商品，也会返回0这个值。
     */
    private int dishType;

    /**
     * gifts may be null. writeTypedList writes a null list as a marker and createTypedArrayList
     * reads that back as null, so null stays null after a round trip and an empty list comes back
     * empty.
     */
    private List<GiftsBean> gifts;
    /**
     * sumDishNum is independent of dishNum; neither setter updates the other.
     */
    private int sumDishNum;//总数量

    private double salePrice;
    private double totalPrice;
    private String coverImage;
    private int converBeans;
    private int totalConverBeans;
    private String dishName;
    private int isCampaign;
    private int dishNum;
    /**
     * isSelect is parcelled as one byte, 1 for true and 0 for false.
     */
    private boolean isSelect;

    public int getSumDishNum() {
        return sumDishNum;
    }

    public void setSumDishNum(int sumDishNum) {
        this.sumDishNum = sumDishNum;
    }

    public int getIsDirect() {
        return isDirect;
    }

    public void setIsDirect(int isDirect) {
        this.isDirect = isDirect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getDishDescribe() {
        return dishDescribe;
    }

    public void setDishDescribe(String dishDescribe) {
        this.dishDescribe = dishDescribe;
    }

    public List<GiftsBean> getGifts() {
        return gifts;
    }

    public void setGifts(List<GiftsBean> gifts) {
        this.gifts = gifts;
    }

    /**
     * Leaves gifts null, every number at 0 and isSelect false until the setters run.
     */
    public DishShoppingCartBean() {
    }

    protected DishShoppingCartBean(Parcel in) {
        optionalName = in.readString();
        hashKey = in.readString();
        stoDishId = in.readInt();
        addTime = in.readLong();
        salePrice = in.readDouble();
        totalPrice = in.readDouble();
        coverImage = in.readString();
        converBeans = in.readInt();
        totalConverBeans = in.readInt();
        dishName = in.readString();
        isCampaign = in.readInt();
        dishNum = in.readInt();
        attributeValue = in.readString();
        dishDescribe = in.readString();
        isSelect = in.readByte() != 0;
        dishType = in.readInt();
        isDirect = in.readInt();
        // Rebuilds each gift with GiftsBean.CREATOR, so GiftsBean's own read order governs the
        // bytes inside this list. The following readInt for sumDishNum lines up only if the whole
        // list was consumed.
        gifts = in.createTypedArrayList(GiftsBean.CREATOR);
        sumDishNum = in.readInt();
    }

    public int getDishType() {
        return dishType;
    }

    public void setDishType(int dishType) {
        this.dishType = dishType;
    }

    /**
     * flags is ignored. writeTypedList writes a count and then each gift through
     * GiftsBean.writeToParcel, at the position the constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(optionalName);
        dest.writeString(hashKey);
        dest.writeInt(stoDishId);
        dest.writeLong(addTime);
        dest.writeDouble(salePrice);
        dest.writeDouble(totalPrice);
        dest.writeString(coverImage);
        dest.writeInt(converBeans);
        dest.writeInt(totalConverBeans);
        dest.writeString(dishName);
        dest.writeInt(isCampaign);
        dest.writeInt(dishNum);
        dest.writeString(attributeValue);
        dest.writeString(dishDescribe);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeInt(dishType);
        dest.writeInt(isDirect);
        dest.writeTypedList(gifts);
        dest.writeInt(sumDishNum);
    }

    /**
     * Returns 0 since neither this bean nor its gifts hold file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This static field must be named CREATOR so Android's unmarshalling can find it and rebuild
     * cart lines and arrays of them.
     */
    public static final Creator<DishShoppingCartBean> CREATOR = new Creator<DishShoppingCartBean>() {
        @Override
        public DishShoppingCartBean createFromParcel(Parcel in) {
            return new DishShoppingCartBean(in);
        }

        @Override
        public DishShoppingCartBean[] newArray(int size) {
            return new DishShoppingCartBean[size];
        }
    };

    public String getOptionalName() {
        return optionalName;
    }

    public void setOptionalName(String optionalName) {
        this.optionalName = optionalName;
    }

    public String getHashKey() {
        return hashKey;
    }

    public void setHashKey(String hashKey) {
        this.hashKey = hashKey;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public int getStoDishId() {
        return stoDishId;
    }

    public void setStoDishId(int stoDishId) {
        this.stoDishId = stoDishId;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public int getConverBeans() {
        return converBeans;
    }

    public void setConverBeans(int converBeans) {
        this.converBeans = converBeans;
    }

    public int getTotalConverBeans() {
        return totalConverBeans;
    }

    public void setTotalConverBeans(int totalConverBeans) {
        this.totalConverBeans = totalConverBeans;
    }

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public int getIsCampaign() {
        return isCampaign;
    }

    public void setIsCampaign(int isCampaign) {
        this.isCampaign = isCampaign;
    }

    public int getDishNum() {
        return dishNum;
    }

    public void setDishNum(int dishNum) {
        this.dishNum = dishNum;
    }
}
