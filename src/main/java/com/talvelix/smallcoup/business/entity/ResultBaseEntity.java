/*
 * Wraps a server reply as a status, a message and a data payload kept as a plain string.
 */
package com.talvelix.smallcoup.business.entity;

/**
 * Description : 服务器返回的外层 {status, msg, data}
 */
public class ResultBaseEntity {
    private int status;
    private String msg;
    private String data;

    public boolean isSuccess() {
        // Only status 200 counts as success. Any other code, including 0 when status was never
        // set, returns false.
        return status == 200;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
