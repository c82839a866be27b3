/*
 * Describes a single motion: ids, name, type, default image, reps data, video URL, text fields and
 * step images. The same class is mapped three ways: xUtils persists the @Column fields in table
 * motionEntity, Gson reads and writes JSON using the @SerializedName keys, and Android Parcel
 * copies a subset of fields through writeToParcel and the Parcel constructor.
 */
package com.talvelix.smallcoup.business.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "motionEntity")
public class MotionEntity implements Serializable, Parcelable {
    @Column(isId = true, name = "id")
    private int id;
    @Column(name = "name")
    private String name;
    @Column(name = "idExercice")
    private int idExercice;
    @Column(name = "number")
    private int number;
    @Column(name = "type")
    private int type;
    @Column(name = "defImage")
    private String defImage;
    @Expose
    @Column(name = "repEntityList")
    @SerializedName("repEntityList")
    private List<RepEntity> repEntityList;
    /**
     * Public and stored as its own column; it is the reps data that survives parcelling, while
     * repEntityList does not.
     */
    @Column(name = "repsJson")
    public String repsJson;
    @Expose
    @Column(name = "videoUrl")
    @SerializedName("videoUrl")
    private String videoUrl;
    @Expose
    @SerializedName("desc")
    private String desc;
    @SerializedName("attention")
    @Column(name = "attention")
    private String attention;
    @SerializedName("breathe")
    @Column(name = "breathe")
    private String breathe;
    public boolean check;
    @Expose
    @SerializedName("imagesStep")
    @Column(name = "imagesStep")
    private List<String> imagesStep = new ArrayList<>();

    public MotionEntity() {
    }

    /**
     * Must read in the same order as writeToParcel writes: id, name, defImage, idExercice, number,
     * type, repsJson, desc, videoUrl, check, imagesStep. repEntityList, attention and breathe are
     * not in the parcel, so they are null on the rebuilt copy.
     */
    protected MotionEntity(Parcel in) {
        id = in.readInt();
        name = in.readString();
        defImage = in.readString();
        idExercice = in.readInt();
        number = in.readInt();
        type = in.readInt();
        repsJson = in.readString();
        desc = in.readString();
        videoUrl = in.readString();
        // check travels as one byte, 1 for true and 0 for false.
        check = in.readByte() != 0;
        // Replaces the default empty list with the list read back; a null list written by
        // writeStringList comes back as null.
        imagesStep = in.createStringArrayList();
    }

    public static final Creator<MotionEntity> CREATOR = new Creator<MotionEntity>() {
        @Override
        public MotionEntity createFromParcel(Parcel in) {
            return new MotionEntity(in);
        }

        @Override
        public MotionEntity[] newArray(int size) {
            return new MotionEntity[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdExercice() {
        return idExercice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Looks up the string resource named ex_desc followed by idExercice in the app package, so
     * idExercice 12 reads ex_desc12, and caches the text in desc so the plain getDesc returns it
     * afterwards. If no such resource exists, getIdentifier yields 0 and getString throws
     * Resources.NotFoundException.
     */
    public String getDesc(Context context) {
        this.desc = context.getString(context.getResources().getIdentifier("ex_desc" + idExercice, "string", context.getPackageName()));
        return desc;
    }

    public void setIdExercice(int idExercice) {
        this.idExercice = idExercice;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDefImage() {
        return defImage;
    }

    public void setDefImage(String defImage) {
        this.defImage = defImage;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<String> getImagesStep() {
        return imagesStep;
    }

    public void setImagesStep(List<String> imagesStep) {
        this.imagesStep = imagesStep;
    }

    public String getRepsJson() {
        return repsJson;
    }

    public void setRepsJson(String repsJson) {
        this.repsJson = repsJson;
    }

    public List<RepEntity> getRepEntityList() {
        return repEntityList;
    }

    public void setRepEntityList(List<RepEntity> repEntityList) {
        this.repEntityList = repEntityList;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Static accessor for the same CREATOR instance.
     */
    public static Parcelable.Creator<MotionEntity> getCREATOR() {
        return CREATOR;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(defImage);
        parcel.writeInt(idExercice);
        parcel.writeInt(number);
        parcel.writeInt(type);
        parcel.writeString(repsJson);
        parcel.writeString(desc);
        parcel.writeString(videoUrl);
        parcel.writeByte((byte) (check ? 1 : 0));
        parcel.writeStringList(imagesStep);
    }
}
