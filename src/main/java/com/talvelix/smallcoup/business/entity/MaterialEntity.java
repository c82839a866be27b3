/*
 * Holds one material line: its content text, a dosage text and an int index, as a BaseModel
 * subclass with plain accessors.
 */
package com.talvelix.smallcoup.business.entity;

import com.talvelix.smallcoup.base.model.BaseModel;

public class MaterialEntity extends BaseModel {
    private String materialContent;
    private String materialDosage;
    /**
     * Primitive int, so an index that was never set reads as 0, the same as a real first position.
     */
    private int materialIndex;

    public MaterialEntity() {
    }

    /**
     * Sets only the content; materialDosage stays null and materialIndex stays 0 until their
     * setters run.
     */
    public MaterialEntity(String materialContent) {
        this.materialContent = materialContent;
    }

    public int getMaterialIndex() {
        return materialIndex;
    }

    public void setMaterialIndex(int materialIndex) {
        this.materialIndex = materialIndex;
    }

    public String getMaterialContent() {
        return materialContent;
    }

    public void setMaterialContent(String materialContent) {
        this.materialContent = materialContent;
    }

    public String getMaterialDosage() {
        return materialDosage;
    }

    public void setMaterialDosage(String materialDosage) {
        this.materialDosage = materialDosage;
    }

    @Override
    protected boolean isCorrect() {
        return false;
    }
}
