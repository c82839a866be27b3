/*
 * Holds the parameters returned when a payment order is placed. They are filled from JSON and read
 * through getters only.
 */
package com.talvelix.smallcoup.business.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Description : 微信支付下单返回的参数
 */
public class WeiXinPayEntity {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * package is a Java keyword, so the field is named wxpackage and Gson maps the JSON key
     * "package" onto it.
     */
    @SerializedName("package")
    private String wxpackage;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getWxpackage() {
        return wxpackage;
    }

    public String getSign() {
        return sign;
    }
}
