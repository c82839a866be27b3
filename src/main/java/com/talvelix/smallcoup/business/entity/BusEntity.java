/*
 * Pairs an int code with an optional data payload; the one-argument constructor leaves data null.
 */
package com.talvelix.smallcoup.business.entity;

import java.io.Serializable;

public class BusEntity<T> implements Serializable {
    public int code = -1;
    public Object data;

    public BusEntity(int code) {
        this.code = code;
    }

    public BusEntity(int code, T data) {
        this.code = code;
        this.data = data;

    }
}
