/*
 * Starts MainActivity under Robolectric with tip data from TestSupport and checks what the user
 * sees. It covers the free or pro title and prompt, the device id in the drawer header, the three
 * day tabs, error paths and drawer navigation. An AccessService built on the same application
 * context sets the uuid and VIP flag, and the activity reads those values back. select calls
 * onNavigationItemSelected directly and takes the next started intent, so each call sees only what
 * that item started, or null for a dialog or a refusal. Some tests turn VIP on partway through, so
 * the order of their steps matters.
 */
package com.dorrovel.supertips2.ui.activity;

import static com.dorrovel.supertips2.TestSupport.day;
import static com.dorrovel.supertips2.TestSupport.idle;
import static com.dorrovel.supertips2.TestSupport.nextScreen;
import static com.dorrovel.supertips2.TestSupport.screenTexts;
import static com.dorrovel.supertips2.TestSupport.snackbar;
import static com.dorrovel.supertips2.TestSupport.start;
import static com.dorrovel.supertips2.TestSupport.threeDays;
import static com.dorrovel.supertips2.TestSupport.useData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dorrovel.supertips2.R;
import com.dorrovel.supertips2.service.AccessService;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * The main screen: account title and prompt, device id, the three days of tips, errors and the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Play Store details prefix; the share, rate and other-app links append a package name to it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Writes the same stored state the activity reads, so values set here before start appear on
     * screen.
     */
    private final AccessService access = new AccessService(app);

    private static NavigationView nav(MainActivity activity) {
        return activity.findViewById(R.id.nav_view);
    }

    /** Selects the drawer item and returns the intent it started, or null. */
    private static Intent select(MainActivity activity, int id) {
        // getNextStartedActivity removes the intent it returns, so a later select never sees this
        // one.
        activity.onNavigationItemSelected(nav(activity).getMenu().findItem(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void freeOrProTitlePromptAndDeviceId() throws Exception {
        useData("firestore.data", "{" + threeDays("tipsover", "Over League") + "}");
        access.setUuid("device-1");
        MainActivity free = start(MainActivity.class);
        assertEquals(app.getString(R.string.free_account_text), free.getTitle().toString());
        assertEquals(View.VISIBLE, free.binding.content.tabPager.txtMsgPro.getVisibility());
        assertEquals("device-1", ((TextView) nav(free).getHeaderView(0).findViewById(R.id.txt_uuid)).getText().toString());
        // Tapping the pro prompt must open the store screen.
        free.binding.content.tabPager.txtMsgPro.performClick();
        assertEquals(StoreActivity.class.getName(), nextScreen(free));

        // VIP is switched on only after the free checks; a fresh start must then read it and hide
        // the prompt.
        access.setVip(true);
        MainActivity pro = start(MainActivity.class);
        assertEquals(app.getString(R.string.pro_account_text), pro.getTitle().toString());
        assertEquals(View.GONE, pro.binding.content.tabPager.txtMsgPro.getVisibility());
    }

    @Test
    public void threeDayTabsOpenOnTheMiddleOne() throws Exception {
        useData("firestore.data", "{" + threeDays("tipsover", "Over League") + "}");
        MainActivity activity = start(MainActivity.class);

        // Three day tabs open on index 1, the middle one, whose label is 12/12.
        assertEquals(3, activity.binding.content.tabPager.tabLayout.getTabCount());
        assertEquals("12/12", activity.binding.content.tabPager.tabLayout.getTabAt(1).getText().toString());
        assertEquals(1, activity.binding.content.tabPager.viewPager.getCurrentItem());
        List<String> texts = screenTexts(activity);
        // Rows must include the league, teams and pick from the loaded data, and the text Early
        // League must not appear anywhere.
        assertTrue(texts.toString(), texts.containsAll(List.of("Over League", "Gamma", "Delta", "u3.5")));
        assertFalse(texts.contains("Early League"));
        assertEquals(View.GONE, activity.binding.content.tabPager.progressDialog.getVisibility());
    }

    @Test
    public void fewerDaysAFailedFetchOrNoNetworkShowTheError() throws Exception {
        // A single day is not enough: the screen shows the fetch error snackbar and builds no
        // tabs.
        useData("firestore.data", "{'tipsover':{'1':" + day("20261211", "L", "A", "B", "o2.5", "green") + "}}");
        MainActivity activity = start(MainActivity.class);
        assertEquals(app.getString(R.string.erro_ao_buscar_tips), snackbar(activity));
        assertEquals(0, activity.binding.content.tabPager.tabLayout.getTabCount());

        // A missing file makes the fetch fail, and the failure message is expected in
        // txtMensagemDeError.
        System.setProperty("firestore.data", "/nonexistent/firestore.json");
        activity = start(MainActivity.class);
        assertEquals("Failed to get tips from server. Please, try again after few minutes.",
                activity.binding.content.tabPager.txtMensagemDeError.getText().toString());

        // With no active network and the data path still missing, the no-network message is shown,
        // so the connectivity check decides first.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity = start(MainActivity.class);
        assertEquals("No internet connection", activity.binding.content.tabPager.txtMensagemDeError.getText().toString());
        assertEquals(View.GONE, activity.binding.content.tabPager.progressDialog.getVisibility());
    }

    @Test
    public void drawerItemsOpenTheirScreensLinksAndDialogs() throws Exception {
        useData("firestore.data", "{" + threeDays("tipsover", "Over League") + "}");
        MainActivity activity = start(MainActivity.class);

        // Parallel arrays: each drawer id must start the screen at the same index, and nav_home
        // starts MainActivity again.
        int[] ids = {R.id.nav_home, R.id.nav_betslip, R.id.nav_account, R.id.nav_vip};
        Class<?>[] screens = {MainActivity.class, BetslipActivity.class, AccountActivity.class, StoreActivity.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i].getName(), select(activity, ids[i]).getComponent().getClassName());
        }

        // Share wraps the inner intent in a chooser; its text is the store link to this app
        // followed by two newlines.
        Intent share = select(activity, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(STORE + "com.dorrovel.supertips2\n\n", shared.getStringExtra(Intent.EXTRA_TEXT));
        Intent rate = select(activity, R.id.nav_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE + "com.dorrovel.supertips2", rate.getDataString());
        // The two more-tips items open the store pages of other packages.
        assertEquals(STORE + "com.example.moretips", select(activity, R.id.nav_more_tips_back).getDataString());
        assertEquals(STORE + "com.example.goaltips", select(activity, R.id.nav_more_tips_goals).getDataString());

        // Terms and pro details open an alert dialog instead of a screen; its title is found by
        // the appcompat alertTitle id.
        int[] dialogs = {R.id.nav_tc, R.id.nav_pro_e};
        int[] titles = {R.string.pro_terms, R.string.pro_details};
        for (int i = 0; i < dialogs.length; i++) {
            assertNull(select(activity, dialogs[i]));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(app.getString(titles[i]),
                    ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        }
    }

    @Test
    public void proItemsRefuseAFreeUserAndOpenForAVip() throws Exception {
        useData("firestore.data", "{" + threeDays("tipsover", "Over League") + "}");
        MainActivity activity = start(MainActivity.class);

        // For a free user both pro items start nothing, and the under item shows the
        // pro_required_under snackbar.
        assertNull(select(activity, R.id.tip_under_pro));
        assertEquals(app.getString(R.string.pro_required_under), snackbar(activity));
        assertNull(select(activity, R.id.tip_btts_pro));

        // The same activity now opens both screens, so VIP is read when an item is selected, not
        // only at start.
        access.setVip(true);
        assertEquals(ProTips.class.getName(), select(activity, R.id.tip_under_pro).getComponent().getClassName());
        assertEquals(BttsActivity.class.getName(), select(activity, R.id.tip_btts_pro).getComponent().getClassName());
    }

    @Test
    public void backClosesAnOpenDrawerFirst() throws Exception {
        useData("firestore.data", "{" + threeDays("tipsover", "Over League") + "}");
        MainActivity activity = start(MainActivity.class);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opening without animation makes the drawer fully open before the back press.
        drawer.openDrawer(GravityCompat.START, false);

        // Back must close the drawer and must not finish the activity.
        activity.onBackPressed();
        // Robolectric draws no frames: run the close animation's last step by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
    }
}
