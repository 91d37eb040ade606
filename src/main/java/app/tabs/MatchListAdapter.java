/*
 * Flattens leagues into rows: each league gives a header row and, while its flag in expanded is
 * set, one row per match. buildRows regenerates that flat list from the flags, and the view type,
 * bind and count calls all read it by adapter position. A header tap flips the league's flag,
 * rebuilds the rows and redraws the whole list before the listener hears of it. The row's kind,
 * header or match, picks both the binding and how it is filled.
 */
package app.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.model.LeagueGroup;
import app.model.MatchEvent;
import app.ui.binding.HeaderItemBinding;
import app.ui.binding.TipItemBinding;
import app.ui.util.AppUtils;

import com.dorrovel.supertips2.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists each league as a header row followed, while the league is open, by a row per match. A tap
 * on a header folds or unfolds it; the listener hears the league's index in the given list.
 */
public class MatchListAdapter extends ClickableListAdapter<ListEntry, ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_MATCH = 1;

    private final Context context;
    private final List<LeagueGroup> leagues;
    /**
     * One open flag per league, sized in the constructor, so the leagues list must keep its length
     * while the adapter lives.
     */
    private final boolean[] expanded;
    /**
     * With league A open holding two matches and B closed, this is A, A's two matches, then B:
     * four rows.
     */
    private final List<ListEntry> rows = new ArrayList<>();

    public MatchListAdapter(Context context, List<LeagueGroup> leagues) {
        this.context = context;
        this.leagues = leagues;
        this.expanded = new boolean[leagues.size()];
        for (int i = 0; i < expanded.length; i++)
            expanded[i] = leagues.get(i).isInitiallyExpanded();
        buildRows();
    }

    private static List<MatchEvent> events(LeagueGroup league) {
        // A league without events counts as an empty one.
        return league.getEvents() == null ? new ArrayList<>() : league.getEvents();
    }

    private void buildRows() {
        rows.clear();
        for (int i = 0; i < leagues.size(); i++) {
            rows.add(new ListEntry(i, null));
            if (expanded[i])
                for (MatchEvent event : events(leagues.get(i)))
                    rows.add(new ListEntry(i, event));
        }
    }

    /**
     * Rebuilds every row instead of moving one league's matches, and notifyDataSetChanged rebinds
     * all rows, which also turns every chevron to the new state.
     */
    private void toggle(int leagueIndex) {
        expanded[leagueIndex] = !expanded[leagueIndex];
        buildRows();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).match == null ? TYPE_HEADER : TYPE_MATCH;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each ViewHolder carries only the binding made here and the other stays null, so binding
        // must test the row kind the same way getItemViewType does.
        if (viewType == TYPE_HEADER)
            return new ViewHolder(HeaderItemBinding.inflate(inflater, parent, false));
        return new ViewHolder(TipItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ListEntry entry = rows.get(position);
        if (entry.match == null)
            bindHeader(holder, entry.leagueIndex);
        else
            bindMatch(holder.tip, entry.match);
    }

    private void bindHeader(ViewHolder holder, int leagueIndex) {
        LeagueGroup league = leagues.get(leagueIndex);
        holder.header.txtCountry.setText(league.getCountryName());
        holder.header.txtLeague.setText(league.getName());
        // Counts all the league's matches, whether it is open or closed.
        holder.header.txtQnt.setText(String.valueOf(events(league).size()));
        // The binding does not keep the chevron; it points the other way while the league is open.
        holder.itemView.findViewById(R.id.img_chevron).setRotation(expanded[leagueIndex] ? 180f : 0f);

        // The flag flips before the listener runs, so the listener sees the new state; the
        // captured index is refreshed because the toggle rebinds every row.
        holder.itemView.setOnClickListener(v -> {
            toggle(leagueIndex);
            if (itemClickListener != null)
                itemClickListener.onItemClick(leagueIndex);
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (itemClickListener != null)
                itemClickListener.onItemLongClick(leagueIndex);
            // True consumes the long press even with no listener, so it does not also end as a
            // tap.
            return true;
        });
    }

    private void bindMatch(TipItemBinding binding, MatchEvent event) {
        binding.txtHomeTeam.setText(event.getHomeTeam());
        binding.txtAwayTeam.setText(event.getAwayTeam());
        binding.txtHomeScore.setText(event.getScoreHome());
        binding.txtAwayScore.setText(event.getScoreAway());
        binding.txtFullTime.setText(AppUtils.isTrue(event.getFulltime()) ? context.getString(R.string.full_time) : "");
        binding.txtHomeProb.setText(event.getProbability() + "%");
        binding.txtOddItem.setText(context.getString(R.string.only_double, event.getOdd()));
        binding.txtTip.setText(event.getTip());
        // Seconds are expected here: the tests read 79200 as 00:00 with the default zone at GMT+2.
        binding.txtStartTimeFt.setText(AppUtils.formatTimeLocal(event.getTimestamp()));

        // Status matching ignores case; anything other than red or green, null included, is pending.
        if ("red".equalsIgnoreCase(event.getStatus()))
            binding.txtResult.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_red_24dp));
        else if ("green".equalsIgnoreCase(event.getStatus()))
            binding.txtResult.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_green_24dp));
        else
            binding.txtResult.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pending_24dp));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
