/*
 * Data holder for a list of search strings plus a list of recommended item records, with plain
 * getters and setters and no logic or checks. Every getter returns exactly the value last stored,
 * and fields never set stay null, 0 or 0.0.
 */
package com.seldenix.space.zh.adapter.operate;

import java.util.List;

public class RecommendedForYouBean {


    /**
     * Stays null until setHotSearch is called; nothing here replaces null with an empty list.
     */
    private List<String> hotSearch;

    private List<HomeRecommendBean> homeRecommend;

    /**
     * Returns the stored list object itself, so changes made through it also change this bean's
     * contents.
     */
    public List<String> getHotSearch() {
        return hotSearch;
    }

    public void setHotSearch(List<String> hotSearch) {
        this.hotSearch = hotSearch;
    }

    public List<HomeRecommendBean> getHomeRecommend() {
        return homeRecommend;
    }

    public void setHomeRecommend(List<HomeRecommendBean> homeRecommend) {
        this.homeRecommend = homeRecommend;
    }

    /**
     * One recommended item; setting a field never alters any other field.
     */
    public static class HomeRecommendBean {
        private String productPromotionTitle;
        private String productName;
        private String productTitle;
        private String imgUrl;
        /**
         * This field, onceAllowNumber, soldNumber, endDate, seckillBean, startDate and
         * allowMaxNumber are typed Object, so callers must check the runtime type with instanceof
         * before casting.
         */
        private Object number;
        private Object onceAllowNumber;
        /**
         * An int that defaults to 0 when never set; no set of allowed values is enforced here.
         */
        private int sourceType;
        /**
         * All three price fields are doubles stored without rounding, and they default to 0.0 when
         * never set.
         */
        private double priceCurrentPrice;
        private double priceBasicPrice;
        private double priceCurrentBean;
        private String name;
        private String directUrl;

        /**
         * The productId field is declared further down, which Java allows; where it is declared
         * does not affect this getter.
         */
        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        /**
         * Kept separate from id, so the two can hold different values and one setter never updates
         * the other.
         */
        private int productId;
        private Object soldNumber;

        public Object getEndDate() {
            return endDate;
        }

        public void setEndDate(Object endDate) {
            this.endDate = endDate;
        }

        private Object endDate;
        private Object seckillBean;
        /**
         * Any int is accepted, so no range such as 0 to 100 is enforced here.
         */
        private int progress;
        private Object startDate;
        /**
         * Stored as given, with no check that it is positive or that it agrees with
         * allowMaxNumber.
         */
        private int requestBuyLimit;
        private int id;
        private Object allowMaxNumber;

        public double getPriceCurrentPrice() {
            return priceCurrentPrice;
        }

        public void setPriceCurrentPrice(double priceCurrentPrice) {
            this.priceCurrentPrice = priceCurrentPrice;
        }

        public double getPriceBasicPrice() {
            return priceBasicPrice;
        }

        public void setPriceBasicPrice(double priceBasicPrice) {
            this.priceBasicPrice = priceBasicPrice;
        }


        /**
         * Returns whatever object was stored, or null if none was.
         */
        public Object getSoldNumber() {
            return soldNumber;
        }

        public void setSoldNumber(Object soldNumber) {
            this.soldNumber = soldNumber;
        }


        public Object getSeckillBean() {
            return seckillBean;
        }

        public void setSeckillBean(Object seckillBean) {
            this.seckillBean = seckillBean;
        }


        public String getProductPromotionTitle() {
            return productPromotionTitle;
        }

        public void setProductPromotionTitle(String productPromotionTitle) {
            this.productPromotionTitle = productPromotionTitle;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public Object getNumber() {
            return number;
        }

        public void setNumber(Object number) {
            this.number = number;
        }


        public Object getOnceAllowNumber() {
            return onceAllowNumber;
        }

        public void setOnceAllowNumber(Object onceAllowNumber) {
            this.onceAllowNumber = onceAllowNumber;
        }

        public int getSourceType() {
            return sourceType;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }





        public double getPriceCurrentBean() {
            return priceCurrentBean;
        }

        public void setPriceCurrentBean(double priceCurrentBean) {
            this.priceCurrentBean = priceCurrentBean;
        }


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The string is kept as given and is not checked to be a well-formed URL.
         */
        public String getDirectUrl() {
            return directUrl;
        }

        public void setDirectUrl(String directUrl) {
            this.directUrl = directUrl;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }



        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getAllowMaxNumber() {
            return allowMaxNumber;
        }

        public void setAllowMaxNumber(Object allowMaxNumber) {
            this.allowMaxNumber = allowMaxNumber;
        }

        public int getRequestBuyLimit() {
            return requestBuyLimit;
        }

        public void setRequestBuyLimit(int requestBuyLimit) {
            this.requestBuyLimit = requestBuyLimit;
        }

        /**
         * Nothing here checks that startDate comes before endDate, or that either one is a date at
         * all.
         */
        public Object getStartDate() {
            return startDate;
        }

        public void setStartDate(Object startDate) {
            this.startDate = startDate;
        }

    }
}
