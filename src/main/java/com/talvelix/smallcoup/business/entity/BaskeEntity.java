/*
 * Groups a uid, a coupName and coupId, an isUse flag and a list of MaterialEntity items into one
 * BaseModel subclass with plain accessors.
 */
package com.talvelix.smallcoup.business.entity;

import com.talvelix.smallcoup.base.model.BaseModel;

import java.util.List;

public class BaskeEntity extends BaseModel {
    /**
     * Boxed Long, so uid may be null; coupId and isUse are primitive ints that default to 0.
     */
    private Long uid;
    private String coupName;
    private int coupId;
    private int isUse;
    /**
     * Null until setMaterialVOS runs; the getter hands back this same list, so changes made
     * through it affect this object.
     */
    private List<MaterialEntity> materialVOS;

    public String getCoupName() {
        return coupName;
    }

    public void setCoupName(String coupName) {
        this.coupName = coupName;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public int getCoupId() {
        return coupId;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setCoupId(int coupId) {
        this.coupId = coupId;
    }

    public List<MaterialEntity> getMaterialVOS() {
        return materialVOS;
    }

    public void setMaterialVOS(List<MaterialEntity> materialVOS) {
        this.materialVOS = materialVOS;
    }

    @Override
    protected boolean isCorrect() {
        return true;
    }
}
