/*
 * Drives AccountActivity through a free and a VIP account set up in a shared AccessService, then
 * checks the shown texts and where each button leads. setUp configures the purchases library and
 * gives the device the id the screen must show. Starts and clicks go through TestSupport, which
 * runs the main looper so results and started screens are visible to the asserts.
 */
package com.dorrovel.supertips2.ui.activity;

import static com.dorrovel.supertips2.TestSupport.idle;
import static com.dorrovel.supertips2.TestSupport.nextScreen;
import static com.dorrovel.supertips2.TestSupport.snackbar;
import static com.dorrovel.supertips2.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.ui.util.AppUtils;

import com.dorrovel.supertips2.R;
import com.dorrovel.supertips2.service.AccessService;
import com.revenuecat.purchases.Purchases;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

/**
 * The account screen: device id, plan and dates, and its restore, store and manage buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    private AccessService access;

    @Before
    public void setUp() {
        Purchases.configure(RuntimeEnvironment.getApplication(), "");
        access = new AccessService(RuntimeEnvironment.getApplication());
        // AccessService is built on the same application as the activity, so the activity is
        // expected to read this id and the VIP flags set below.
        access.setUuid("device-42");
    }

    @Test
    public void freeAccountRestoresStoreAndManage() {
        AccountActivity activity = start(AccountActivity.class);

        assertEquals("device-42", activity.binding.content.txtAccountInfoUuid.getText().toString());
        assertEquals(activity.getString(R.string.info_free_txt), activity.binding.content.txtAccountInfoPro.getText().toString());
        assertEquals("-", activity.binding.content.txtAccountInfoBuyDate.getText().toString());
        assertEquals("-", activity.binding.content.txtAccountInfoExpireDate.getText().toString());
        assertEquals(View.GONE, activity.binding.content.txtAccountInfoMensagemAviso.getVisibility());

        // A free account's restore is expected to lead to MainActivity without granting VIP.
        activity.binding.content.btnRestore.performClick();
        idle();
        assertEquals(MainActivity.class.getName(), nextScreen(activity));
        assertFalse(access.isVip());

        activity.binding.content.btnGetPro.performClick();
        assertEquals(StoreActivity.class.getName(), nextScreen(activity));

        activity.binding.content.btnManageSubscription.performClick();
        // Manage opens the store's subscription page as an ACTION_VIEW intent rather than a screen
        // of the app.
        Intent manage = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, manage.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", manage.getDataString());
    }

    @Test
    public void vipShowsPlanDatesAndRefusesRestore() {
        TimeZone zone = TimeZone.getDefault();
        // UTC pins the shown days: both times are midnight UTC, 31 days apart, and a zone behind
        // UTC would show each on the day before.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            AppUtils.saveSubscription(access, AppUtils.createSubscription(1765555200000L, 1768233600000L, true, "revenue-cat"), false);
            access.setVip(true);
            AccountActivity activity = start(AccountActivity.class);

            assertEquals(activity.getString(R.string.info_pro_txt), activity.binding.content.txtAccountInfoPro.getText().toString());
            assertEquals("12-12-2025", activity.binding.content.txtAccountInfoBuyDate.getText().toString());
            assertEquals("12-01-2026", activity.binding.content.txtAccountInfoExpireDate.getText().toString());
            assertEquals(View.VISIBLE, activity.binding.content.txtAccountInfoMensagemAviso.getVisibility());

            activity.binding.content.btnRestore.performClick();
            idle();
            // A VIP restore stays on this screen and answers with the eh_vip snackbar instead.
            assertEquals(activity.getString(R.string.eh_vip), snackbar(activity));

            // With old premium set, the restarted screen hides the warning message again.
            access.setOldPremium(true);
            activity = start(AccountActivity.class);
            assertEquals(View.GONE, activity.binding.content.txtAccountInfoMensagemAviso.getVisibility());
        } finally {
            // Restores the JVM-wide default zone so it cannot leak into other tests.
            TimeZone.setDefault(zone);
        }
    }
}
