/*
 * Holds a VIP type code and its price as plain integers, with getters and setters and no database
 * mapping.
 */
package com.talvelix.smallcoup.business.entity;

public class SysVipPrice {
    /**
     * vipType
     */
    private int vipType;

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public int getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(int vipPrice) {
        this.vipPrice = vipPrice;
    }

    /**
     * vipPrice
     */
    private int vipPrice;

}
