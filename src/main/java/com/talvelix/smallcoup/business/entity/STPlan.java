/*
 * Holds one plan's display data: resource names for its description and name, an icon suffix, an
 * id, an order value and a visibility flag, as public fields with accessors.
 */
package com.talvelix.smallcoup.business.entity;

public class STPlan {
    public String descriptionResName;
    public String iconSuffixName;
    public int id;
    public String nameResName;
    /**
     * Primitive int, so an unset order reads as 0.
     */
    public int order;

    /**
     * Defaults to false; setVisible writes this field and isVisible reads it.
     */
    public boolean isVisible;

    public String getDescriptionResName() {
        return descriptionResName;
    }

    public String getIconSuffixName() {
        return iconSuffixName;
    }

    public int getId() {
        return id;
    }

    public String getNameResName() {
        return nameResName;
    }

    public int getOrder() {
        return order;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setDescriptionResName(String descriptionResName) {
        this.descriptionResName = descriptionResName;
    }

    public void setIconSuffixName(String iconSuffixName) {
        this.iconSuffixName = iconSuffixName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNameResName(String nameResName) {
        this.nameResName = nameResName;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }
}
