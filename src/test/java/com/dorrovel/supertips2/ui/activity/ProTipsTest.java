package com.dorrovel.supertips2.ui.activity;

import static com.dorrovel.supertips2.TestSupport.screenTexts;
import static com.dorrovel.supertips2.TestSupport.start;
import static com.dorrovel.supertips2.TestSupport.threeDays;
import static com.dorrovel.supertips2.TestSupport.useData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The two pro sections: three tabs each, from their own collections.
 */
@RunWith(RobolectricTestRunner.class)
public class ProTipsTest {

    @Test
    public void underTipsShowThreeDaysFromTheirCollection() throws Exception {
        useData("firestore.data", "{" + threeDays("tipsunder", "Under League") + "," + threeDays("tipsover", "Over League") + "}");
        ProTips activity = start(ProTips.class);

        assertEquals(3, activity.binding.content.tabLayoutPro.getTabCount());
        assertEquals("12/12", activity.binding.content.tabLayoutPro.getTabAt(1).getText().toString());
        assertEquals(1, activity.binding.content.viewPager.getCurrentItem());
        assertTrue(screenTexts(activity).contains("Under League"));
        assertEquals(View.GONE, activity.binding.content.progressDialogPro.getVisibility());
    }
}
