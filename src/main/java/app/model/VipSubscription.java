/*
 * Records a subscription purchase: buy and expire times as Longs, an order id and a vip flag.
 * AppUtils.createSubscription builds it, and saveSubscription turns it into Gson JSON for storage.
 */
package app.model;

import java.io.Serializable;

public class VipSubscription implements Serializable {
    private Long buyDate;
    private Long expireDate;
    private String orderId;
    /**
     * vip is a primitive boolean, so it defaults to false and can never hold null, unlike the
     * boxed dates.
     */
    private boolean vip;

    public Long getBuyDate() {
        return this.buyDate;
    }

    public Long getExpireDate() {
        return this.expireDate;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public boolean isVip() {
        return this.vip;
    }

    public void setBuyDate(Long buyDate) {
        this.buyDate = buyDate;
    }

    public void setExpireDate(Long expireDate) {
        this.expireDate = expireDate;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
