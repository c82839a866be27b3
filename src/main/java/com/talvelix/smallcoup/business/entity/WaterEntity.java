/*
 * Stores one water-intake record per row in the xUtils table WaterEntity. Each record is tied to a
 * user by userId and to a day by the todyDate string. waterNum and todyWaterYield are plain
 * integer counts, and the dates are kept as strings in whatever format the caller writes.
 */
package com.talvelix.smallcoup.business.entity;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "WaterEntity")
public class WaterEntity {
    /**
     * Primary key without autoGen = false, so xUtils lets the database assign it on insert. A new
     * instance can leave it at 0.
     */
    @Column(name = "id", isId = true)
    public int id;
    @Column(name = "waterNum")
    private int waterNum;
    @Column(name = "todyWaterYield")
    private int todyWaterYield;
    @Column(name = "createTime")
    private String createTime;
    @Column(name = "userId")
    private int userId;
    @Column(name = "todyDate")
    private String todyDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWaterNum() {
        return waterNum;
    }

    public void setWaterNum(int waterNum) {
        this.waterNum = waterNum;
    }

    public int getTodyWaterYield() {
        return todyWaterYield;
    }

    public void setTodyWaterYield(int todyWaterYield) {
        this.todyWaterYield = todyWaterYield;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getTodyDate() {
        return todyDate;
    }

    public void setTodyDate(String todyDate) {
        this.todyDate = todyDate;
    }
}
