/*
 * Bundles a WithdrawStatisticsBean of withdrawn and not-yet-withdrawn totals, an
 * ActualPaidStatisticsBean of paid totals, a list of TradeListBean rows, an Integer flag and an
 * int itemType. The three nested types are static and only hold values. No method sums trade rows
 * into the statistics or checks that counts match amounts, so each part holds exactly what was
 * set. The int constructor fills only itemType; the no-arg one leaves it at 0. All four classes
 * implement Serializable without declaring a serialVersionUID.
 */
package com.seldenix.space.zh.bean.collection;

import java.io.Serializable;
import java.util.List;

public class CollectionMerchantDetailListBean implements Serializable {

    /**
     * The three data references start as null. A holder built only to carry an itemType keeps them
     * null, so readers must null-check before walking into them.
     */
    private WithdrawStatisticsBean withdrawStatistics;
    private ActualPaidStatisticsBean actualPaidStatistics;
    /**
     * Integer flag that is null until set; unboxing a null into an int throws
     * NullPointerException. Nothing here restricts which values it may take.
     */
    private Integer showActualPaid;
    private List<TradeListBean> tradeList;
    /**
     * Primitive int: 0 from the no-arg constructor, or whatever was passed to the int constructor.
     * It is separate from the itemType inside each TradeListBean.
     */
    private int itemType;

    public WithdrawStatisticsBean getWithdrawStatistics() {
        return withdrawStatistics;
    }

    /**
     * Stores the given reference without copying. Later changes made through that object show up
     * here, and passing null clears the statistics.
     */
    public void setWithdrawStatistics(WithdrawStatisticsBean withdrawStatistics) {
        this.withdrawStatistics = withdrawStatistics;
    }

    public ActualPaidStatisticsBean getActualPaidStatistics() {
        return actualPaidStatistics;
    }

    public void setActualPaidStatistics(ActualPaidStatisticsBean actualPaidStatistics) {
        this.actualPaidStatistics = actualPaidStatistics;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through the result
     * changes this bean.
     */
    public List<TradeListBean> getTradeList() {
        return tradeList;
    }

    public void setTradeList(List<TradeListBean> tradeList) {
        this.tradeList = tradeList;
    }

    public Integer getShowActualPaid() {
        return showActualPaid;
    }

    public void setShowActualPaid(Integer showActualPaid) {
        this.showActualPaid = showActualPaid;
    }

    /**
     * Declaring the int constructor removes Java's implicit no-arg one. This explicit constructor
     * keeps new CollectionMerchantDetailListBean() available, with itemType left at 0.
     */
    public CollectionMerchantDetailListBean() {
    }

    /**
     * Sets only itemType. For example, new CollectionMerchantDetailListBean(2) gives itemType 2,
     * with withdrawStatistics, actualPaidStatistics, showActualPaid and tradeList all null.
     */
    public CollectionMerchantDetailListBean(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        // itemType can still change after construction, so the value passed to the constructor is
        // not fixed.
        this.itemType = itemType;
    }


    /**
     * Fourteen fields in seven amount/count pairs: overall, cash coupon, cash coupon refund,
     * consume, recharge, consume refund and recharge refund. Being static, it can be created
     * without an outer instance. Nothing here derives the overall pair from the other six.
     */
    public static class ActualPaidStatisticsBean implements Serializable {

        /**
         * The two cash coupon amounts are strings, while the other five amounts are Double.
         * Combining them therefore requires parsing these two first. Every count in this class is
         * an Integer.
         */
        private String cashCouponAmounts;
        private Integer cashCouponNumbers;
        private String cashCouponRefundAmounts;
        private Integer cashCouponRefundNumbers;
        private Integer numbers;
        /**
         * Boxed Double amounts are null until set. A caller computing consumeAmounts +
         * rechargeAmounts unboxes both and throws NullPointerException if either was never set.
         */
        private Double amounts;
        private Double consumeAmounts;
        private Integer consumeNumbers;
        private Double rechargeAmounts;
        private Integer rechargeNumbers;
        private Double consumeRefundAmounts;
        private Integer consumeRefundNumbers;
        private Double rechargeRefundAmounts;
        private Integer rechargeRefundNumbers;

        public String getCashCouponAmounts() {
            return cashCouponAmounts;
        }

        public void setCashCouponAmounts(String cashCouponAmounts) {
            this.cashCouponAmounts = cashCouponAmounts;
        }

        public Integer getCashCouponNumbers() {
            return cashCouponNumbers;
        }

        public void setCashCouponNumbers(Integer cashCouponNumbers) {
            this.cashCouponNumbers = cashCouponNumbers;
        }

        public String getCashCouponRefundAmounts() {
            return cashCouponRefundAmounts;
        }

        public void setCashCouponRefundAmounts(String cashCouponRefundAmounts) {
            this.cashCouponRefundAmounts = cashCouponRefundAmounts;
        }

        public Integer getCashCouponRefundNumbers() {
            return cashCouponRefundNumbers;
        }

        public void setCashCouponRefundNumbers(Integer cashCouponRefundNumbers) {
            this.cashCouponRefundNumbers = cashCouponRefundNumbers;
        }

        /**
         * Returns the stored total unchanged; nothing checks it against the parts. For example,
         * consume 30.0 and recharge 20.0 with amounts set to 45.0 still reads back 45.0.
         */
        public Double getAmounts() {
            return amounts;
        }

        public void setAmounts(Double amounts) {
            this.amounts = amounts;
        }

        public Integer getNumbers() {
            return numbers;
        }

        public void setNumbers(Integer numbers) {
            this.numbers = numbers;
        }

        public Double getConsumeAmounts() {
            return consumeAmounts;
        }

        public void setConsumeAmounts(Double consumeAmounts) {
            this.consumeAmounts = consumeAmounts;
        }

        public Integer getConsumeNumbers() {
            return consumeNumbers;
        }

        public void setConsumeNumbers(Integer consumeNumbers) {
            this.consumeNumbers = consumeNumbers;
        }

        public Double getRechargeAmounts() {
            return rechargeAmounts;
        }

        public void setRechargeAmounts(Double rechargeAmounts) {
            this.rechargeAmounts = rechargeAmounts;
        }

        public Integer getRechargeNumbers() {
            return rechargeNumbers;
        }

        public void setRechargeNumbers(Integer rechargeNumbers) {
            this.rechargeNumbers = rechargeNumbers;
        }

        public Double getConsumeRefundAmounts() {
            return consumeRefundAmounts;
        }

        public void setConsumeRefundAmounts(Double consumeRefundAmounts) {
            this.consumeRefundAmounts = consumeRefundAmounts;
        }

        public Integer getConsumeRefundNumbers() {
            return consumeRefundNumbers;
        }

        public void setConsumeRefundNumbers(Integer consumeRefundNumbers) {
            this.consumeRefundNumbers = consumeRefundNumbers;
        }

        public Double getRechargeRefundAmounts() {
            return rechargeRefundAmounts;
        }

        public void setRechargeRefundAmounts(Double rechargeRefundAmounts) {
            this.rechargeRefundAmounts = rechargeRefundAmounts;
        }

        public Integer getRechargeRefundNumbers() {
            return rechargeRefundNumbers;
        }

        public void setRechargeRefundNumbers(Integer rechargeRefundNumbers) {
            this.rechargeRefundNumbers = rechargeRefundNumbers;
        }
    }


    /**
     * One trade row, holding identifiers, Integer codes paired with description strings, two
     * amounts, a date string and its own itemType. With no declared serialVersionUID, Java
     * computes one from the class shape. Adding or removing fields therefore makes previously
     * serialized rows fail to load.
     */
    public static class TradeListBean implements Serializable {
        /**
         * paymentId (a String) and profitId (a Long) are two independent identifiers. Either may
         * be null, and neither is derived from the other.
         */
        private String paymentId;
        /**
         * Primitive int, distinct from the outer class's itemType. It defaults to 0 and changes
         * only through setItemType.
         */
        private int itemType;

        private Long profitId;
        /**
         * type pairs with typeDesc, refundStatus with refundStatusDesc, and withdrawStatus with
         * withdrawStatusDesc. Each setter stores only its own field, so changing a code leaves its
         * description text as it was.
         */
        private Integer type;
        private String typeDesc;
        private String payer;
        /**
         * tradeAmount and storeAmount are separate Double values. Nothing here derives one from
         * the other or compares them, and either may be null.
         */
        private Double tradeAmount;
        private Double storeAmount;
        private Integer refundStatus;
        private String refundStatusDesc;
        /**
         * Kept as an unparsed string, so sorting or comparing rows by it follows its text, not a
         * date value.
         */
        private String dateTime;
        private Integer withdrawStatus;
        /**
         * tradeSource is a String code, unlike the Integer codes for type, refundStatus and
         * withdrawStatus, so compare it with equals rather than numerically.
         */
        private String tradeSource;
        private String tradeSourceDesc;
        private String withdrawStatusDesc;

        public String getPaymentId() {
            return paymentId;
        }

        public void setPaymentId(String paymentId) {
            this.paymentId = paymentId;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public Long getProfitId() {
            return profitId;
        }

        public void setProfitId(Long profitId) {
            this.profitId = profitId;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public void setTypeDesc(String typeDesc) {
            this.typeDesc = typeDesc;
        }

        public String getPayer() {
            return payer;
        }

        public void setPayer(String payer) {
            this.payer = payer;
        }

        public Double getTradeAmount() {
            return tradeAmount;
        }

        public void setTradeAmount(Double tradeAmount) {
            this.tradeAmount = tradeAmount;
        }

        public Double getStoreAmount() {
            return storeAmount;
        }

        public void setStoreAmount(Double storeAmount) {
            this.storeAmount = storeAmount;
        }

        /**
         * Returns the boxed code, which may be null. A switch on it unboxes the value and throws
         * NullPointerException when it was never set.
         */
        public Integer getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(Integer refundStatus) {
            this.refundStatus = refundStatus;
        }

        public String getRefundStatusDesc() {
            return refundStatusDesc;
        }

        public void setRefundStatusDesc(String refundStatusDesc) {
            this.refundStatusDesc = refundStatusDesc;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public Integer getWithdrawStatus() {
            return withdrawStatus;
        }

        public void setWithdrawStatus(Integer withdrawStatus) {
            this.withdrawStatus = withdrawStatus;
        }

        public String getTradeSource() {
            return tradeSource;
        }

        public void setTradeSource(String tradeSource) {
            this.tradeSource = tradeSource;
        }

        public String getTradeSourceDesc() {
            return tradeSourceDesc;
        }

        public void setTradeSourceDesc(String tradeSourceDesc) {
            this.tradeSourceDesc = tradeSourceDesc;
        }

        public String getWithdrawStatusDesc() {
            return withdrawStatusDesc;
        }

        public void setWithdrawStatusDesc(String withdrawStatusDesc) {
            this.withdrawStatusDesc = withdrawStatusDesc;
        }
    }

    /**
     * Twenty-eight fields in fourteen amount/count pairs. These are the overall unwithdrawn and
     * withdrawn pairs, and four cash coupon pairs (unwithdrawn, refund unwithdrawn, withdrawn,
     * refund withdrawn). Consume, recharge, consume refund and recharge refund each add an
     * unwithdrawn and a withdrawn pair. Amounts are Double, counts are Integer, and all are null
     * until set.
     */
    public static class WithdrawStatisticsBean implements Serializable {

        /**
         * The overall totals are stored, not computed. Setting consume unwithdrawn to 30.0 and
         * recharge unwithdrawn to 20.0 does not make unWithdrawAmounts 50.0; whoever fills the
         * bean must set it.
         */
        private Double unWithdrawAmounts;
        private Integer unWithdrawNumbers;
        private Integer withdrawNumbers;
        private Double withdrawAmounts;
        /**
         * These cash coupon amounts are Double, while ActualPaidStatisticsBean keeps its cash
         * coupon amounts as strings. Values moved between the two beans need conversion.
         */
        private Double cashCouponUnWithdrawAmounts;
        private Integer cashCouponUnWithdrawNumbers;
        private Double cashCouponRefundUnWithdrawAmounts;
        private Integer cashCouponRefundUnWithdrawNumbers;
        private Double cashCouponWithdrawAmounts;
        private Integer cashCouponWithdrawNumbers;
        private Double cashCouponRefundWithdrawAmounts;
        private Integer cashCouponRefundWithdrawNumbers;

        /**
         * Unwithdrawn consume, recharge and their refunds, mirrored by the withdrawn group below.
         * The two groups are filled separately, so moving an item from unwithdrawn to withdrawn
         * means updating both pairs.
         */
        private Double consumeUnWithdrawAmounts;
        private Integer consumeUnWithdrawNumbers;
        private Double rechargeUnWithdrawAmounts;
        private Integer rechargeUnWithdrawNumbers;
        private Double consumeRefundUnWithdrawAmounts;
        private Integer consumeRefundUnWithdrawNumbers;
        private Double rechargeRefundUnWithdrawAmounts;
        private Integer rechargeRefundUnWithdrawNumbers;

        /**
         * Adding Double amounts in binary floating point leaves small residues; for example, 0.1 +
         * 0.2 evaluates to 0.30000000000000004. Totals computed from these fields need rounding
         * before display.
         */
        private Double consumeWithdrawAmounts;
        private Integer consumeWithdrawNumbers;
        private Double rechargeWithdrawAmounts;
        private Integer rechargeWithdrawNumbers;
        private Double consumeRefundWithdrawAmounts;
        private Integer consumeRefundWithdrawNumbers;
        private Double rechargeRefundWithdrawAmounts;
        private Integer rechargeRefundWithdrawNumbers;

        public Double getCashCouponUnWithdrawAmounts() {
            return cashCouponUnWithdrawAmounts;
        }

        public void setCashCouponUnWithdrawAmounts(Double cashCouponUnWithdrawAmounts) {
            this.cashCouponUnWithdrawAmounts = cashCouponUnWithdrawAmounts;
        }

        public Integer getCashCouponUnWithdrawNumbers() {
            return cashCouponUnWithdrawNumbers;
        }

        public void setCashCouponUnWithdrawNumbers(Integer cashCouponUnWithdrawNumbers) {
            this.cashCouponUnWithdrawNumbers = cashCouponUnWithdrawNumbers;
        }

        public Double getCashCouponRefundUnWithdrawAmounts() {
            return cashCouponRefundUnWithdrawAmounts;
        }

        public void setCashCouponRefundUnWithdrawAmounts(Double cashCouponRefundUnWithdrawAmounts) {
            this.cashCouponRefundUnWithdrawAmounts = cashCouponRefundUnWithdrawAmounts;
        }

        public Integer getCashCouponRefundUnWithdrawNumbers() {
            return cashCouponRefundUnWithdrawNumbers;
        }

        public void setCashCouponRefundUnWithdrawNumbers(Integer cashCouponRefundUnWithdrawNumbers) {
            this.cashCouponRefundUnWithdrawNumbers = cashCouponRefundUnWithdrawNumbers;
        }

        public Double getCashCouponWithdrawAmounts() {
            return cashCouponWithdrawAmounts;
        }

        public void setCashCouponWithdrawAmounts(Double cashCouponWithdrawAmounts) {
            this.cashCouponWithdrawAmounts = cashCouponWithdrawAmounts;
        }

        public Integer getCashCouponWithdrawNumbers() {
            return cashCouponWithdrawNumbers;
        }

        public void setCashCouponWithdrawNumbers(Integer cashCouponWithdrawNumbers) {
            this.cashCouponWithdrawNumbers = cashCouponWithdrawNumbers;
        }

        public Double getCashCouponRefundWithdrawAmounts() {
            return cashCouponRefundWithdrawAmounts;
        }

        public void setCashCouponRefundWithdrawAmounts(Double cashCouponRefundWithdrawAmounts) {
            this.cashCouponRefundWithdrawAmounts = cashCouponRefundWithdrawAmounts;
        }

        public Integer getCashCouponRefundWithdrawNumbers() {
            return cashCouponRefundWithdrawNumbers;
        }

        public void setCashCouponRefundWithdrawNumbers(Integer cashCouponRefundWithdrawNumbers) {
            this.cashCouponRefundWithdrawNumbers = cashCouponRefundWithdrawNumbers;
        }

        /**
         * Returns the boxed value, which may be null. Assigning it to a double unboxes it and
         * throws NullPointerException when it was never set.
         */
        public Double getUnWithdrawAmounts() {
            return unWithdrawAmounts;
        }

        public void setUnWithdrawAmounts(Double unWithdrawAmounts) {
            this.unWithdrawAmounts = unWithdrawAmounts;
        }

        public Integer getUnWithdrawNumbers() {
            return unWithdrawNumbers;
        }

        public void setUnWithdrawNumbers(Integer unWithdrawNumbers) {
            this.unWithdrawNumbers = unWithdrawNumbers;
        }

        public Double getConsumeUnWithdrawAmounts() {
            return consumeUnWithdrawAmounts;
        }

        public void setConsumeUnWithdrawAmounts(Double consumeUnWithdrawAmounts) {
            this.consumeUnWithdrawAmounts = consumeUnWithdrawAmounts;
        }

        public Integer getConsumeUnWithdrawNumbers() {
            return consumeUnWithdrawNumbers;
        }

        public void setConsumeUnWithdrawNumbers(Integer consumeUnWithdrawNumbers) {
            this.consumeUnWithdrawNumbers = consumeUnWithdrawNumbers;
        }

        public Double getRechargeUnWithdrawAmounts() {
            return rechargeUnWithdrawAmounts;
        }

        public void setRechargeUnWithdrawAmounts(Double rechargeUnWithdrawAmounts) {
            this.rechargeUnWithdrawAmounts = rechargeUnWithdrawAmounts;
        }

        public Integer getRechargeUnWithdrawNumbers() {
            return rechargeUnWithdrawNumbers;
        }

        public void setRechargeUnWithdrawNumbers(Integer rechargeUnWithdrawNumbers) {
            this.rechargeUnWithdrawNumbers = rechargeUnWithdrawNumbers;
        }

        public Double getConsumeRefundUnWithdrawAmounts() {
            return consumeRefundUnWithdrawAmounts;
        }

        public void setConsumeRefundUnWithdrawAmounts(Double consumeRefundUnWithdrawAmounts) {
            this.consumeRefundUnWithdrawAmounts = consumeRefundUnWithdrawAmounts;
        }

        public Integer getConsumeRefundUnWithdrawNumbers() {
            return consumeRefundUnWithdrawNumbers;
        }

        public void setConsumeRefundUnWithdrawNumbers(Integer consumeRefundUnWithdrawNumbers) {
            this.consumeRefundUnWithdrawNumbers = consumeRefundUnWithdrawNumbers;
        }

        public Double getRechargeRefundUnWithdrawAmounts() {
            return rechargeRefundUnWithdrawAmounts;
        }

        public void setRechargeRefundUnWithdrawAmounts(Double rechargeRefundUnWithdrawAmounts) {
            this.rechargeRefundUnWithdrawAmounts = rechargeRefundUnWithdrawAmounts;
        }

        public Integer getRechargeRefundUnWithdrawNumbers() {
            return rechargeRefundUnWithdrawNumbers;
        }

        public void setRechargeRefundUnWithdrawNumbers(Integer rechargeRefundUnWithdrawNumbers) {
            this.rechargeRefundUnWithdrawNumbers = rechargeRefundUnWithdrawNumbers;
        }

        /**
         * The withdrawn total and the unwithdrawn total are independent fields. Their sum is not
         * stored anywhere in this class.
         */
        public Double getWithdrawAmounts() {
            return withdrawAmounts;
        }

        public void setWithdrawAmounts(Double withdrawAmounts) {
            this.withdrawAmounts = withdrawAmounts;
        }

        public Integer getWithdrawNumbers() {
            return withdrawNumbers;
        }

        public void setWithdrawNumbers(Integer withdrawNumbers) {
            this.withdrawNumbers = withdrawNumbers;
        }

        public Double getConsumeWithdrawAmounts() {
            return consumeWithdrawAmounts;
        }

        public void setConsumeWithdrawAmounts(Double consumeWithdrawAmounts) {
            this.consumeWithdrawAmounts = consumeWithdrawAmounts;
        }

        public Integer getConsumeWithdrawNumbers() {
            return consumeWithdrawNumbers;
        }

        public void setConsumeWithdrawNumbers(Integer consumeWithdrawNumbers) {
            this.consumeWithdrawNumbers = consumeWithdrawNumbers;
        }

        public Double getRechargeWithdrawAmounts() {
            return rechargeWithdrawAmounts;
        }

        public void setRechargeWithdrawAmounts(Double rechargeWithdrawAmounts) {
            this.rechargeWithdrawAmounts = rechargeWithdrawAmounts;
        }

        public Integer getRechargeWithdrawNumbers() {
            return rechargeWithdrawNumbers;
        }

        public void setRechargeWithdrawNumbers(Integer rechargeWithdrawNumbers) {
            this.rechargeWithdrawNumbers = rechargeWithdrawNumbers;
        }

        public Double getConsumeRefundWithdrawAmounts() {
            return consumeRefundWithdrawAmounts;
        }

        public void setConsumeRefundWithdrawAmounts(Double consumeRefundWithdrawAmounts) {
            this.consumeRefundWithdrawAmounts = consumeRefundWithdrawAmounts;
        }

        public Integer getConsumeRefundWithdrawNumbers() {
            return consumeRefundWithdrawNumbers;
        }

        public void setConsumeRefundWithdrawNumbers(Integer consumeRefundWithdrawNumbers) {
            this.consumeRefundWithdrawNumbers = consumeRefundWithdrawNumbers;
        }

        public Double getRechargeRefundWithdrawAmounts() {
            return rechargeRefundWithdrawAmounts;
        }

        public void setRechargeRefundWithdrawAmounts(Double rechargeRefundWithdrawAmounts) {
            this.rechargeRefundWithdrawAmounts = rechargeRefundWithdrawAmounts;
        }

        /**
         * Last of the fourteen pairs. Like every getter in this class, it returns the stored
         * reference or null, never defaulting to zero.
         */
        public Integer getRechargeRefundWithdrawNumbers() {
            return rechargeRefundWithdrawNumbers;
        }

        public void setRechargeRefundWithdrawNumbers(Integer rechargeRefundWithdrawNumbers) {
            this.rechargeRefundWithdrawNumbers = rechargeRefundWithdrawNumbers;
        }
    }
}
