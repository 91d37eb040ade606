// Stand-in for RevenueCat Purchases, a billing service these machines can't reach: the offerings,
// of which there is only the current one.
package com.revenuecat.purchases;

public class Offerings {

    private final Offering current;

    Offerings(Offering current) {
        this.current = current;
    }

    public Offering getCurrent() {
        return current;
    }
}
