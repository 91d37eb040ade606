/*
 * Decides where the app goes after the splash screen. onCreate configures the RevenueCat purchases
 * SDK and calls initSession, which saves a device UUID if none is stored and signs in anonymously
 * when there is no Firebase user. checkAppVersion then reads a version document from Firestore. If
 * AppUtils.isVersionNewer reports the build as outdated, the version screen opens. Otherwise
 * checkPurchases looks for an active RevenueCat entitlement and, if there is none, queryVipStatus
 * reads a Firestore record keyed by the device UUID. Most steps start from the previous step's
 * completion callback, and the VIP flags are written to AccessService before the main screen
 * opens.
 */
package com.dorrovel.supertips2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.SplashBinding;
import app.model.VipSubscription;
import app.ui.util.AppUtils;

import com.google.android.gms.tasks.Task;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dorrovel.supertips2.R;
import com.dorrovel.supertips2.service.AccessService;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;

import java.util.Map;
import java.util.UUID;

public class SplashScreenActivity extends AppCompatActivity {

    SplashBinding binding;

    /**
     * Holds the VIP flags, saved subscription and device UUID. It is created in onCreate before
     * initSession, and every later step reads or writes it.
     */
    private AccessService vipPrefs;
    public FirebaseAuth auth;

    /**
     * With no current user the version check waits for the sign-in callback. An existing user goes
     * straight to checkAppVersion.
     */
    private void ensureAuthenticated() {
        auth = FirebaseAuth.getInstance();
        if (auth.getCurrentUser() == null) {
            auth.signInAnonymously().addOnCompleteListener(this, this::onAnonymousSignIn);
        } else {
            checkAppVersion();
        }
    }

    private void storeDeviceUuid() {
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // nameUUIDFromBytes builds a name-based UUID, so the same ANDROID_ID always gives the same
        // UUID. That value becomes the document ID used by queryVipStatus.
        UUID uuid = UUID.nameUUIDFromBytes(androidId.getBytes());
        vipPrefs.setUuid(uuid.toString());
    }

    private void fetchPushToken() {
        // The listener only calls isSuccessful, so no token is kept here.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(Task::isSuccessful);
    }

    private void initSession() {
        fetchPushToken();
        // Runs only when no UUID is saved, so an existing value is never replaced.
        if (getSavedDeviceId() == null) {
            storeDeviceUuid();
        }

        ensureAuthenticated();
    }

    private void openMainScreen() {
        Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
        startActivity(intent);
    }

    private void openVersionScreen() {
        Intent intent = new Intent(SplashScreenActivity.this, VersionActivity.class);
        startActivity(intent);
    }

    private void onAnonymousSignIn(Task task) {
        if (!task.isSuccessful()) {
            // A failed sign-in clears the VIP flag but still goes on to the version check.
            vipPrefs.setVip(false);
        }
        checkAppVersion();
    }

    private void onVipResult(Task task) {
        // vip stays false on a failed read, a missing document or a document that maps to no
        // subscription. vip and oldPremium always get the same value, and the main screen opens on
        // every outcome.
        Boolean vip = false;
        if (task.isSuccessful()) {
            DocumentSnapshot doc = (DocumentSnapshot) task.getResult();
            if (doc != null) {
                VipSubscription s = doc.toObject(VipSubscription.class);
                if (s != null) {
                    AppUtils.saveSubscription(vipPrefs, s, s.isVip());
                    if (s.isVip()) {
                        vip = true;
                    }
                }
            }
        } else {
            Log.d("TAG", "Error getting documents: ", task.getException());
        }
        vipPrefs.setVip(vip);
        vipPrefs.setOldPremium(vip);
        openMainScreen();
    }

    private void onVersionChecked(Task task) {
        if (task.isSuccessful()) {
            DocumentSnapshot doc = (DocumentSnapshot) task.getResult();
            if (doc != null) {
                Map<String, Object> versionMap = doc.getData();
                // A document with no data, or without the version field, goes on to the
                // purchase check like a missing document.
                if (versionMap == null || versionMap.get(getString(R.string.is_version_current)) == null) {
                    checkPurchases();
                    return;
                }

                // Hard-coded build version, the same string onCreate shows on the splash text, so
                // both must change together.
                String deviceVersion = "1.5.0";
                String serverVersion = versionMap.get(getString(R.string.is_version_current)).toString();

                // Only a true result stops the flow at the version screen. An unsuccessful task or
                // a null document also falls through to checkPurchases below.
                if (AppUtils.isVersionNewer(deviceVersion,serverVersion) ) {
                    //versao atual desatualizada
                    openVersionScreen();
                    return;
                }
            }

        }
         checkPurchases();
    }

    private String getSavedDeviceId() {
        return vipPrefs.getUuid();
    }

    private void queryVipStatus(String deviceId) {

        // The document ID is the saved device UUID, so initSession must have stored one before
        // this runs.
        FirebaseFirestore
                .getInstance()
                .collection(AppUtils.unmaskText(AppUtils.maskText("faturamento")))
                .document(deviceId)
                .get()
                .addOnCompleteListener(this::onVipResult);
    }

    private void checkPurchases() {
        Purchases.getSharedInstance().getPurchaserInfo(new ReceivePurchaserInfoListener() {
            @Override
            public void onReceived(PurchaserInfo purchaserInfo) {

                EntitlementInfo entitlement = purchaserInfo.getEntitlements().get("supertips-over25-pro");
                System.out.println("supertips-over25-pro");
                // An active entitlement sets vip true and oldPremium false. It saves a
                // subscription built from its dates with source "revenue-cat" and skips the
                // Firestore lookup. A null expiration date is passed on as a null expiresAt.
                if (entitlement != null && entitlement.isActive()) {
                    vipPrefs.setVip(true);
                    vipPrefs.setOldPremium(false);

                    Boolean isVip = true;
                    Long expiresAt = null;

                    if (entitlement.getExpirationDate() != null) {
                        expiresAt = entitlement.getExpirationDate().getTime();
                    }

                    VipSubscription sub = AppUtils.createSubscription(
                            entitlement.getLatestPurchaseDate().getTime(),
                            expiresAt,
                            isVip,
                            "revenue-cat"
                    );

                    AppUtils.saveSubscription(vipPrefs, sub, false);
                    openMainScreen();
                } else {
                    // With no active entitlement, or on a RevenueCat error below, VIP status comes
                    // from the Firestore record instead.
                    queryVipStatus(getSavedDeviceId());
                }
            }

            @Override
            public void onError(PurchasesError error) {
                queryVipStatus(getSavedDeviceId());
            }
        });
    }

    private void checkAppVersion() {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();

            // The catch covers exceptions thrown while building the request. A failed read instead
            // reaches onVersionChecked as an unsuccessful task, which also ends in checkPurchases.
            try {
                firestore
                        .collection(getString(R.string.is_version_current))
                        .document(getString(R.string.doc_versonamento))
                        .get()
                        .addOnCompleteListener(this::onVersionChecked);
            } catch (Exception e) {
                checkPurchases();
            }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        vipPrefs = new AccessService(SplashScreenActivity.this);

        binding.content.txtSplashVersion.setText("1.5.0");

        // The API key is decoded from two string resources. configure must run before
        // checkPurchases or StoreActivity use Purchases.getSharedInstance.
        String apiKey = AppUtils.decodeBase64(getString(R.string.code), getString(R.string._1));
        Purchases.configure(this, apiKey);

        initSession();
    }

}
