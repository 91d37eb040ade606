// Stand-in for RevenueCat Purchases, a billing service these machines can't reach: the user's
// entitlements by identifier.
package com.revenuecat.purchases;

import java.util.Map;

public class EntitlementInfos {

    private final Map<String, EntitlementInfo> all;

    EntitlementInfos(Map<String, EntitlementInfo> all) {
        this.all = all;
    }

    /** The entitlement, or null when the user has none by that identifier. */
    public EntitlementInfo get(String identifier) {
        return all.get(identifier);
    }
}
