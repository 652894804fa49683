package com.oblatro.loop.utils;

import com.oblatro.loop.models.PaymentPackageItem;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Package;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Loads the store objects that the backend names.
 */
public class Load {

    /**
     * The RevenueCat packages that the backend's package items name, in the items' order: each
     * item's package (by its store product id) in the offering it names. Items naming an offering
     * or a package that the store does not have are left out.
     */
    public static ArrayList<Package> product(List<PaymentPackageItem> items, Map<String, Offering> all) {
        ArrayList<Package> packages = new ArrayList<>();
        for (PaymentPackageItem item : items) {
            Offering offering = all.get(item.getOfferingIdentifier());
            if (offering == null) {
                continue;
            }
            for (Package pack : offering.getAvailablePackages()) {
                if (pack.getProduct().getSku().equals(item.getPackageIdentifier())) {
                    packages.add(pack);
                    break;
                }
            }
        }
        return packages;
    }
}
