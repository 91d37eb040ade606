/*
 * Starts the activity once per button and clicks it through clickAndCatchExit, so a System.exit
 * call is recorded instead of ending the test JVM. After each click the test checks the exit
 * status, the next started intent and that the activity is finishing. The helper installs a
 * SecurityManager only for the span of one click and removes it in finally, so code after the
 * click runs without it.
 */
package com.dorrovel.supertips2.ui.activity;

import static com.dorrovel.supertips2.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

/**
 * The forced-update screen: update opens the store page, and both buttons end the app.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionActivityTest {

    /** Clicks with System.exit refused; returns the exit status asked for, or null. */
    private static Integer clickAndCatchExit(View button) {
        // A one-element array lets the anonymous class write the status, since a captured local
        // must be effectively final.
        Integer[] status = {null};
        System.setSecurityManager(new SecurityManager() {
            // An empty override lets every other permission check pass, including the one for
            // removing this manager in finally.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                // Throwing after recording the code stops System.exit and unwinds out of
                // performClick into the catch below.
                throw new SecurityException("exit");
            }
        });
        try {
            button.performClick();
        } catch (SecurityException expected) {
            // The app asked to end the process.
        } finally {
            System.setSecurityManager(null);
        }
        return status[0];
    }

    @Test
    public void updateOpensTheStorePageAndBothButtonsEndTheApp() {
        VersionActivity activity = start(VersionActivity.class);
        assertEquals(Integer.valueOf(0), clickAndCatchExit(activity.binding.content.txtBtnUpdate));
        // Read after the click, because the click is what starts the store intent.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.dorrovel.supertips2", store.getDataString());
        assertTrue(activity.isFinishing());

        // A fresh activity, since the first one is already finishing.
        activity = start(VersionActivity.class);
        assertEquals(Integer.valueOf(0), clickAndCatchExit(activity.binding.content.txtBtnUpdateLater));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
