/*
 * Serializable holder for one category: an id, a name, an image id and a description, plus a
 * category image id and a description string id in the six-argument form. All fields are set
 * through the constructors; only the name, image id and description can be changed later.
 */
package com.talvelix.smallcoup.business.recommend.entity;

import java.io.Serializable;

public class CategoryEntity implements Serializable {
    private int id;
    private String classifyName;
    private int imageId;
    private String classifyDesc;
    private int categoryImageId;
    private int descStringId;

    /**
     * The two extra int fields are not set here, so they stay 0.
     */
    public CategoryEntity(int id,String classifyName, int imageId, String classifyDesc) {
        this.id = id;
        this.classifyName = classifyName;
        this.imageId = imageId;
        this.classifyDesc=classifyDesc;
    }

    /**
     * Fills every field.
     */
    public CategoryEntity(int id,String classifyName, int imageId, String classifyDesc,int categoryImageId,int descStringId) {
        this.id = id;
        this.classifyName = classifyName;
        this.imageId = imageId;
        this.classifyDesc=classifyDesc;
        this.categoryImageId=categoryImageId;
        this.descStringId=descStringId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getClassifyDesc() {
        return classifyDesc;
    }

    public void setClassifyDesc(String classifyDesc) {
        this.classifyDesc = classifyDesc;
    }

    /**
     * Has no setter, like id and descStringId, so it is fixed once constructed.
     */
    public int getCategoryImageId() {
        return categoryImageId;
    }


    public int getDescStringId() {
        return descStringId;
    }

    public int getId() {
        return id;
    }
}
