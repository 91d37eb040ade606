// Stand-in for RevenueCat Purchases, a billing service these machines can't reach: a package of an
// offering, with its store product.
package com.revenuecat.purchases;

import com.android.billingclient.api.SkuDetails;

public class Package {

    private final PackageType packageType;
    private final SkuDetails product;

    Package(PackageType packageType, SkuDetails product) {
        this.packageType = packageType;
        this.product = product;
    }

    public PackageType getPackageType() {
        return packageType;
    }

    public SkuDetails getProduct() {
        return product;
    }
}
