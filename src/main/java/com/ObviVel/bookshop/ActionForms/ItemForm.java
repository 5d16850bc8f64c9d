/*
 * Holds one book's catalogue data as plain bean properties for the pages and cart lines, with no
 * logic of its own. Every property is an object type, so it stays null until set. The tests show a
 * cart line built from it reporting the id as text, and using discountPrice instead of price when
 * the cart's member flag is set.
 */
package com.ObviVel.bookshop.ActionForms;

/**
 * A book as the pages show and sell it, with a list price and a member discount price.
 */
public class ItemForm {

    /**
     * Boxed, so an unset id is null; a cart line reports it as text, so 12 comes back as "12".
     */
    private Integer id;
    private String name;
    private String shortDescription;
    private String fullDescription;
    private Double price;
    /**
     * Per-unit price for members: with the member flag set, three copies at 50.0 list and 40.0
     * here come to 120.0 instead of 150.0.
     */
    private Double discountPrice;
    private String acctId;

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortDescription() {
        return this.shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getFullDescription() {
        return this.fullDescription;
    }

    public void setFullDescription(String fullDescription) {
        this.fullDescription = fullDescription;
    }

    public Double getPrice() {
        return this.price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getDiscountPrice() {
        return this.discountPrice;
    }

    public void setDiscountPrice(Double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getAcctId() {
        return this.acctId;
    }

    public void setAcctId(String acctId) {
        this.acctId = acctId;
    }
}
