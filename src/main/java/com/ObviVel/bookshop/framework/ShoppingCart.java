package com.ObviVel.bookshop.framework;

/**
 * The shopper's cart. Members get the discount price on books.
 */
public class ShoppingCart {

    private boolean APTMember = false;

    public boolean getAPTMember() {
        return this.APTMember;
    }

    public void setAPTMember(boolean member) {
        this.APTMember = member;
    }
}
