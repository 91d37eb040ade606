package com.dorrovel.supertips2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, with Robolectric as its host: does the host's part and prints the screen the app
 * settles on. Run it as the README says (mvn test -Dtest=Launch -Dfirestore.data=... -Dpurchases.data=...).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // What Android does when the process starts, and what a device always has.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.dorrovel.supertips2.firebaseinitprovider");
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1d2c3b4a596877");

        // Starts from the launcher intent, as tapping the app's icon does.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // Each activity that the app starts is created in turn, until none is started.
        while (intent != null && intent.getComponent() != null) {
            // The intent names a class, and asSubclass throws if that class is not an Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Runs what the activity posted, so any screen it starts is recorded before the check.
            shadowOf(Looper.getMainLooper()).idle();
            // Each started intent is handed out once, and a null one ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.println("Title: " + activity.getTitle());
        for (String text : TestSupport.screenTexts(activity)) {
            System.out.println("  " + text);
        }
    }
}
