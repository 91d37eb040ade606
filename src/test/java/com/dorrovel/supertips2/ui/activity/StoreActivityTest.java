/*
 * Exercises the store screen with RevenueCat offerings read from purchases.data: two packages,
 * monthly at $4.99 and weekly at $1.99. setUp loads that data and configures Purchases before each
 * test. The shared AccessService holds the VIP flag and the stored subscription that the screen
 * reads and writes. The tests cover the free state with its terms text and plan buttons, a
 * purchase that never completes, a refusal for an existing VIP, and a paid purchase that stores
 * its dates and opens main.
 */
package com.dorrovel.supertips2.ui.activity;

import static com.dorrovel.supertips2.TestSupport.idle;
import static com.dorrovel.supertips2.TestSupport.nextScreen;
import static com.dorrovel.supertips2.TestSupport.snackbar;
import static com.dorrovel.supertips2.TestSupport.start;
import static com.dorrovel.supertips2.TestSupport.useData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorrovel.supertips2.R;
import com.dorrovel.supertips2.service.AccessService;
import com.revenuecat.purchases.Purchases;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/**
 * The store: account state, terms, plan buttons from the offerings, and purchases.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {

    private AccessService access;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test starts with the same two packages and a newly
        // configured Purchases.
        useData("purchases.data", "{'packages':[" + plan("MONTHLY", "pro_monthly", "$4.99") + ","
                + plan("WEEKLY", "pro_weekly", "$1.99") + "]}");
        Purchases.configure(RuntimeEnvironment.getApplication(), "");
        access = new AccessService(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds one package; the plan buttons show its price string as given, for example $4.99.
     */
    private static String plan(String type, String id, String price) {
        return "{'packageType':'" + type + "','product':{'productId':'" + id + "','type':'subs','price':'" + price
                + "','price_amount_micros':1,'price_currency_code':'USD','title':'Pro','description':'Pro'}}";
    }

    @Test
    public void freeStateTermsPlansAndAnUnpaidPurchase() {
        StoreActivity activity = start(StoreActivity.class);

        assertEquals(activity.getString(R.string.free_account_text), activity.getTitle().toString());
        assertEquals(View.VISIBLE, activity.binding.content.txtInfoFree.getVisibility());
        assertEquals(View.GONE, activity.binding.content.txtInfoPro.getVisibility());
        String quote = activity.getString(R.string.aspas);
        // The terms notice joins five strings with single spaces and wraps the two titles in the
        // aspas string.
        assertEquals(activity.getString(R.string.aviso_assinatura_store_p1) + " " + activity.getString(R.string.aviso_assinatura_store_p2)
                        + " " + quote + activity.getString(R.string.pro_terms) + quote + " " + activity.getString(R.string.and)
                        + " " + quote + activity.getString(R.string.pro_details) + quote + " " + activity.getString(R.string.aviso_assinatura_store_p3),
                activity.binding.content.txtStoreInfoMensagemAviso.getText().toString());
        // Each plan button shows its label, a space, then the price of the package with the
        // matching packageType.
        assertEquals(activity.getString(R.string.comprar_plano_mensal) + " $4.99", activity.binding.content.botaoVipMonth.getText().toString());
        assertEquals(activity.getString(R.string.comprar_plano_semanal) + " $1.99", activity.binding.content.botaoVipWeek.getText().toString());

        // With no entitlement granted the purchase never completes: the button stays disabled
        // showing Loading... and VIP stays off.
        activity.binding.content.botaoVipWeek.performClick();
        idle();
        assertEquals("Loading...", activity.binding.content.botaoVipWeek.getText().toString());
        assertFalse(activity.binding.content.botaoVipWeek.isEnabled());
        assertFalse(access.isVip());
    }

    @Test
    public void vipIsRefused() {
        // An account that is already VIP gets the eh_vip snackbar instead of a purchase.
        access.setVip(true);
        StoreActivity activity = start(StoreActivity.class);

        activity.binding.content.botaoVipMonth.performClick();
        idle();
        assertEquals(activity.getString(R.string.eh_vip), snackbar(activity));
    }

    @Test
    public void paidPurchaseStoresSubscriptionAndOpensMain() {
        StoreActivity activity = start(StoreActivity.class);
        // The entitlement is granted after start and before the click, so the purchase succeeds;
        // its purchase and expiry dates must be stored in milliseconds as buyDate and expireDate.
        Purchases.getSharedInstance().grantEntitlement("supertips-over25-pro", new Date(1765555200000L), new Date(1768233600000L));

        activity.binding.content.botaoVipMonth.performClick();
        idle();
        assertTrue(access.isVip());
        assertTrue(access.getStoredObject().contains("\"buyDate\":1765555200000,\"expireDate\":1768233600000"));
        assertEquals(MainActivity.class.getName(), nextScreen(activity));
    }
}
