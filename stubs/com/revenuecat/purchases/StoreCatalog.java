// Stand-in for the app store behind RevenueCat (Google Play billing): the product catalog that
// getOfferings answers, and the entitlements each app user bought. It takes no payment: unpaid.
package com.revenuecat.purchases;

import com.revenuecat.purchases.models.Price;
import com.revenuecat.purchases.models.StoreProduct;
import com.revenuecat.purchases.models.StoreTransaction;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

final class StoreCatalog {
    /** One product a line. The first offering named is the current one; packages keep line order. */
    private static final String CATALOG = """
            # offerings                                       product         type   price(micros) currency entitlement
            default                                           paket_kampanya  INAPP     9990000  TRY  -
            default                                           coin_100        INAPP    19990000  TRY  -
            default,coins_level_3                             coin_250        INAPP    44990000  TRY  -
            default,coins_level_3,coins_level_2               coin_500        INAPP    84990000  TRY  -
            default,coins_level_3,coins_level_2,coins_level_1 coin_1000       INAPP   159990000  TRY  -
            coins_level_3,coins_level_2,coins_level_1         coin_2500       INAPP   379990000  TRY  -
            coins_level_2,coins_level_1                       coin_5000       INAPP   699990000  TRY  -
            coins_level_1                                     coin_10000      INAPP  1299990000  TRY  -
            default,coins_level_1,coins_level_2,coins_level_3 month_1         SUBS    149990000  TRY  loop_entitlement
            default,coins_level_1,coins_level_2,coins_level_3 month_3         SUBS    349990000  TRY  loop_entitlement
            default,coins_level_1,coins_level_2,coins_level_3 year_1          SUBS    999990000  TRY  loop_entitlement
            """;

    /** The store takes no payment, so every purchase fails as not paid. Only test code sets it (by reflection). */
    private static boolean paid = false;
    /** App user id -> ids of the entitlements that user bought. */
    private static final Map<String, Set<String>> CUSTOMERS = new HashMap<>();
    private static final Map<String, String> ENTITLEMENT_OF_PRODUCT = new HashMap<>();
    private static final Offerings OFFERINGS = parse();

    static Offerings offerings() {
        return OFFERINGS;
    }

    /** True when the app user is new to the store. */
    static boolean register(String appUserId) {
        return CUSTOMERS.putIfAbsent(appUserId, new TreeSet<>()) == null;
    }

    static CustomerInfo customerInfo(String appUserId) {
        Map<String, EntitlementInfo> entitlements = new HashMap<>();
        for (String id : CUSTOMERS.getOrDefault(appUserId, Set.of())) {
            entitlements.put(id, new EntitlementInfo(true));
        }
        return new CustomerInfo(new EntitlementInfos(entitlements));
    }

    /** Null while unpaid: nothing is charged and nothing is recorded as bought. */
    static StoreTransaction charge(String appUserId, StoreProduct product) {
        if (!paid) {
            return null;
        }
        String entitlement = ENTITLEMENT_OF_PRODUCT.get(product.getSku());
        if (entitlement != null) {
            CUSTOMERS.computeIfAbsent(appUserId, k -> new TreeSet<>()).add(entitlement);
        }
        Random random = new Random();
        String orderId = String.format("GPA.%04d-%04d-%04d-%05d", random.nextInt(10000), random.nextInt(10000),
                random.nextInt(10000), random.nextInt(100000));
        return new StoreTransaction(orderId, UUID.randomUUID().toString());
    }

    private static Offerings parse() {
        Map<String, List<Package>> packages = new LinkedHashMap<>();
        for (String line : CATALOG.split("\n")) {
            String[] f = line.trim().split("\\s+");
            if (f.length < 6 || f[0].startsWith("#")) {
                continue;
            }
            long micros = Long.parseLong(f[3]);
            NumberFormat format = NumberFormat.getCurrencyInstance();
            format.setCurrency(Currency.getInstance(f[4]));
            Price price = new Price(format.format(micros / 1e6), micros, f[4]);
            Package product = new Package(new StoreProduct(f[1], ProductType.valueOf(f[2]), price));
            if (!f[5].equals("-")) {
                ENTITLEMENT_OF_PRODUCT.put(f[1], f[5]);
            }
            for (String offering : f[0].split(",")) {
                packages.computeIfAbsent(offering, k -> new ArrayList<>()).add(product);
            }
        }
        Map<String, Offering> all = new LinkedHashMap<>();
        packages.forEach((id, list) -> all.put(id, new Offering(list)));
        return new Offerings(all.isEmpty() ? null : all.values().iterator().next(), all);
    }
}
