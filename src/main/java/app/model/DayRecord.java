/*
 * Holds one day's results as a serializable bean: a day string, its league groups (each holding
 * match events), an id, a performance string and three counts. The list is bound to the JSON key
 * "games" through Gson's annotation. The getters and setters only read and write the fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DayRecord implements Serializable {
    private String day;

    @SerializedName("games")
    private List<LeagueGroup> games;
    private Integer id;
    private String performance;
    /**
     * The three totals are boxed Integers, so each is null until set, and unboxing one directly
     * then throws NullPointerException.
     */
    private Integer totalGreen;
    private Integer totalPending;
    private Integer totalRed;

    public String getDay() {
        return this.day;
    }

    public List<LeagueGroup> getGames() {
        return this.games;
    }

    public Integer getId() {
        return this.id;
    }

    public String getPerformance() {
        return this.performance;
    }

    public Integer getTotalGreen() {
        return this.totalGreen;
    }

    public Integer getTotalPending() {
        return this.totalPending;
    }

    public Integer getTotalRed() {
        return this.totalRed;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setGames(List<LeagueGroup> games) {
        this.games = games;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPerformance(String performance) {
        this.performance = performance;
    }

    public void setTotalGreen(Integer totalGreen) {
        this.totalGreen = totalGreen;
    }

    public void setTotalPending(Integer totalPending) {
        this.totalPending = totalPending;
    }

    public void setTotalRed(Integer totalRed) {
        this.totalRed = totalRed;
    }
}
