/*
 * Carries app version details: a versionNum string, release text, an isForced flag, a type code, a
 * download URL and an isUpdata flag, all read and written through plain accessors on a BaseModel
 * subclass.
 */
package com.talvelix.smallcoup.business.entity;

import com.talvelix.smallcoup.base.model.BaseModel;

public class AppVersion extends BaseModel {
    /**
     * Starts at 0 rather than null, so getIsUpdata returns 0 until a setter or deserializer
     * assigns another value; the other Integer fields stay null until set.
     */
    private Integer isUpdata = 0;
    private String versionNum;
    private String versionInfo;
    private Integer isForced;
    private Integer type;
    private String downloadUrl;

    public String getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
    }

    public Integer getIsForced() {
        return isForced;
    }

    public void setIsForced(Integer isForced) {
        this.isForced = isForced;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setIsUpdata(Integer isUpdata) {
        this.isUpdata = isUpdata;
    }

    public Integer getIsUpdata() {
        return isUpdata;
    }

    @Override
    protected boolean isCorrect() {
        return false;
    }
}
