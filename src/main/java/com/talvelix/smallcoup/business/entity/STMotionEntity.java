/*
 * Stores a named motion group with image, description, muscle, set count and a unique key in the
 * xUtils table STMotionEntity, keeping its motions both as a JSON string column, motionJson, and
 * as a Gson-mapped motions list.
 */
package com.talvelix.smallcoup.business.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talvelix.smallcoup.base.utils.log.L;

import java.io.Serializable;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "STMotionEntity")
public class STMotionEntity implements Serializable {
    /**
     * autoGen is false, so the String id is not generated by the database and must be set before
     * the row is saved.
     */
    @Column(name = "id", autoGen = false, isId = true)
    public String id;
    @Column(name = "imageUrl")
    public String imageUrl;
    public int userId;
    @Column(name = "name")
    public String name;
    @Column(name = "description")
    public String description;
    @Column(name = "muscle")
    public String muscle;
    @Column(name = "motionJson")
    public String motionJson;
    @Column(name = "sets")
    private int sets;
    @Column(name = "onlyIdKey")
    public String onlyIdKey;
    private int day;
    private int idDay;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }


    /**
     * Read from and written to JSON under the key motions; it is not a column, so only motionJson
     * persists the motions.
     */
    @Expose
    @SerializedName("motions")
    List<MotionEntity> motions;

    public List<MotionEntity> getMotions() {
        return motions;
    }

    public void setMotions(List<MotionEntity> motions) {
        this.motions = motions;
    }

    /**
     * Logs the whole JSON through L.e on every call before storing it, so large payloads end up in
     * the log.
     */
    public void setMotionJson(String json) {
        L.e("=========json:" + json);
        this.motionJson = json;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public String getMotionJson() {
        return motionJson;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMuscle(String muscle) {
        this.muscle = muscle;
    }

    public String getMuscle() {
        return muscle;
    }

    public int getSets() {
        return sets;
    }

    public void setSets(int sets) {
        this.sets = sets;
    }

    public void setOnlyIdKey(String onlyIdKey) {
        this.onlyIdKey = onlyIdKey;
    }

    public String getOnlyIdKey() {
        return onlyIdKey;
    }
}
