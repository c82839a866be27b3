/*
 * Records one weight entry in the WeightEntity table: the weight, when it was created, which user
 * it belongs to and its day string.
 */
package com.talvelix.smallcoup.business.entity;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "WeightEntity")
public class WeightEntity {
    /**
     * Unlike User and ConfigEntity, autoGen is not set to false here, so the table assigns the id
     * instead of the caller.
     */
    @Column(name = "id", isId = true)
    public int id;
    @Column(name = "weightNum")
    private float weightNum;
    @Column(name = "createTime")
    private String createTime;
    @Column(name = "userId")
    private int userId;
    @Column(name = "todyDate")
    private String todyDate;

    public WeightEntity() {
    }

    public WeightEntity(float weightNum, String createTime, int userId, String todyDate) {
        this.weightNum = weightNum;
        this.createTime = createTime;
        this.userId = userId;
        this.todyDate = todyDate;
    }

    public float getWeightNum() {
        return weightNum;
    }

    public void setWeightNum(float weightNum) {
        this.weightNum = weightNum;
    }

    public String getTodyDate() {
        return todyDate;
    }
}
