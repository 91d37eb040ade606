/*
 * Groups match events under one league and country, and acts as a parent row for the expandable
 * list types in app.tabs. getChildItemList hands back the events list as the child rows, and
 * isInitiallyExpanded makes every group start open. The class is Serializable so that a list of
 * groups can travel in a fragment's argument Bundle, which TipsListFragment reads under the key
 * "item".
 */
package app.model;

import app.tabs.ExpandableItem;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LeagueGroup implements Serializable, ExpandableItem {
    private String countryCode;
    private String countryLeague;
    private String countryName;

    @SerializedName("events")
    private List<MatchEvent> events;
    private Integer leagueId;
    private String name;
    private Integer sortOrder;

    /**
     * Returns the same list reference as getEvents, so a change made through either one is seen by
     * the other. A null events list gives null children.
     */
    @Override // app.tabs.ExpandableItem
    public List<?> getChildItemList() {
        return this.events;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getCountryLeague() {
        return this.countryLeague;
    }

    public String getCountryName() {
        return this.countryName;
    }

    public List<MatchEvent> getEvents() {
        return this.events;
    }

    public Integer getLeagueId() {
        return this.leagueId;
    }

    public String getName() {
        return this.name;
    }

    public Integer getSortOrder() {
        return this.sortOrder;
    }

    /**
     * Constant true, so no group starts collapsed.
     */
    @Override // app.tabs.ExpandableItem
    public boolean isInitiallyExpanded() {
        return true;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryLeague(String countryLeague) {
        this.countryLeague = countryLeague;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setEvents(List<MatchEvent> events) {
        this.events = events;
    }

    public void setLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }
}
