// Stand-in for RevenueCat Purchases, a billing service these machines can't reach: the kinds of
// package the app offers.
package com.revenuecat.purchases;

public enum PackageType {
    WEEKLY,
    MONTHLY
}
