/*
 * Wraps a tips reply as a serializable bean: a status and data string, a pro flag, an odd value,
 * and a list of Tip entries held under match. The getters return the stored references and the
 * setters replace them without checks, so any field may be null.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public class TipsResponse implements Serializable {
    private String data;
    private List<Tip> match;
    private Double odd;
    private Boolean pro;
    private String status;

    public String getData() {
        return this.data;
    }

    public List<Tip> getMatch() {
        return this.match;
    }

    public Double getOdd() {
        return this.odd;
    }

    public Boolean getPro() {
        return this.pro;
    }

    public String getStatus() {
        return this.status;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMatch(List<Tip> match) {
        this.match = match;
    }

    public void setOdd(Double odd) {
        this.odd = odd;
    }

    public void setPro(Boolean pro) {
        this.pro = pro;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
