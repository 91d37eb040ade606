/*
 * Shows the user's subscription state and offers buying, restoring and managing it. refreshView
 * runs from both onCreate and onResume; it binds the buttons and fills the fields from
 * AccessService. With neither the VIP flag nor the old premium flag set, it shows free info;
 * otherwise it parses the stored object as VipSubscription JSON and shows its dates. The restore
 * button calls RevenueCat restorePurchases, and the result updates the VIP flag and the stored
 * subscription, then opens MainActivity. The preferences field must be set in onCreate before
 * refreshView reads it.
 */
package com.dorrovel.supertips2.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.AccountBinding;
import app.model.VipSubscription;
import app.ui.util.AppUtils;
import app.ui.util.SnackbarHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrovel.supertips2.R;
import com.dorrovel.supertips2.service.AccessService;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener;

public class AccountActivity extends AppCompatActivity {

    private AccessService preferences;
    AccountBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        preferences = new AccessService(this);

        refreshView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshView();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    //region Private business methods
    private boolean hasNoSubscription() {
        boolean isOldPremium = AppUtils.isTrue(preferences.isOldPremium());
        boolean isPro = AppUtils.isTrue(preferences.isVip());
        // Worked case: old premium true and VIP false gives hasSubscription true, so the method
        // returns false and the screen goes on to parse the stored subscription.
        boolean hasSubscription = isOldPremium || isPro;

        return !hasSubscription;
    }

    private void applyPurchaseInfo(PurchaserInfo purchaserInfo) {
        // Only the entitlement with this exact identifier counts. A missing or inactive one clears
        // the VIP flag.
        EntitlementInfo proEntitlement = purchaserInfo.getEntitlements().get("supertips-over25-pro");

        if (proEntitlement != null && proEntitlement.isActive()) {
            preferences.setVip(true);
            // An entitlement with no expiration date passes null as the expiry. The saved record
            // is tagged with the source "revenue-cat".
            VipSubscription subscription = AppUtils.createSubscription(
                    proEntitlement.getLatestPurchaseDate().getTime(),
                    proEntitlement.getExpirationDate() != null ? proEntitlement.getExpirationDate().getTime() : null,
                    true,
                    "revenue-cat");
            AppUtils.saveSubscription(preferences, subscription, false);
        } else {
            preferences.setVip(false);
        }

        // MainActivity opens after every received restore result, whether or not the entitlement
        // was active.
        openMainActivity();
    }

    private void openMainActivity() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        startActivity(mainIntent);
    }
    //endregion

    //region View helpers
    private void refreshView() {
        binding.content.txtAccountInfoUuid.setText(getStoredUuid());
        // Each refresh reassigns the listeners, replacing the previous ones, so repeated onResume
        // calls do not stack handlers. btnRestore goes through startPurchase, which runs a restore
        // rather than a new purchase.
        binding.content.btnGetPro.setOnClickListener(this::onStoreClick);
        binding.content.btnRestore.setOnClickListener(this::onPurchaseClick);
        binding.content.btnManageSubscription.setOnClickListener(this::onManageClick);
        loadAccountFromPrefs();
    }

    private void onStoreClick(View v) {
        openStore();
    }

    private void onPurchaseClick(View v) {
        startPurchase();
    }

    private void onManageClick(View v) {
        openSubscriptionManagement();
    }

    private String getStoredUuid() {
        return preferences.getUuid();
    }

    private void loadAccountFromPrefs() {
        if (hasNoSubscription()) {
            showFreeInfo();
            return;
        }

        try {
            Gson gson = new Gson();
            // Gson returns null for a null stored string, and showSubscriptionInfo treats that as
            // free. Malformed JSON throws and falls to the catch below, which also shows free
            // info.
            VipSubscription subscription = gson.fromJson(
                    preferences.getStoredObject(),
                    new TypeToken<VipSubscription>() {
                    }.getType());
            showSubscriptionInfo(subscription);
        } catch (Exception e) {
            showFreeInfo();
        }
    }

    private void showSubscriptionInfo(VipSubscription subscription) {
        boolean isPro = subscription != null && AppUtils.isTrue(subscription.isVip());

        if (!isPro) {
            showFreeInfo();
            return;
        }

        binding.content.txtAccountInfoPro.setText(R.string.info_pro_txt);

        // Both the buy and the expiry timestamps go through AppUtils.toUnixSeconds before
        // formatting, so the two fields use the same conversion.
        String formattedDate = AppUtils.formatDateFromTimestamp(AppUtils.toUnixSeconds(subscription.getBuyDate()));
        String formattedExpDate = AppUtils.formatDateFromTimestamp(AppUtils.toUnixSeconds(subscription.getExpireDate()));

        binding.content.txtAccountInfoBuyDate.setText(formattedDate);
        binding.content.txtAccountInfoExpireDate.setText(formattedExpDate);

        // The warning message is shown only for a VIP subscription while the old premium flag is
        // not set.
        if (AppUtils.isTrue(preferences.isOldPremium())) {
            binding.content.txtAccountInfoMensagemAviso.setVisibility(View.GONE);
        } else {
            binding.content.txtAccountInfoMensagemAviso.setVisibility(View.VISIBLE);
        }
    }

    private void showFreeInfo() {
        binding.content.txtAccountInfoMensagemAviso.setVisibility(View.GONE);
        binding.content.txtAccountInfoPro.setText(R.string.info_free_txt);
        binding.content.txtAccountInfoBuyDate.setText("-");
        binding.content.txtAccountInfoExpireDate.setText("-");
    }
    //endregion

    //region Button state helper
    private void setButtonLoading(Button button, boolean isLoading) {
        String loadingText = "Loading...";
        // The button's original label must already be stored as its tag. Leaving the loading state
        // puts that tag text back on the button.
        String originalText = (String) button.getTag();

        button.setText(isLoading ? loadingText : originalText);
        button.setEnabled(!isLoading);
    }
    //endregion

    public void openStore() {
        startActivity(new Intent(getApplicationContext(), StoreActivity.class));
    }

    public void openSubscriptionManagement() {
        startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions")));
    }

    public void startPurchase() {
        // A restore starts only when neither flag is set. Existing subscribers get a snackbar
        // instead.
        if (hasNoSubscription()) {
            setButtonLoading(binding.content.btnRestore, true);
            requestPurchaserInfo();
        } else {
            SnackbarHelper.show(findViewById(android.R.id.content), this, getString(R.string.eh_vip));
        }
    }

    private void requestPurchaserInfo() {
        Purchases.getSharedInstance().restorePurchases(new ReceivePurchaserInfoListener() {
            @Override
            public void onReceived(PurchaserInfo purchaserInfo) {
                // Clears the loading state set in startPurchase before applying the result.
                setButtonLoading(binding.content.btnRestore, false);
                applyPurchaseInfo(purchaserInfo);
            }

            @Override
            public void onError(PurchasesError error) {
                Log.e("Purchases Sample", error.getMessage());
            }
        });
    }
}
