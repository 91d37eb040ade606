/*
 * Builds one component runtime per test instance and reads the heartbeat and user-agent components
 * back from it. One test moves the Robolectric clock through a day and checks which heartbeat code
 * comes back for two SDK names. The other splits the user-agent string on spaces and compares
 * sets, so the order of the name/version pieces is not checked.
 */
package com.google.firebase.t;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.t.HeartBeatInfo.HeartBeat;
import com.google.firebase.platforminfo.UserAgentPublisher;
import com.google.firebase.w.DefaultUserAgentPublisher;
import com.google.firebase.w.KotlinDetector;
import com.google.firebase.w.LibraryVersionComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

/**
 * The heartbeat and user-agent components, hosted in firebase-components' runtime.
 * Instrumenting its package makes its System.currentTimeMillis follow Robolectric's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.google.firebase.t")
public class HeartBeatTest {

    /**
     * Runnable::run runs any work given to the executor on the calling thread. The three
     * library-version entries become the user-agent pieces, and the fire-android one gets its
     * version from a function that ignores the context and returns "35".
     */
    private final ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
            Component.of(RuntimeEnvironment.getApplication(), Context.class), DefaultHeartBeatInfo.component(), DefaultUserAgentPublisher.component(),
            LibraryVersionComponent.create("fire-core", "20.0.0"), LibraryVersionComponent.create("kotlin", KotlinDetector.detectVersion()),
            LibraryVersionComponent.fromContext("fire-android", context -> "35"));

    @Test
    public void eachHeartBeatIsDueOnceADay() {
        HeartBeatInfo heartBeat = runtime.get(HeartBeatInfo.class);
        // First call: neither the global nor the fire-fcm heartbeat has been sent, so both are
        // due. The immediate repeat finds both just recorded.
        assertEquals(HeartBeat.COMBINED, heartBeat.getHeartBeatCode("fire-fcm"));
        assertEquals(HeartBeat.NONE, heartBeat.getHeartBeatCode("fire-fcm"));

        ShadowSystemClock.advanceBy(Duration.ofHours(12));
        // fire-iid has never been sent, but the global heartbeat went out only 12 hours ago, so
        // only the SDK one is due.
        assertEquals(HeartBeat.SDK, heartBeat.getHeartBeatCode("fire-iid"));

        // Exactly a day after the first: the global one is due, the SDK sent 12 hours ago is not.
        ShadowSystemClock.advanceBy(Duration.ofHours(12));
        assertEquals(HeartBeat.GLOBAL, heartBeat.getHeartBeatCode("fire-iid"));
        // The previous line has just taken the global heartbeat, so fire-fcm, last sent 24 hours
        // ago, gets only SDK.
        assertEquals(HeartBeat.SDK, heartBeat.getHeartBeatCode("fire-fcm"));
    }

    @Test
    public void userAgentListsTheRegisteredLibraries() {
        String userAgent = runtime.get(UserAgentPublisher.class).getUserAgent();
        // The kotlin piece is expected to match kotlin.KotlinVersion.CURRENT from the test
        // classpath.
        assertEquals(new HashSet<>(Arrays.asList("fire-core/20.0.0", "kotlin/" + kotlin.KotlinVersion.CURRENT,
                "fire-android/35")), new HashSet<>(Arrays.asList(userAgent.split(" "))));
    }
}
