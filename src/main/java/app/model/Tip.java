/*
 * Plain serializable holder for one tip's league, match name, odds, result, status, time and pick,
 * with a getter and a setter per field and no checks, so any field can be left null.
 */
package app.model;

import java.io.Serializable;

/**
 * One tip of a betslip. The timestamp is in seconds, as AppUtils formats it.
 */
public class Tip implements Serializable {
    private String league;
    private String name;
    /**
     * Odds and timestamp are boxed, so a tip built without them holds null, and unboxing such a
     * value into a primitive throws NullPointerException.
     */
    private Double odd;
    private String result;
    private String status;
    private Long timestamp;
    private String tip;

    public String getLeague() {
        return this.league;
    }

    public String getName() {
        return this.name;
    }

    public Double getOdd() {
        return this.odd;
    }

    public String getResult() {
        return this.result;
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

    public void setLeague(String league) {
        this.league = league;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOdd(Double odd) {
        this.odd = odd;
    }

    public void setResult(String result) {
        this.result = result;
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
