// Stand-in for RevenueCat Purchases, a billing service these machines can't reach: hears the
// purchaser info whenever it changes.
package com.revenuecat.purchases.interfaces;

import com.revenuecat.purchases.PurchaserInfo;

public interface UpdatedPurchaserInfoListener {
    void onReceived(PurchaserInfo purchaserInfo);
}
