/*
 * Holds one set of an exercise: its weight, its repetitions and a done flag that starts false. It
 * is Serializable so it can travel in Intents or Bundles.
 */
package com.talvelix.smallcoup.business.entity;

import java.io.Serializable;

/**
 * Description : 一组动作: 重量(kg)与次数, 是否完成
 */
public class RepEntity implements Serializable {
    /**
     * The weight is a whole number of kilograms, since the field is an int.
     */
    private int kg;
    private int rep;
    private boolean check;

    public RepEntity() {
    }

    public RepEntity(int kg, int rep) {
        this.kg = kg;
        this.rep = rep;
    }

    public int getKg() {
        return kg;
    }

    public void setKg(int kg) {
        this.kg = kg;
    }

    public int getRep() {
        return rep;
    }

    public void setRep(int rep) {
        this.rep = rep;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
