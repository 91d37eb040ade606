/*
 * Carries one match tip as a serializable bean: the two teams and their scores, the start both as
 * a datetime string and as a numeric timestamp, the tip with its odd and probability, a status and
 * a full-time flag. Every field is a reference type, so any value that is never set stays null.
 */
package app.model;

import java.io.Serializable;

public class MatchEvent implements Serializable {
    private String awayTeam;
    private String datetime;
    /**
     * Boxed Boolean, so getFulltime may return null. Unboxing it in a condition then throws
     * NullPointerException.
     */
    private Boolean fulltime;
    private String homeTeam;
    private Double odd;
    /**
     * Boxed Integer, so the same null caution applies as for fulltime.
     */
    private Integer probability;
    /**
     * Scores are held as strings, so any comparison or arithmetic on them needs parsing first.
     */
    private String scoreAway;
    private String scoreHome;
    private String status;
    private Long timestamp;
    private String tip;

    public String getAwayTeam() {
        return this.awayTeam;
    }

    public String getDatetime() {
        return this.datetime;
    }

    public Boolean getFulltime() {
        return this.fulltime;
    }

    public String getHomeTeam() {
        return this.homeTeam;
    }

    public Double getOdd() {
        return this.odd;
    }

    public Integer getProbability() {
        return this.probability;
    }

    public String getScoreAway() {
        return this.scoreAway;
    }

    public String getScoreHome() {
        return this.scoreHome;
    }

    public String getStatus() {
        return this.status;
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    public String getTip() {
        return this.tip;
    }

    public void setAwayTeam(String awayTeam) {
        this.awayTeam = awayTeam;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setFulltime(Boolean fulltime) {
        this.fulltime = fulltime;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public void setOdd(Double odd) {
        this.odd = odd;
    }

    public void setProbability(Integer probability) {
        this.probability = probability;
    }

    public void setScoreAway(String scoreAway) {
        this.scoreAway = scoreAway;
    }

    public void setScoreHome(String scoreHome) {
        this.scoreHome = scoreHome;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
