package app.tabs;

import app.model.MatchEvent;

/**
 * One row of the tips list: the header of a league, or one of its matches when match is set.
 */
public class ListEntry {

    /**
     * Index into the adapter's league list, set on header and match rows alike.
     */
    public final int leagueIndex;
    /**
     * Null marks a header row.
     */
    public final MatchEvent match;

    public ListEntry(int leagueIndex, MatchEvent match) {
        this.leagueIndex = leagueIndex;
        this.match = match;
    }
}
