/*
 * Builds STWorkout and STExercise objects from nested typed-array resources and caches the workout
 * list in STDataHolder. R.array.all_workouts lists one typed array per workout; each workout array
 * holds fields at fixed indices, and index 6 points to an array whose items are themselves
 * per-exercise typed arrays. getAllWorkouts drives the load and the lookup methods call it, so any
 * lookup may trigger the first parse.
 */
package com.talvelix.smallcoup.business.fit;

import android.content.res.Resources;
import android.content.res.TypedArray;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.business.entity.STExercise;
import com.talvelix.smallcoup.business.entity.STWorkout;

import java.util.ArrayList;
import java.util.List;

public class STWorkoutManager {

    public static final int CUSTOM_WORKOUT_START_ID = 10000;
    public static final String DEFAULT_CUSTOM_WORKOUT_NAME_RES_NAME = "workout_custom_name";
    public static final String DEFAULT_CUSTOM_WORKOUT_SUFFIX = "custom";
    public static final int WORKOUT_FREESTYLE_ID = 0;
    /**
     * Default passed to getResourceId, returned when an all_workouts entry is not a resource.
     */
    public static final int WORKOUT_UNSET_ID = -1;

    public static final int DEFAULT_EXERCISE_COUNT = 12;
    public static final int MIN_EXERCISES_REQUIRED = 3;
    public static final int DEFAULT_WORKOUT_ID = 1;



    /**
     * Returns the cached list when it is non-empty; otherwise it parses every entry and stores the
     * result. An empty result is not treated as cached, so the next call parses again.
     */
    public static List<STWorkout> getAllWorkouts(Resources resources) {
        STDataHolder stDataHolder = STDataHolder.getInstance();

        if (stDataHolder.workoutsExist()) {
            return stDataHolder.getAllWorkouts();
        }

        List<STWorkout> stWorkouts;

        TypedArray workouts = resources.obtainTypedArray(R.array.all_workouts);
        stWorkouts = new ArrayList<>(workouts.length());
        for (int i = 0; i < workouts.length(); i++) {
            int stWorkoutRes = workouts.getResourceId(i, WORKOUT_UNSET_ID);
            STWorkout workout = loadSingleStWorkout(stWorkoutRes, resources);
            // The workout whose resolved name equals this fixed literal is dropped and never
            // reaches the cache or the lookups.
            if (workout.getNameResName().equals("自由式")) continue;
            stWorkouts.add(workout);
        }
        // Recycled only after the loop, since getResourceId reads from it on each pass.
        workouts.recycle();
        stDataHolder.setAllWorkouts(stWorkouts);
        return stDataHolder.getAllWorkouts();
    }

    /**
     * Returns a new list holding the matching workouts in input order; the input is not changed,
     * and no match gives an empty list.
     */
    public static List<STWorkout> getAllWorkoutsByCategoryId(int categoryId,List<STWorkout> list) {

        List<STWorkout> returnList = new ArrayList<>();
        for (STWorkout stWorkout : list) {
            if (stWorkout.getCategoryId()==categoryId){
                returnList.add(stWorkout);
            }
        }

        return returnList;
    }

    /**
     * Linear scan by id; null when no cached workout matches, including the one dropped by name in
     * getAllWorkouts.
     */
    public static STWorkout getWorkoutById(Resources resources,int workoutId) {
        for (STWorkout stWorkout : getAllWorkouts(resources)) {
            if (stWorkout.getId() == workoutId) {
                return stWorkout;
            }
        }
        return null;
    }
    /**
     * Same scan, matched on the sevenId read from index 1 instead of the id.
     */
    public static STWorkout getWorkoutBySevenId(Resources resources,int workoutId) {
        for (STWorkout stWorkout : getAllWorkouts(resources)) {
            if (stWorkout.getSevenId()== workoutId) {
                return stWorkout;
            }
        }
        return null;
    }

    public static STWorkout loadSingleStWorkout(int resourceId, Resources resources) {
        TypedArray typework = resources.obtainTypedArray(resourceId);
        STWorkout stWorkout = getWorkoutFromResourceArray(typework, resources);
        typework.recycle();
        return stWorkout;
    }

    /**
     * Index 7 is not read. Missing ints default to -1 for the id and 0 for the others; the name
     * and description indices must hold string resource ids, since getString on the default 0
     * throws.
     */
    public static STWorkout getWorkoutFromResourceArray(TypedArray typedArray, Resources resources) {
        STWorkout stWorkout = new STWorkout();
        stWorkout.setId(typedArray.getInt(0, -1));
        stWorkout.setSevenId(typedArray.getInt(1, 0));
        stWorkout.setNameResName(resources.getString(typedArray.getResourceId(2, 0)));
        stWorkout.setDescriptionResName(resources.getString(typedArray.getResourceId(3, 0)));
        stWorkout.setDescriptionLongResName(resources.getString(typedArray.getResourceId(4, 0)));
        stWorkout.setIconSuffixName(typedArray.getString(5));
        // The exercise array obtained here is recycled inside getSTExercise, so this method does
        // not recycle it.
        stWorkout.setExercises(getSTExercise(typedArray.getResources().obtainTypedArray(typedArray.getResourceId(6, 0)), resources));
        stWorkout.setRestTime(typedArray.getInt(8, 0));
        stWorkout.setExerciseTime(typedArray.getInt(9, 0));

        return stWorkout;
    }


    /**
     * Each item is the resource id of a per-exercise typed array, parsed and recycled in turn; the
     * passed array is recycled at the end, so callers must not use or recycle it afterward.
     */
    public static List<STExercise> getSTExercise(TypedArray typedArray, Resources resources) {
        List<STExercise> exerciseList = new ArrayList<>(typedArray.length());
        for (int i = 0; i < typedArray.length(); i++) {
            TypedArray type = typedArray.getResources().obtainTypedArray(typedArray.getResourceId(i, 0));
            exerciseList.add(getExerciseFromResourceArray(type, resources));
            type.recycle();
        }

        typedArray.recycle();
        return exerciseList;
    }


    public static STExercise getExerciseFromResourceArray(TypedArray typedArray, Resources resources) {
        STExercise stExercise = new STExercise();
        stExercise.setId(typedArray.getInt(0, -1));
        stExercise.setNameResName(resources.getString(typedArray.getResourceId(1, 0)));
        String[] stringArray = resources.getStringArray(typedArray.getResourceId(2, 0));
        StringBuffer stringBuffer = new StringBuffer();
        for (String s : stringArray
        ) {
            // Every bullet gets a middle dot and two spaces in front and a blank line after: ["A",
            // "B"] gives "·  A\n\n·  B\n\n".
            stringBuffer.append("·  " + s + "\n\n");
        }
        stExercise.setDescriptionBulletsArrResName(stringBuffer.toString());
        // The stretch flag is the negation of the stored boolean, so a missing index 3 (read as
        // false) yields a stretch exercise.
        stExercise.setIsStretch(!typedArray.getBoolean(3,false));
        // Each factor index is mapped through ExerciseFactor, with -1 passed when the entry is
        // missing.
        stExercise.setStrengthFactor(ExerciseFactor.getFromResourceValue(typedArray.getInt(4, -1)).getFactor());
        stExercise.setTechniqueFactor(ExerciseFactor.getFromResourceValue(typedArray.getInt(5, -1)).getFactor());
        stExercise.setCardioFactor(ExerciseFactor.getFromResourceValue(typedArray.getInt(6, -1)).getFactor());
        stExercise.setMobilityFactor(ExerciseFactor.getFromResourceValue(typedArray.getInt(7, -1)).getFactor());
        stExercise.setDifficultyFactor(ExerciseFactor.getFromResourceValue(typedArray.getInt(8, -1)).getFactor());
        stExercise.setSwitchSides(typedArray.getBoolean(9, false));
        stExercise.setFreezeAnimationEnd(typedArray.getBoolean(10, false));

        stExercise.setRequiresChair(typedArray.getBoolean(11, false));
        stExercise.setRequiresWall(typedArray.getBoolean(12, false));
        stExercise.setRequiresFloor(typedArray.getBoolean(13, false));
        stExercise.setRequiresJumping(typedArray.getBoolean(14, false));
        stExercise.setIsStatic(typedArray.getBoolean(15, false));
        stExercise.setBoostEnabled(typedArray.getBoolean(16, false));
        stExercise.setFocusUpperBody(typedArray.getBoolean(17, false));
        stExercise.setFocusCore(typedArray.getBoolean(18, false));
        stExercise.setFocusLowerBody(typedArray.getBoolean(19, false));
        return stExercise;
    }

}
