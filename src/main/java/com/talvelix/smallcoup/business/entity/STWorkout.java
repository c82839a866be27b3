/*
 * Describes one workout as a row of the xUtils table STWorkout plus fields that exist only in
 * memory. Only fields with @Column are stored; the exercise list, custom name and icon, timings,
 * remoteId, sevenId and the check flags are not. The exercise list is stored as a JSON string and
 * decoded with Gson the first time getExercises is called. equals and getTotalHeartBoostAvailable
 * both read the list through that method. Icons are found by turning iconSuffixName into a
 * drawable name through WorkoutIconType and looking that name up in the app's resources.
 */
package com.talvelix.smallcoup.business.entity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.talvelix.smallcoup.business.fit.WorkoutIconType;

import java.io.Serializable;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "STWorkout")
public class STWorkout implements Serializable{
    @Column(name = "nameResName")
    public String nameResName;
    @Column(name = "descriptionResName")
    public String descriptionResName;
    @Column(name = "descriptionLongResName")
    public String descriptionLongResName;
    @Column(name = "exercisesJson")
    public String exercisesJson;
    @Column(name = "categoryId")
    public int categoryId;
    /**
     * Primary key with autoGen = false, so the caller must set id before saving. isFreestyle
     * treats an id of 0 as a freestyle workout.
     */
    @Column(name = "id", isId = true, autoGen = false)
    public int id ;
    @Column(name = "iconSuffixName")
    public String iconSuffixName;
    /**
     * Not annotated, so never stored itself. The stored form is exercisesJson, which getExercises
     * decodes into this field.
     */
    public List<STExercise> exercises;
    public String customName;
    public String customIcon;
    @Column(name = "customDescription")
    public String customDescription;
    public int exerciseTime ;
    public Long remoteId;
    public int restTime;
    public Integer sevenId;
    public boolean check ;
    /**
     * Starts as true for every new instance and is not stored in the table.
     */
    public boolean isCheckEnbel = true;
    /**
     * Declared UNIQUE, so the table allows only one row for each value of this key.
     */
    @Column(name = "onlyIdKey", property = "UNIQUE")
    public String onlyIdKey;

    @Column(name = "isUpload")
    private int isUpload; //是否上传到服务器 0 没上传 ，1 已上传
    @Column(name = "type")
    public int type ;  //1 自创自由模式的课程 ， 0服务器下载的课表
    @Column(name = "userId")
    private int userId;

    /**
     * Two workouts are equal when id, categoryId and the number of exercises all match; the
     * exercises themselves are not compared. For example, id 5 and category 2 with three exercises
     * each counts as equal even if the exercises differ. The size check calls getExercises on both
     * objects, which may decode their JSON as a side effect.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj){
            return true;
        }
        if (obj == null ||!(STWorkout.class == obj.getClass())) {
            return false;
        }
        return ((STWorkout)obj).id == this.id &&this.categoryId == ((STWorkout)obj).categoryId && this.getExercises().size() == ((STWorkout)obj).getExercises().size();
    }

    @Override
    public int hashCode() {
        // Uses only the id and categoryId that equals also compares, so equal objects always have
        // the same hash. For example, id 5 and categoryId 2 give 31 * 5 + 2 = 157.
        return 31 * id + categoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCustomDescription() {
        return customDescription;
    }

    public String getCustomIcon() {
        return customIcon;
    }

    public String getCustomName() {
        return customName;
    }

    public String getDescriptionLongResName() {
        return descriptionLongResName;
    }

    public String getDescriptionResName() {
        return descriptionResName;
    }

    public int getExerciseTime() {
        return exerciseTime;
    }

    /**
     * Decodes the JSON only when the list is still null and JSON is present, then caches the
     * result. Later calls return the cached list even if setExercisesJson has changed the string
     * since. Returns null when both the list and the JSON are null.
     */
    public List<STExercise> getExercises() {
        if (exercises == null && exercisesJson != null) {
            exercises = new Gson().fromJson(exercisesJson, new TypeToken<List<STExercise>>() {}.getType());
        }
        return exercises;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExercisesJson() {
        return exercisesJson;
    }

    public void setExercisesJson(String exercisesJson) {
        this.exercisesJson = exercisesJson;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
    /**
     * Gets the icon for this workout.
     *
     * @param context The context.
     * @param iconType The type of icon (source file type).
     * @return The drawable object to show this.
     */
    public Drawable getIcon(Context context, WorkoutIconType iconType){
        String resourceIdentifier = iconType.getResourceName(iconSuffixName);
        return getDrawableFromResourceIdentifier(context, resourceIdentifier);
    }
    /**
     * Returns null for a null context or name. Otherwise it looks the name up among the app
     * package's drawables and loads it, and any exception during loading also gives null.
     */
    public static Drawable getDrawableFromResourceIdentifier(Context context, String resourceIdentifier){
        if (resourceIdentifier == null || context == null){
            return null;
        }
        try {
            Resources r = context.getResources();
            // getIdentifier returns 0 for a name with no matching drawable. getDrawable then
            // throws Resources.NotFoundException, which ends in the catch below.
            return ResourcesCompat.getDrawable(context.getResources(), r.getIdentifier(resourceIdentifier, "drawable", context.getPackageName()), null);
        } catch (Exception ignored){
            // a missing drawable simply yields no icon
        }
        return null;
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

    public Long getRemoteId() {
        return remoteId;
    }

    public int getRestTime() {
        return restTime;
    }

    public Integer getSevenId() {
        return sevenId;
    }

    /**
     * Counts the exercises whose isBoostEnabled is true. For example, three exercises of which two
     * have boost enabled give 2. A null or empty list gives 0.
     */
    public int getTotalHeartBoostAvailable()
    {
        List<STExercise> exercises = getExercises();
        int seriesWithHeartBoostCapability = 0;
        if (exercises != null && !getExercises().isEmpty())
        {
            for (STExercise exercise : getExercises())
            {
                if (exercise.isBoostEnabled())
                {
                    seriesWithHeartBoostCapability++;
                }
            }
        }
        return seriesWithHeartBoostCapability;
    }
    /**
     * True only when both times are non-zero. For example, exerciseTime 30 with restTime 0 gives
     * false.
     */
    public boolean hasSpecialTime(){
        return exerciseTime != 0 && restTime != 0;
    }

    /**
     * A categoryId of 0 marks a workout as custom.
     */
    public boolean isCustom(){
        return categoryId == 0;
    }

    public boolean isFreestyle(){
        return id == 0;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCustomDescription(String customDescription) {
        this.customDescription = customDescription;
    }

    public void setCustomIcon(String customIcon) {
        this.customIcon = customIcon;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public void setDescriptionLongResName(String descriptionLongResName) {
        this.descriptionLongResName = descriptionLongResName;
    }

    public void setDescriptionResName(String descriptionResName) {
        this.descriptionResName = descriptionResName;
    }

    public void setExerciseTime(int exerciseTime) {
        this.exerciseTime = exerciseTime;
    }

    /**
     * Replaces only the in-memory list. exercisesJson, the column that is stored, keeps its old
     * value until setExercisesJson is called.
     */
    public void setExercises(List<STExercise> exercises) {
        this.exercises = exercises;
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

    public void setRemoteId(Long remoteId) {
        this.remoteId = remoteId;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    public void setSevenId(Integer sevenId) {
        this.sevenId = sevenId;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

    public int getIsUpload() {
        return isUpload;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
