/*
 * Holds a fitBodyName string and an int redImageId, with no accessors.
 */
package com.talvelix.smallcoup.business.entity;

public class FitListBody {
    private String fitBodyName;
    private int redImageId;
}
