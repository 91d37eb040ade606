// Stand-in for RevenueCat Purchases, a billing service these machines can't reach: an error it
// answers with.
package com.revenuecat.purchases;

public class PurchasesError {

    private final String message;

    PurchasesError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
