// Stand-in for RevenueCat's store product: its store id (sku), type and price.
package com.revenuecat.purchases.models;

import com.revenuecat.purchases.ProductType;

public class StoreProduct {
    private final String sku;
    private final ProductType type;
    private final Price price;

    public StoreProduct(String sku, ProductType type, Price price) {
        this.sku = sku;
        this.type = type;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public ProductType getType() {
        return type;
    }

    public Price getPrice() {
        return price;
    }
}
