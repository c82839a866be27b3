/*
 * Records workout time per user in the xUtils table WorkTimeEntity. Each row holds a daily total
 * and an overall total as longs, the day string todyDate, a creation time, an upload flag and
 * bodyName. createTime is unique across rows, and getDayH derives a day value from it. The dayH
 * field is not annotated, so it is never stored.
 */
package com.talvelix.smallcoup.business.entity;

import android.text.TextUtils;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "WorkTimeEntity")
public class WorkTimeEntity {

    /**
     * Primary key generated by the database on insert, since autoGen is left at its default.
     */
    @Column(name = "id",isId = true)
    private int id;
    @Column(name = "todyWorkTotleTime")
    private long todyWorkTotleTime;
    @Column(name = "workTotleTime")
    private long workTotleTime;
    /**
     * UNIQUE, so at most one row can exist for each createTime value.
     */
    @Column(name = "createTime",property = "UNIQUE")
    private String createTime;
    @Column(name = "userId")
    private int userId;
    @Column(name = "isUpload")
    private int isUpload; //是否上传到服务器 0 没上传 ，1 已上传
    @Column(name = "todyDate")
    private String todyDate;
    @Column(name = "bodyName")
    private String bodyName;
    private String dayH;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTodyWorkTotleTime() {
        return todyWorkTotleTime;
    }

    public void setTodyWorkTotleTime(long todyWorkTotleTime) {
        this.todyWorkTotleTime = todyWorkTotleTime;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

    public int getIsUpload() {
        return isUpload;
    }

    public String getTodyDate() {
        return todyDate;
    }

    public void setTodyDate(String todyDate) {
        this.todyDate = todyDate;
    }

    public long getWorkTotleTime() {
        return workTotleTime;
    }

    public void setWorkTotleTime(long workTotleTime) {
        this.workTotleTime = workTotleTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }


    /**
     * Computes its result from createTime and does not read the dayH field. It returns the text
     * before the first space, so "day time" gives "day". A string without a space is returned
     * whole, and a null or empty createTime gives "".
     */
    public String getDayH() {
        String dayH = "";
        if (!TextUtils.isEmpty(createTime)) {
            dayH = createTime.split(" ")[0];
        }
        return dayH;
    }

    public String getBodyName() {
        return bodyName;
    }

    public void setBodyName(String bodyName) {
        this.bodyName = bodyName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
