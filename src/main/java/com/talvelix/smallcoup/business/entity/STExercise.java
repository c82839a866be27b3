/*
 * Holds one exercise's description: float factors for cardio, difficulty, strength, technique and
 * mobility, resource-name strings for its name and description bullets, and boolean flags for
 * equipment, motion and body focus. Identity rests on id alone: equals and hashCode both use only
 * id, so two instances with the same id match in sets and maps whatever their other fields hold.
 * All fields are public and also have getters and setters.
 */
package com.talvelix.smallcoup.business.entity;

import java.io.Serializable;
import java.util.Objects;

import org.xutils.db.annotation.Table;

@Table(name = "STExercise")
public class STExercise implements Serializable {
    public float cardioFactor;
    public float difficultyFactor;
    public float strengthFactor;
    /**
     * Deprecated but still stored and reachable through its deprecated getter and setter.
     */
    @Deprecated
    public float techniqueFactor;
    public float mobilityFactor;
    public int id;
    public String nameResName;
    public String descriptionBulletsArrResName;
    public boolean boostEnabled;
    /**
     * Primitive flags, so each defaults to false until set.
     */
    public boolean requiresChair, requiresWall, requiresJumping, requiresFloor, freezeAnimationEnd, switchSides, isStatic, isStretch;

    public boolean focusCore, focusUpperBody, focusLowerBody;
    /**
     * Not part of equals or hashCode, so toggling it never changes set or map lookups.
     */
    public boolean check;

    /**
     * Requires the exact class via getClass, so a subclass instance never equals an STExercise
     * even with the same id; two instances with id 5 and different factors compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || STExercise.class != obj.getClass()) return false;
        STExercise that = (STExercise) obj;
        return id == that.id;
    }

    public float getCardioFactor() {
        return cardioFactor;
    }

    public String getDescriptionBulletsArrResName() {
        return descriptionBulletsArrResName;
    }

    public float getDifficultyFactor() {
        return difficultyFactor;
    }

    public int getId() {
        return id;
    }

    public float getMobilityFactor() {
        return mobilityFactor;
    }

    public String getNameResName() {
        return nameResName;
    }

    public float getStrengthFactor() {
        return strengthFactor;
    }

    @Deprecated
    public float getTechniqueFactor() {
        return techniqueFactor;
    }

    /**
     * Hashes only id, matching equals; changing id while the object sits in a HashSet or as a
     * HashMap key leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public boolean isBoostEnabled() {
        return boostEnabled;
    }

    public boolean isFocusCore() {
        return focusCore;
    }

    public boolean isFocusLowerBody() {
        return focusLowerBody;
    }

    public boolean isFocusUpperBody() {
        return focusUpperBody;
    }

    public boolean isFreezeAnimationEnd() {
        return freezeAnimationEnd;
    }

    public boolean isRequiresChair() {
        return requiresChair;
    }

    public boolean isRequiresFloor() {
        return requiresFloor;
    }

    public boolean isRequiresJumping() {
        return requiresJumping;
    }

    public boolean isRequiresWall() {
        return requiresWall;
    }

    public boolean isStatic() {
        return isStatic;
    }

    public boolean isStretch() {
        return isStretch;
    }

    public boolean isSwitchSides() {
        return switchSides;
    }

    public void setBoostEnabled(boolean boostEnabled) {
        this.boostEnabled = boostEnabled;
    }

    public void setCardioFactor(float cardioFactor) {
        this.cardioFactor = cardioFactor;
    }

    public void setDescriptionBulletsArrResName(String descriptionBulletsArrResName) {
        this.descriptionBulletsArrResName = descriptionBulletsArrResName;
    }

    public void setDifficultyFactor(float difficultyFactor) {
        this.difficultyFactor = difficultyFactor;
    }

    public void setFocusCore(boolean focusCore) {
        this.focusCore = focusCore;
    }

    public void setFocusLowerBody(boolean focusLowerBody) {
        this.focusLowerBody = focusLowerBody;
    }

    public void setFocusUpperBody(boolean focusUpperBody) {
        this.focusUpperBody = focusUpperBody;
    }

    public void setFreezeAnimationEnd(boolean freezeAnimationEnd) {
        this.freezeAnimationEnd = freezeAnimationEnd;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Both isStatic and isStretch keep the is prefix in their field names, so their setters are
     * setIsStatic and setIsStretch while the getters are isStatic and isStretch.
     */
    public void setIsStatic(boolean aStatic) {
        isStatic = aStatic;
    }

    public void setIsStretch(boolean stretch) {
        isStretch = stretch;
    }

    public void setMobilityFactor(float mobilityFactor) {
        this.mobilityFactor = mobilityFactor;
    }

    public void setNameResName(String nameResName) {
        this.nameResName = nameResName;
    }

    public void setRequiresChair(boolean requiresChair) {
        this.requiresChair = requiresChair;
    }

    public void setRequiresFloor(boolean requiresFloor) {
        this.requiresFloor = requiresFloor;
    }

    public void setRequiresJumping(boolean requiresJumping) {
        this.requiresJumping = requiresJumping;
    }

    public void setRequiresWall(boolean requiresWall) {
        this.requiresWall = requiresWall;
    }

    public void setStrengthFactor(float strengthFactor) {
        this.strengthFactor = strengthFactor;
    }

    public void setSwitchSides(boolean switchSides) {
        this.switchSides = switchSides;
    }

    @Deprecated
    public void setTechniqueFactor(float techniqueFactor) {
        this.techniqueFactor = techniqueFactor;
    }

    public String getName() {
        return "";
    }

    public String[] getDescriptionBullets() {
        return new String[1];
    }
}
