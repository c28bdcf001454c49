package com.dradario.inapplibrary;

/**
 * A product sold through the store, known by its SKU. The store fills in what it reports for it:
 * its title, price and trial, and whether the user owns it. Until the store has answered, the price
 * is null and the product counts as not purchased.
 */
public abstract class Product {
    private final String sku;
    private String name;
    private String price;
    private float priceAmount;
    private String currency;
    private boolean trial;
    private boolean purchased;

    protected Product(String sku) {
        this.sku = sku;
    }

    public final String getSku() {
        return sku;
    }

    /**
     * The store's title for the product.
     */
    public final String getName() {
        return name;
    }

    /**
     * The price as the store formats it, e.g. "$4.99".
     */
    public final String getPrice() {
        return price;
    }

    public final float getPriceAmount() {
        return priceAmount;
    }

    /**
     * ISO 4217 code of the price's currency.
     */
    public final String getCurrency() {
        return currency;
    }

    /**
     * True when the store offers a free trial period for this product.
     */
    public final boolean getTrial() {
        return trial;
    }

    public final boolean isPurchased() {
        return purchased;
    }

    /**
     * Called by the store when it has read the product's details.
     */
    public final void setStoreDetails(String name, String price, float priceAmount, String currency, boolean trial) {
        this.name = name;
        this.price = price;
        this.priceAmount = priceAmount;
        this.currency = currency;
        this.trial = trial;
    }

    /**
     * Called by the store with the owned state it reports.
     */
    public final void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }
}
