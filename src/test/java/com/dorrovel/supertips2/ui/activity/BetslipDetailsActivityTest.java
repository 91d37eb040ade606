/*
 * Opens the betslip details screen with an intent whose item extra holds three tips, then checks
 * every bound row of its RecyclerView. tip() builds tips that differ only in pick and status, so
 * each row checks one pick label and one status mapping, while the other fields must show the same
 * values. The default time zone is set to UTC around the test and restored in finally, because the
 * row's date and time text depends on it.
 */
package com.dorrovel.supertips2.ui.activity;

import static com.dorrovel.supertips2.TestSupport.start;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Tip;
import app.tabs.tips.TipViewHolder;

import com.dorrovel.supertips2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.TimeZone;

/**
 * A betslip's tips: league, match, pick, odd, result, status, date and time of each.
 */
@RunWith(RobolectricTestRunner.class)
public class BetslipDetailsActivityTest {

    /**
     * All fields but pick and status are fixed: odd 1.8 is expected as 1.80, and the timestamp,
     * read in UTC, as 12-12-2025 at 17:30.
     */
    private static Tip tip(String pick, String status) {
        Tip tip = new Tip();
        tip.setLeague("Cup");
        tip.setName("Alpha x Beta");
        tip.setTip(pick);
        tip.setOdd(1.8);
        tip.setResult("2-1");
        tip.setStatus(status);
        tip.setTimestamp(1765560600L);
        return tip;
    }

    @Test
    public void showsEachTip() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            ArrayList<Tip> tips = new ArrayList<>();
            // Statuses green, RED and void are expected as Green, Red and Pending, each with its
            // own colour resource.
            tips.add(tip("o2.5", "green"));
            tips.add(tip("u3.5", "RED"));
            tips.add(tip("btts", "void"));
            BetslipDetailsActivity activity = start(BetslipDetailsActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), BetslipDetailsActivity.class).putExtra("item", tips));
            RecyclerView list = activity.binding.content.recyclerViewCupomDetails;
            // Manual measure and layout binds the rows so findViewHolderForAdapterPosition does
            // not return null.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 3000);

            // Pick codes are spelled out: o2.5 becomes Over 2.5 goals, u3.5 becomes Under 3.5
            // goals, btts becomes Both teams to score.
            String[][] rows = {{"Over 2.5 goals", "Green"}, {"Under 3.5 goals", "Red"}, {"Both teams to score", "Pending"}};
            int[] colours = {R.color.color_result_green, R.color.color_result_red, R.color.color_result_pending};
            for (int i = 0; i < 3; i++) {
                TipViewHolder row = (TipViewHolder) list.findViewHolderForAdapterPosition(i);
                assertEquals("Cup", text(row.binding.txtNomeLiga));
                assertEquals("Alpha x Beta", text(row.binding.txtNomeConfronto));
                assertEquals(rows[i][0], text(row.binding.txtJogoTip));
                assertEquals("1.80", text(row.binding.txtJogoOdd));
                assertEquals("2-1", text(row.binding.txtJogoResult));
                assertEquals(rows[i][1], text(row.binding.txtJogoStatus));
                int colour = ContextCompat.getColor(activity, colours[i]);
                // The status colour is applied twice, to the status label and to layoutCor, and
                // both backgrounds are read as ColorDrawable.
                assertEquals(colour, ((ColorDrawable) row.binding.txtJogoStatus.getBackground()).getColor());
                assertEquals(colour, ((ColorDrawable) row.binding.layoutCor.getBackground()).getColor());
                assertEquals("12-12-2025", text(row.binding.txtDataHora));
                assertEquals("17:30", text(row.binding.txtHoraJogo));
            }
        } finally {
            // Restoring the zone keeps later tests in the same JVM from running in UTC.
            TimeZone.setDefault(zone);
        }
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
