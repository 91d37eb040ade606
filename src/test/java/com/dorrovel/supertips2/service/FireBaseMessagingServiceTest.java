/*
 * Feeds RECEIVE intents straight to the messaging service's handleIntent, as the platform would
 * deliver a data message, and reads what the shadow NotificationManager recorded. A message with
 * title and message extras must post exactly one notification carrying them; one without them is
 * expected to show the literal words title and message.
 */
package com.dorrovel.supertips2.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Push: a data message, delivered as a device delivers it, posts a notification.
 */
@RunWith(RobolectricTestRunner.class)
public class FireBaseMessagingServiceTest {

    @Test
    public void dataMessagePostsANotificationWithItsTitleAndMessage() {
        Application app = RuntimeEnvironment.getApplication();
        // The init provider runs only when no FirebaseApp exists yet, so the service finds an
        // initialized app either way.
        if (FirebaseApp.getApps(app).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.dorrovel.supertips2.firebaseinitprovider");
        }
        FireBaseMessagingService service = Robolectric.buildService(FireBaseMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("title", "Tips are out").putExtra("message", "Three new picks"));
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Tips are out", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Three new picks", posted.get(0).extras.getString(Notification.EXTRA_TEXT));

        // This message has only an unrelated extra; the first notification in the shadow's list is
        // then expected to carry the fallback texts.
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("other", "x"));
        posted = shadowOf(manager).getAllNotifications();
        assertEquals("title", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("message", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
    }
}
