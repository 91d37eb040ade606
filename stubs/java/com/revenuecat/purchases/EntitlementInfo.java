// Stand-in for RevenueCat Purchases, a billing service these machines can't reach: one
// entitlement. Only a test's grant makes one, so every entitlement here is active.
package com.revenuecat.purchases;

import java.util.Date;

public class EntitlementInfo {

    private final Date latestPurchaseDate;
    private final Date expirationDate;

    EntitlementInfo(Date latestPurchaseDate, Date expirationDate) {
        this.latestPurchaseDate = latestPurchaseDate;
        this.expirationDate = expirationDate;
    }

    /**
     * Always true here; RevenueCat reports an entitlement past its expiration date as inactive.
     */
    public boolean isActive() {
        return true;
    }

    public Date getLatestPurchaseDate() {
        return latestPurchaseDate;
    }

    /** Null for a lifetime entitlement. */
    public Date getExpirationDate() {
        return expirationDate;
    }
}
