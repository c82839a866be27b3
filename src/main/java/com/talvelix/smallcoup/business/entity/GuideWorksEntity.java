/*
 * Holds one workout entry: ids for the workout, day and exercise, set and superset counts, reps
 * and muscle text, and a nested MotionEntity. It travels between Android components as a
 * Parcelable, flattened by writeToParcel and rebuilt by CREATOR through the Parcel constructor,
 * and can also be Java-serialized because MotionEntity is Serializable.
 */
package com.talvelix.smallcoup.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 废弃
 */
@Deprecated
public class GuideWorksEntity implements Serializable, Parcelable {
    private int id;
    private int idWorkout;
    private int day;
    private int idDay;
    private int idExercise;
    private int superSets;
    private int sets;
    private String reps;
    private String muscle;
    private MotionEntity motionEntity;

    public GuideWorksEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (seven ints, two strings, then
     * the nested parcelable); adding or reordering a field in one method without the other shifts
     * every later read.
     */
    protected GuideWorksEntity(Parcel in) {
        id = in.readInt();
        idWorkout = in.readInt();
        day = in.readInt();
        idDay = in.readInt();
        idExercise = in.readInt();
        superSets = in.readInt();
        sets = in.readInt();
        reps = in.readString();
        muscle = in.readString();
        // Uses MotionEntity's class loader so its CREATOR can be found; a null motionEntity
        // written by writeParcelable reads back as null.
        motionEntity = in.readParcelable(MotionEntity.class.getClassLoader());
    }

    /**
     * Required by the Parcelable contract; Android calls createFromParcel to rebuild an instance
     * and newArray when unmarshalling arrays of this type.
     */
    public static final Creator<GuideWorksEntity> CREATOR = new Creator<GuideWorksEntity>() {
        @Override
        public GuideWorksEntity createFromParcel(Parcel in) {
            return new GuideWorksEntity(in);
        }

        @Override
        public GuideWorksEntity[] newArray(int size) {
            return new GuideWorksEntity[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdWorkout() {
        return idWorkout;
    }

    public void setIdWorkout(int idWorkout) {
        this.idWorkout = idWorkout;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getIdExercise() {
        return idExercise;
    }

    public void setIdExercise(int idExercise) {
        this.idExercise = idExercise;
    }

    public int getSuperSets() {
        return superSets;
    }

    public void setSuperSets(int superSets) {
        this.superSets = superSets;
    }

    public int getSets() {
        return sets;
    }

    public void setSets(int sets) {
        this.sets = sets;
    }

    public String getReps() {
        return reps;
    }

    public void setReps(String reps) {
        this.reps = reps;
    }

    public String getMuscle() {
        return muscle;
    }

    public void setMuscle(String muscle) {
        this.muscle = muscle;
    }

    public void setIdDay(int idDay) {
        this.idDay = idDay;
    }

    public int getIdDay() {
        return idDay;
    }

    public void setMotionEntity(MotionEntity motionEntity) {
        this.motionEntity = motionEntity;
    }

    public MotionEntity getMotionEntity() {
        return motionEntity;
    }

    /**
     * Passes the incoming flags on to the nested MotionEntity so it is written under the same
     * parcel flags.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flage) {
        parcel.writeInt(id);
        parcel.writeInt(idWorkout);
        parcel.writeInt(day);
        parcel.writeInt(idDay);
        parcel.writeInt(idExercise);
        parcel.writeInt(superSets);
        parcel.writeInt(sets);
        parcel.writeString(reps);
        parcel.writeString(muscle);
        parcel.writeParcelable(motionEntity, flage);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
