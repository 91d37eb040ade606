/*
 * Drives the splash screen's startup flow, which runs on the main looper after onCreate and ends
 * by starting the next screen. Each test sets ANDROID_ID and the server data, creates the activity
 * and idles. It then reads the result through AccessService and nextScreen: stored device id,
 * signed-in user, VIP and old-premium flags, and whether main or the update screen opens. The
 * stored id must be a name-based UUID of the ANDROID_ID and must stay once saved. VIP comes from a
 * billing record under that id in faturamento or from a RevenueCat entitlement, and failed reads
 * leave the user free.
 */
package com.dorrovel.supertips2.ui.activity;

import static com.dorrovel.supertips2.TestSupport.idle;
import static com.dorrovel.supertips2.TestSupport.nextScreen;
import static com.dorrovel.supertips2.TestSupport.useData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.dorrovel.supertips2.service.AccessService;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.provider.FirebaseInitProvider;
import com.revenuecat.purchases.Purchases;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.UUID;

/**
 * The startup gate: device id, sign-in, server version, purchase and billing checks, next screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    private static final String ANDROID_ID = "5f1d2c3b4a596877";
    /**
     * The device id the flow must store: a name-based UUID of the ANDROID_ID bytes, so one
     * ANDROID_ID always gives the same id.
     */
    private static final String ID = UUID.nameUUIDFromBytes(ANDROID_ID.getBytes()).toString();
    private static final String MAIN = MainActivity.class.getName();

    /**
     * Builds the version fragment; the server version sits at version, current, version.
     */
    private static String version(String version) {
        return "'version':{'current':{'version':'" + version + "'}}";
    }

    /** Creates the screen on a device with that ANDROID_ID; its flow runs at the next idle(). */
    private static SplashScreenActivity create(String androidId) {
        Application app = RuntimeEnvironment.getApplication();
        // Firebase is set up through its init provider only when no app exists yet, so repeated
        // creates in one test do not set it up twice.
        if (FirebaseApp.getApps(app).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.dorrovel.supertips2.firebaseinitprovider");
        }
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        // Only create() is driven; the assertions rely on the flow having run by the following
        // idle().
        return Robolectric.buildActivity(SplashScreenActivity.class).create().get();
    }

    private static AccessService access() {
        return new AccessService(RuntimeEnvironment.getApplication());
    }

    @Test
    public void firstStartSignsInKeepsTheDeviceIdAndOpensMain() throws Exception {
        // The sign-in stand-in is a singleton: sign out what an earlier test signed in.
        Field user = FirebaseAuth.class.getDeclaredField("currentUser");
        user.setAccessible(true);
        user.set(FirebaseAuth.getInstance(), null);
        useData("firestore.data", "{" + version("1.5.0") + "}");
        SplashScreenActivity activity = create(ANDROID_ID);
        idle();

        assertEquals("1.5.0", activity.binding.content.txtSplashVersion.getText().toString());
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(ID, access().getUuid());
        assertEquals(MAIN, nextScreen(activity));

        // A different ANDROID_ID on a later start must not replace the id already stored.
        create("0000000000000001");
        idle();
        assertEquals(ID, access().getUuid());
    }

    @Test
    public void aNewerServerVersionOpensTheUpdateScreen() throws Exception {
        // A server version of 1.6.0 opens VersionActivity, while 1.5.0 in the other tests goes to
        // main.
        useData("firestore.data", "{" + version("1.6.0") + "}");
        SplashScreenActivity activity = create(ANDROID_ID);
        idle();
        assertEquals(VersionActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void unpaidTheBillingRecordDecidesVip() throws Exception {
        // The billing record sits under the derived id; vip true with buy and expiry dates must
        // set both VIP and old premium, and the stored object must keep the expiry millis.
        useData("firestore.data", "{" + version("1.5.0") + ",'faturamento':{'" + ID
                + "':{'vip':true,'buyDate':1700000000000,'expireDate':1800000000000}}}");
        SplashScreenActivity activity = create(ANDROID_ID);
        idle();
        assertTrue(access().isVip());
        assertTrue(access().isOldPremium());
        assertTrue(access().getStoredObject().contains("1800000000000"));
        assertEquals(MAIN, nextScreen(activity));

        // Without a billing record the same device loses both VIP and old premium.
        useData("firestore.data", "{" + version("1.5.0") + "}");
        activity = create(ANDROID_ID);
        idle();
        assertFalse(access().isVip());
        assertFalse(access().isOldPremium());
        assertEquals(MAIN, nextScreen(activity));

        // A missing version document, or one without the version field, goes on to main.
        useData("firestore.data", "{}");
        activity = create(ANDROID_ID);
        idle();
        assertEquals(MAIN, nextScreen(activity));
        useData("firestore.data", "{'version':{'current':{'build':'1.6.0'}}}");
        activity = create(ANDROID_ID);
        idle();
        assertEquals(MAIN, nextScreen(activity));

        // Failed reads go on to the main screen as a free user.
        access().setVip(true);
        System.setProperty("firestore.data", "/nonexistent/firestore.json");
        activity = create(ANDROID_ID);
        idle();
        assertFalse(access().isVip());
        assertEquals(MAIN, nextScreen(activity));
    }

    @Test
    public void aGrantedEntitlementMarksVipButNotOldPremium() throws Exception {
        // The billing record here has vip true but no dates, and the result must still not be old
        // premium; the stored object names revenue-cat as the source.
        useData("firestore.data", "{" + version("1.5.0") + ",'faturamento':{'" + ID + "':{'vip':true}}}");
        SplashScreenActivity activity = create(ANDROID_ID);
        // onCreate configured a fresh unpaid instance; the purchase check runs only at idle().
        Purchases.getSharedInstance().grantEntitlement("supertips-over25-pro", new Date(1700000000000L), null);
        idle();
        assertTrue(access().isVip());
        assertFalse(access().isOldPremium());
        assertTrue(access().getStoredObject().contains("revenue-cat"));
        assertEquals(MAIN, nextScreen(activity));
    }
}
