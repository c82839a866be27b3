/*
 * Pairs a job id with its display name. It is Serializable so that JobActivity can return it in an
 * Intent extra.
 */
package com.talvelix.smallcoup.business.entity;

import java.io.Serializable;

/**
 * Description : 职业
 */
public class JobType implements Serializable {
    private int id;
    private String typeName;

    public JobType(int id, String typeName) {
        this.id = id;
        this.typeName = typeName;
    }

    public int getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }
}
