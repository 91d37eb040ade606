/*
 * Checks AppUtils helpers under Robolectric, mostly as pairs of input and expected output; the
 * time checks switch the JVM's default zone and put it back afterwards.
 */
package app.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

/**
 * The version comparison, date and time formats, masked text and network check the screens rely on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void versionComparison() {
        assertTrue(AppUtils.isVersionNewer("1.9", "2.0"));
        assertFalse(AppUtils.isVersionNewer("2.0", "1.9"));
        assertTrue(AppUtils.isVersionNewer("1.2", "1.3"));
        assertFalse(AppUtils.isVersionNewer("1.2", "1.2"));
        assertFalse(AppUtils.isVersionNewer("1.3", "1.2"));
        // 1.10 beats 1.9, so the parts compare as numbers, not as text.
        assertTrue(AppUtils.isVersionNewer("1.9", "1.10"));
    }

    @Test
    public void datesAndTimes() {
        assertEquals("10/12", AppUtils.toDayMonth("20261210"));
        // Input that is not a yyyyMMdd date gives an empty string from toDayMonth but comes back
        // unchanged from toDisplayDate.
        assertEquals("", AppUtils.toDayMonth("soon"));
        assertEquals("10/12/2026", AppUtils.toDisplayDate(AppUtils.formatDateYmd("20261210")));
        assertEquals("soon", AppUtils.toDisplayDate("soon"));
        // Milliseconds are cut down to whole seconds, not rounded: the 999 ms are dropped.
        assertEquals("1700000000", AppUtils.toUnixSeconds(1700000000999L));

        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
        try {
            // 79200 seconds is 22:00 UTC on the epoch's first day, which at GMT+2 is midnight of
            // the next day; the UTC formatter ignores the default zone.
            assertEquals("02-01-1970", AppUtils.formatDateFromTimestamp("79200"));
            assertEquals("00:00", AppUtils.formatTimeLocal(79200L));
            assertEquals("22:00", AppUtils.formatTimeUtc(79200L));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void maskedTextAndFlags() {
        assertEquals("tipsunder", AppUtils.unmaskText(AppUtils.maskText("/.:]-\u00ac<d=?")));
        // Here unmaskText leaves the plain word as it is.
        assertEquals("betslip", AppUtils.unmaskText("betslip"));
        // Base64 of "key" with "#" as noise.
        assertEquals("key", AppUtils.decodeBase64("a2#V5#", "#"));
        assertFalse(AppUtils.isTrue(null));
    }

    @Test
    public void noActiveNetworkIsOffline() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(AppUtils.isNetworkAvailable(context));
        // Robolectric starts with an active network; clearing it is what makes the check report
        // offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(AppUtils.isNetworkAvailable(context));
    }
}
