// Stand-in for RevenueCat Purchases, a billing service these machines can't reach: what the user
// is entitled to.
package com.revenuecat.purchases;

public class PurchaserInfo {

    private final EntitlementInfos entitlements;

    PurchaserInfo(EntitlementInfos entitlements) {
        this.entitlements = entitlements;
    }

    public EntitlementInfos getEntitlements() {
        return entitlements;
    }
}
