// Stand-in for RevenueCat Purchases, a billing service these machines can't reach: it answers
// unpaid (no active entitlement; a purchase ends in an error that is not a cancellation) unless a
// test grants an entitlement. The offerings come from a JSON file named by the system property
// purchases.data: {"packages": [{"packageType": "MONTHLY", "product": {SkuDetails JSON}}]}.
// Every answer is posted to the main thread, as the service answers there.
package com.revenuecat.purchases;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsListener;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;
import com.revenuecat.purchases.interfaces.UpdatedPurchaserInfoListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Purchases {

    private static Purchases sharedInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, EntitlementInfo> entitlements = new HashMap<>();
    private UpdatedPurchaserInfoListener updatedPurchaserInfoListener;

    /** Makes a fresh shared instance, so a new start is unpaid again. */
    public static Purchases configure(Context context, String apiKey) {
        sharedInstance = new Purchases();
        return sharedInstance;
    }

    public static Purchases getSharedInstance() {
        return sharedInstance;
    }

    /**
     * There only for tests: makes the entitlement active, as if it had been bought. Nothing in the
     * app, its start or a setting calls it.
     */
    public void grantEntitlement(String identifier, Date latestPurchaseDate, Date expirationDate) {
        entitlements.put(identifier, new EntitlementInfo(latestPurchaseDate, expirationDate));
    }

    public void getPurchaserInfo(ReceivePurchaserInfoListener listener) {
        PurchaserInfo info = purchaserInfo();
        mainHandler.post(() -> listener.onReceived(info));
    }

    public void restorePurchases(ReceivePurchaserInfoListener listener) {
        getPurchaserInfo(listener);
    }

    /** The listener hears the current info once now, and again after each purchase. */
    public void setUpdatedPurchaserInfoListener(UpdatedPurchaserInfoListener listener) {
        updatedPurchaserInfoListener = listener;
        PurchaserInfo info = purchaserInfo();
        mainHandler.post(() -> listener.onReceived(info));
    }

    public void getOfferings(ReceiveOfferingsListener listener) {
        String path = System.getProperty("purchases.data");
        if (path == null) {
            mainHandler.post(() -> listener.onError(new PurchasesError("No offerings: purchases.data is not set")));
            return;
        }
        Map<PackageType, Package> packages = new HashMap<>();
        try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            for (JsonElement element : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("packages")) {
                JsonObject pkg = element.getAsJsonObject();
                PackageType type = PackageType.valueOf(pkg.get("packageType").getAsString());
                packages.put(type, new Package(type, new SkuDetails(pkg.get("product").toString())));
            }
        } catch (Exception e) {
            mainHandler.post(() -> listener.onError(new PurchasesError("Offerings could not be read: " + e)));
            return;
        }
        Offerings offerings = new Offerings(new Offering(packages));
        mainHandler.post(() -> listener.onReceived(offerings));
    }

    /**
     * Without a granted entitlement the purchase fails (not a cancellation). With one, it completes
     * with a purchase of the package's product, and the updated-info listener hears of it.
     */
    public void purchasePackage(Activity activity, Package packageToPurchase, MakePurchaseListener listener) {
        if (entitlements.isEmpty()) {
            mainHandler.post(() -> listener.onError(new PurchasesError("The billing service is not available"), false));
            return;
        }
        Purchase purchase;
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA." + UUID.randomUUID())
                    .put("packageName", activity.getPackageName())
                    .put("productId", packageToPurchase.getProduct().getSku())
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", UUID.randomUUID().toString())
                    .put("acknowledged", true)
                    .put("autoRenewing", true);
            purchase = new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // A purchase adds no entitlement here, so this info holds only granted ones, unlike the
        // service.
        PurchaserInfo info = purchaserInfo();
        mainHandler.post(() -> {
            listener.onCompleted(purchase, info);
            if (updatedPurchaserInfoListener != null) {
                updatedPurchaserInfoListener.onReceived(info);
            }
        });
    }

    private PurchaserInfo purchaserInfo() {
        return new PurchaserInfo(new EntitlementInfos(new HashMap<>(entitlements)));
    }
}
