/*
 * Both fields are final and set once in the constructor, and there are no setters, so an event
 * cannot change after it is posted.
 */
package com.seldenix.space.zh.bean;

/**
 * EventBus 事件：补货商品加入购物车（商品 id，多个时以逗号分隔；数量）
 */
public class ReplenishAddCartEvent {

    private final String productId;
    private final String amount;

    /**
     * Both values are kept as strings; neither is parsed or checked here.
     */
    public ReplenishAddCartEvent(String productId, String amount) {
        this.productId = productId;
        this.amount = amount;
    }

    public String getProductId() {
        return productId;
    }

    public String getAmount() {
        return amount;
    }
}
