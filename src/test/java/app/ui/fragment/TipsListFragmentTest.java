/*
 * Hosts TipsListFragment in a bare activity, handing it a league list as its item argument, and
 * checks what the list shows. Each league built here has one match, and the expected positions
 * assume every league starts open, so rows alternate header, match.
 */
package app.ui.fragment;

import static com.dorrovel.supertips2.TestSupport.day;
import static com.dorrovel.supertips2.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.model.DayRecord;
import app.model.LeagueGroup;
import app.tabs.ViewHolder;

import com.dorrovel.supertips2.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A day's list: the no-game text for an empty one, match status icons, and leagues that fold on a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class TipsListFragmentTest {

    /**
     * commitNow attaches the fragment synchronously, so its view exists when requireView is
     * called.
     */
    private static View show(Serializable leagues) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TipsListFragment fragment = new TipsListFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("item", leagues);
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    @Test
    public void emptyListShowsNoGame() {
        assertEquals(View.VISIBLE, show(new ArrayList<>()).findViewById(R.id.txt_no_game).getVisibility());
    }

    @Test
    public void leaguesShowMatchStatusAndFoldOnTap() {
        ArrayList<LeagueGroup> leagues = new ArrayList<>();
        for (String status : new String[] {"GREEN", "red", "void"}) {
            // Single quotes in the day JSON become double ones before Gson parses it; each day
            // yields one league.
            leagues.addAll(new Gson().fromJson(day("20261212", "Cup", "Alpha", "Beta", "o2.5", status).replace('\'', '"'),
                    DayRecord.class).getGames());
        }
        View view = show(leagues);
        assertEquals(View.GONE, view.findViewById(R.id.txt_no_game).getVisibility());
        RecyclerView list = view.findViewById(R.id.recycler_view);
        // Measuring and laying out a tall list makes the RecyclerView create holders for all six
        // rows, which findViewHolderForAdapterPosition needs.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        int[] images = {R.drawable.ic_green_24dp, R.drawable.ic_red_24dp, R.drawable.ic_pending_24dp};
        for (int i = 0; i < 3; i++) {
            // Match rows sit at positions 1, 3 and 5; status GREEN checks that matching ignores
            // case, and void that an unknown status shows pending.
            ViewHolder row = (ViewHolder) list.findViewHolderForAdapterPosition(2 * i + 1);
            assertEquals(images[i], shadowOf(row.tip.txtResult.getDrawable()).getCreatedFromResId());
        }

        tapHeader(list);
        // Closing the first league removes its one match row, six rows to five; opening it again
        // restores six.
        assertEquals(5, list.getAdapter().getItemCount());
        tapHeader(list);
        assertEquals(6, list.getAdapter().getItemCount());
    }

    private static void tapHeader(RecyclerView list) {
        list.measure(0, 0);
        // Each tap needs a fresh layout, since after the previous tap's data change the holder
        // lookup finds nothing until the list is laid out again.
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
    }
}
