/*
 * Checks the two pro tip screens, ProTips and BttsActivity, against tip data loaded through
 * useData. Each success test loads two collections, so seeing the expected league proves the
 * screen read its own: tipsunder for ProTips and tipsbtts for BttsActivity. The error test
 * compares too few days, which shows only a snackbar, with a failed read, which also shows the
 * in-page error text.
 */
package com.dorrovel.supertips2.ui.activity;

import static com.dorrovel.supertips2.TestSupport.day;
import static com.dorrovel.supertips2.TestSupport.screenTexts;
import static com.dorrovel.supertips2.TestSupport.snackbar;
import static com.dorrovel.supertips2.TestSupport.start;
import static com.dorrovel.supertips2.TestSupport.threeDays;
import static com.dorrovel.supertips2.TestSupport.useData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorrovel.supertips2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/**
 * The two pro sections: three tabs each, from their own collections.
 */
@RunWith(RobolectricTestRunner.class)
public class ProTipsTest {

    @Test
    public void underTipsShowThreeDaysFromTheirCollection() throws Exception {
        // tipsover is loaded alongside, yet Under League must be the league shown.
        useData("firestore.data", "{" + threeDays("tipsunder", "Under League") + "," + threeDays("tipsover", "Over League") + "}");
        ProTips activity = start(ProTips.class);

        assertEquals(3, activity.binding.content.tabLayoutPro.getTabCount());
        assertEquals("12/12", activity.binding.content.tabLayoutPro.getTabAt(1).getText().toString());
        // The screen opens on the middle of its three tabs, labelled 12/12.
        assertEquals(1, activity.binding.content.viewPager.getCurrentItem());
        assertTrue(screenTexts(activity).contains("Under League"));
        assertEquals(View.GONE, activity.binding.content.progressDialogPro.getVisibility());
    }

    @Test
    public void bttsTipsShowThreeDaysFromTheirCollection() throws Exception {
        useData("firestore.data", "{" + threeDays("tipsbtts", "Btts League") + "," + threeDays("tipsunder", "Under League") + "}");
        BttsActivity activity = start(BttsActivity.class);

        assertEquals(3, activity.binding.content.tabLayoutBttsPro.getTabCount());
        assertEquals("12/12", activity.binding.content.tabLayoutBttsPro.getTabAt(1).getText().toString());
        assertTrue(screenTexts(activity).contains("Btts League"));
    }

    @Test
    public void fewerThanThreeDaysOrAFailedFetchShowTheError() throws Exception {
        Locale locale = Locale.getDefault();
        // The default locale is set to US here and put back in finally, so other tests keep their
        // own.
        Locale.setDefault(Locale.US);
        try {
            // One day only: the screen shows the fetch error snackbar, builds no tabs and keeps
            // the error text hidden.
            useData("firestore.data", "{'tipsunder':{'1':" + day("20261211", "Cup", "Alpha", "Beta", "o2.5", "green") + "}}");
            ProTips activity = start(ProTips.class);
            assertEquals(activity.getString(R.string.erro_ao_buscar_tips), snackbar(activity));
            assertEquals(0, activity.binding.content.tabLayoutPro.getTabCount());
            assertEquals(View.GONE, activity.binding.content.txtMensagemDeErrorPro.getVisibility());

            // A missing file makes the read fail; this time the error text view is visible as well
            // as the snackbar.
            System.setProperty("firestore.data", "/nonexistent/tips.json");
            activity = start(ProTips.class);
            assertEquals(activity.getString(R.string.erro_ao_buscar_tips), snackbar(activity));
            assertEquals("Failed to get tips from server. Please, try again after few minutes.",
                    activity.binding.content.txtMensagemDeErrorPro.getText().toString());
            assertEquals(View.VISIBLE, activity.binding.content.txtMensagemDeErrorPro.getVisibility());
            assertEquals(View.GONE, activity.binding.content.progressDialogPro.getVisibility());
        } finally {
            Locale.setDefault(locale);
        }
    }
}
