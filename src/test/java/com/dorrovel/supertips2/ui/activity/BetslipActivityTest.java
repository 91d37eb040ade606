/*
 * Drives the betslip list screen under Robolectric with betslips loaded through useData, then
 * reads the bound rows back out of the RecyclerView. One test checks row order, row text, status
 * icons and the pro lock, and what tapping a locked or a free row does. The other points the data
 * property at a missing path and checks the fetch error. drawableOf turns a row's image into the
 * resource id it was created from, so icons can be compared with R.drawable ids.
 */
package com.dorrovel.supertips2.ui.activity;

import static com.dorrovel.supertips2.TestSupport.idle;
import static com.dorrovel.supertips2.TestSupport.snackbar;
import static com.dorrovel.supertips2.TestSupport.start;
import static com.dorrovel.supertips2.TestSupport.useData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Tip;
import app.tabs.betslip.BetslipViewHolder;

import com.dorrovel.supertips2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The betslip list: newest first, each row's odd, matches, date and status; pro ones locked.
 */
@RunWith(RobolectricTestRunner.class)
public class BetslipActivityTest {

    /**
     * One match entry; joining two of these with a comma gives a slip that the list must label 2
     * matches.
     */
    private static final String MATCH = "{'league':'Cup','name':'Alpha x Beta','tip':'o2.5','odd':1.8,'result':'2-1',"
            + "'status':'green','timestamp':1765555200}";

    /**
     * Builds one betslip object with its date in 'data' as yyyyMMdd; every slip gets odd 3.4,
     * which each row must print as 3.40.
     */
    private static String betslip(String date, boolean pro, String status, String matches) {
        return "{'data':'" + date + "','odd':3.4,'pro':" + pro + ",'status':'" + status + "','match':[" + matches + "]}";
    }

    @Test
    public void listsNewestFirstLocksProAndOpensFreeOne() throws Exception {
        // Keys 1 to 3 carry ascending dates, so newest-first order puts key 3 on top; statuses
        // GREEN, Red and void are expected as Green, Red and Pending.
        useData("firestore.data", "{'betslip':{'1':" + betslip("20261210", false, "GREEN", MATCH + "," + MATCH)
                + ",'2':" + betslip("20261211", true, "Red", MATCH) + ",'3':" + betslip("20261212", false, "void", MATCH) + "}}");
        BetslipActivity activity = start(BetslipActivity.class);
        RecyclerView list = activity.binding.content.recyclerViewCupom;
        // Measuring and laying out by hand makes the list bind its rows; without it
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);

        // Expected rows from top to bottom: 20261212 is shown as 12/12/2026, and the slip holding
        // two matches comes last.
        String[][] rows = {{"12/12/2026", "1 match", "Pending"}, {"11/12/2026", "1 match", "Red"},
                {"10/12/2026", "2 matches", "Green"}};
        int[] images = {R.drawable.ic_pending_24dp, R.drawable.ic_red_24dp, R.drawable.ic_green_24dp};
        for (int i = 0; i < 3; i++) {
            BetslipViewHolder row = (BetslipViewHolder) list.findViewHolderForAdapterPosition(i);
            assertEquals("3.40", row.binding.txtOddCupom.getText().toString());
            assertEquals(rows[i][0], row.binding.txtDataCupom.getText().toString());
            assertEquals(rows[i][1], row.binding.txtQntJogosCupom.getText().toString());
            assertEquals(rows[i][2], row.binding.txtResultJogo.getText().toString());
            assertEquals(images[i], drawableOf(row.binding.imgStatusCupom));
        }
        assertEquals(View.GONE, activity.binding.content.progressDialogCupom.getVisibility());

        // Position 1 is the Red slip, the only one built with pro set to true.
        BetslipViewHolder pro = (BetslipViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, pro.binding.imgBtnLockCupom.getVisibility());
        assertEquals(R.drawable.ic_baseline_lock_24, drawableOf(pro.binding.imgBtnLockCupom));
        // A locked row only shows the pro_required snackbar; a null next started activity proves
        // no screen opened.
        pro.itemView.performClick();
        idle();
        assertEquals(activity.getString(R.string.pro_required), snackbar(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Position 2 is the oldest slip, free and holding two matches, so its details intent must
        // carry both tips as a list under the item extra.
        BetslipViewHolder free = (BetslipViewHolder) list.findViewHolderForAdapterPosition(2);
        assertEquals(View.INVISIBLE, free.binding.imgBtnLockCupom.getVisibility());
        free.itemView.performClick();
        idle();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(BetslipDetailsActivity.class.getName(), details.getComponent().getClassName());
        List<Tip> tips = (List<Tip>) details.getSerializableExtra("item");
        assertEquals(2, tips.size());
        assertEquals("Alpha x Beta", tips.get(0).getName());
    }

    @Test
    public void failedFetchShowsError() {
        // Pointing the data property at a path that does not exist makes the read fail.
        System.setProperty("firestore.data", "/nonexistent/betslips.json");
        BetslipActivity activity = start(BetslipActivity.class);

        assertEquals(activity.getString(R.string.erro_ao_buscar_tips), snackbar(activity));
        assertEquals(View.GONE, activity.binding.content.progressDialogCupom.getVisibility());
    }

    /**
     * Reads the resource id the image's drawable was created from, through the Robolectric shadow.
     */
    private static int drawableOf(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
