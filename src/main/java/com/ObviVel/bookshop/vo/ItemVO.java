package com.ObviVel.bookshop.vo;

/**
 * An item such as a coupon. A negative price is a discount; any other price replaces the price of
 * the line it is attached to.
 */
public class ItemVO extends BaseVO {

    private Double price;

    public Double getPrice() {
        return this.price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
