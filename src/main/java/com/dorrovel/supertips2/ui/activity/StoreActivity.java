/*
 * Sells the VIP subscription through RevenueCat packages and stores the result in AccessService.
 * onCreate calls refreshAccountView, which shows a progress overlay, sets the title from the
 * oldPremium flag and registers a listener for purchaser-info updates. onResume then loads the
 * offerings, and showOfferings binds the monthly and weekly buttons and hides the overlay. A
 * button click passes through canPurchase and purchasePackage. A completed purchase runs
 * applyPurchaserInfo, which saves the VIP state and opens the main screen. The purchaseInProgress
 * flag, set while offerings load, blocks back, up and super.onDestroy.
 */
package com.dorrovel.supertips2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.StoreBinding;
import app.model.VipSubscription;
import app.ui.util.AppUtils;
import app.ui.util.SnackbarHelper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.dorrovel.supertips2.R;
import com.dorrovel.supertips2.service.AccessService;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsListener;

public class StoreActivity extends AppCompatActivity {

    StoreBinding binding;

    private AccessService vipPrefs;

    /**
     * Set in refreshAccountView and cleared only in showOfferings. If getOfferings reports an
     * error, the flag stays set and back and up stay blocked.
     */
    private boolean purchaseInProgress;

    /**
     * Joins the pieces with single spaces in this order: part 1, part 2, the terms label wrapped
     * in the quote string, the "and" word, the details label wrapped in the quote string, then
     * part 3.
     */
    private String getTermsText() {
        String msg1 = getString(R.string.aviso_assinatura_store_p1);
        String msg_parte2 = getString(R.string.aviso_assinatura_store_p2);
        String msg_parte3 = getString(R.string.aviso_assinatura_store_p3);

        String quote = getString(R.string.aspas);
        String str_pro_terms = getString(R.string.pro_terms);
        String str_pro_details = getString(R.string.pro_details);
        String msg_parte4 = getString(R.string.and);

        return msg1 + " " +
                msg_parte2 + " " +
                quote + str_pro_terms + quote + " " +
                msg_parte4 + " " +
                quote + str_pro_details + quote + " " +
                msg_parte3;
    }

    /**
     * Purchasing is allowed only when neither flag is true, so a VIP granted through the Firestore
     * record also blocks a store purchase.
     */
    private boolean canPurchase() {
        boolean vip = AppUtils.isTrue(vipPrefs.isVip());
        return !vip && !AppUtils.isTrue(vipPrefs.isOldPremium());
    }

    /**
     * keepStore is true for updates pushed by the listener, so the store stays open. It is false
     * after a completed purchase, which moves to the main screen. An inactive or missing
     * entitlement changes no flags.
     */
    private void applyPurchaserInfo(PurchaserInfo purchaserInfo, boolean keepStore) {
        EntitlementInfo entitlement = purchaserInfo.getEntitlements().get("supertips-over25-pro");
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
            if (!keepStore) {
                openMainScreen();
            }
        }
    }

    private void refreshAccountView() {
        purchaseInProgress = true;
        binding.progressOverlay.root.setVisibility(View.VISIBLE);
        binding.content.txtStoreInfoMensagemAviso.setText(getTermsText());

        // Only oldPremium shows the pro text. Every other case, including a RevenueCat VIP whose
        // oldPremium was set to false, shows the free layout.
        if (AppUtils.isTrue(vipPrefs.isOldPremium())) {
            setTitle(getString(R.string.pro_account_text));
            binding.content.txtInfoPro.setVisibility(View.VISIBLE);
            binding.content.txtInfoFree.setVisibility(View.GONE);
        } else {
            setTitle(getString(R.string.free_account_text));
            binding.content.txtInfoPro.setVisibility(View.GONE);
            binding.content.txtInfoFree.setVisibility(View.VISIBLE);
            binding.content.txtAccountInfo.setText(getString(R.string.free_account_text));
        }

        Purchases.getSharedInstance().setUpdatedPurchaserInfoListener(purchaserInfo -> onPurchaserInfoUpdated(purchaserInfo));
    }

    private void openMainScreen() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    private void onPurchaserInfoUpdated(PurchaserInfo purchaserInfo) {
        applyPurchaserInfo(purchaserInfo, true);
    }

    private void onPackageClicked(Package pkg, Button button, View view) {
        purchasePackage(pkg, button);
    }

    private void purchasePackage(Package pkg, Button button) {
        if (canPurchase()) {
            setButtonLoading(button, true);
            // The button stays disabled with loading text until onCompleted restores it. The error
            // path only logs failures the user did not cancel.
            Purchases.getSharedInstance().purchasePackage(this, pkg, new MakePurchaseListener() {
                @Override
                public void onCompleted(Purchase purchase, PurchaserInfo purchaserInfo) {
                    setButtonLoading(button, false);
                    applyPurchaserInfo(purchaserInfo, false);
                }

                @Override
                public void onError(PurchasesError error, boolean userCancelled) {
                    if (!userCancelled) {
                        Log.e("Purchases Sample", error.getMessage());
                    }
                }
            });
        } else {
            SnackbarHelper.show(findViewById(android.R.id.content), this, getString(R.string.eh_vip));
        }
    }

    private void bindPackageButton(Package pkg, Button button) {
        if (pkg != null) {
            SkuDetails product = pkg.getProduct();
            String packageType = "";
            // Any package type other than weekly, compared case-insensitively, gets the monthly
            // label.
            if (pkg.getPackageType().name().equalsIgnoreCase("weekly")) {
                packageType = getString(R.string.comprar_plano_semanal);
            } else {
                packageType = getString(R.string.comprar_plano_mensal);
            }
            // The label is stored in the tag because setButtonLoading restores the text from it,
            // so the tag must be set before that call. For example, a weekly package priced 1.99
            // gets the weekly label, a space and "1.99".
            button
                    .setTag(packageType + " " + product.getPrice());

            setButtonLoading(button, false);
            button.setOnClickListener(v -> onPackageClicked(pkg, button, v));
        } else {
            Log.e("Purchases Sample", "Error loading package");
        }
    }

    private void setButtonLoading(Button button, boolean isLoading) {
        // The tag is cast to String, so a button leaving the loading state here needs a String tag
        // from bindPackageButton.
        button.setText(isLoading ? "Loading..." : (String) button.getTag());
        button.setEnabled(!isLoading);
    }

    private void showOfferings(Offerings offerings) {
        // A null Offerings keeps both buttons disabled. In both branches the overlay is hidden and
        // the flag cleared below.
        if (offerings == null) {
            binding.content.botaoVipMonth.setText("Loading...");
            binding.content.botaoVipMonth.setEnabled(false);
            binding.content.botaoVipWeek.setText("Loading...");
            binding.content.botaoVipWeek.setEnabled(false);
        } else {
            Offering current = offerings.getCurrent();
            if (current != null) {
                bindPackageButton(current.getMonthly(), binding.content.botaoVipMonth);
                bindPackageButton(current.getWeekly(), binding.content.botaoVipWeek);
            } else {
                Log.e("Purchases Sample", "Error loading current offering");
            }
        }
        purchaseInProgress = false;
        binding.progressOverlay.root.setVisibility(View.GONE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        if (!purchaseInProgress) {
            finish();
        }
        // Returns true even while blocked, so the up press is consumed without leaving the screen.
        return true;
    }

    @Override
    public void onBackPressed() {
        if (!purchaseInProgress) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Shows the up arrow, which is handled by onSupportNavigateUp().
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        vipPrefs = new AccessService(StoreActivity.this);

        refreshAccountView();
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy() is skipped while the store is still loading
        if (!purchaseInProgress) {
            super.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsListener() {
            @Override
            public void onReceived(Offerings offerings) {
                showOfferings(offerings);
            }

            @Override
            public void onError(PurchasesError error) {
                Log.e("Purchases Sample", error.getMessage());
            }
        });
    }

}
