// Stand-in for RevenueCat's package: one product as an offering shows it.
package com.revenuecat.purchases;

import com.revenuecat.purchases.models.StoreProduct;

public class Package {
    private final StoreProduct product;

    public Package(StoreProduct product) {
        this.product = product;
    }

    public StoreProduct getProduct() {
        return product;
    }
}
