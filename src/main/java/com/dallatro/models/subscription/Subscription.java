package com.dallatro.models.subscription;

/**
 * A subscription offered on the purchase screen. getProductId() is the Play Billing SKU.
 */
public class Subscription {

    private String productId;
    private String title;
    private String price;
    private String description;

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }
}
