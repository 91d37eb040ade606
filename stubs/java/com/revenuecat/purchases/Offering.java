// Stand-in for RevenueCat Purchases, a billing service these machines can't reach: an offering's
// packages by type.
package com.revenuecat.purchases;

import java.util.Map;

public class Offering {

    private final Map<PackageType, Package> packages;

    Offering(Map<PackageType, Package> packages) {
        this.packages = packages;
    }

    /** The monthly package, or null when the offering has none. */
    public Package getMonthly() {
        return packages.get(PackageType.MONTHLY);
    }

    /** The weekly package, or null when the offering has none. */
    public Package getWeekly() {
        return packages.get(PackageType.WEEKLY);
    }
}
