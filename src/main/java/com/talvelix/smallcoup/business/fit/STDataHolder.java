/*
 * Holds the parsed workouts, plans and exercises in one lazily created shared instance, so
 * STWorkoutManager can parse resources once and later callers reuse the same lists. The lists are
 * stored and returned as given. Each exist check treats null and empty alike, which lets an empty
 * list trigger a reload.
 */
package com.talvelix.smallcoup.business.fit;

import com.talvelix.smallcoup.business.entity.STExercise;
import com.talvelix.smallcoup.business.entity.STPlan;
import com.talvelix.smallcoup.business.entity.STWorkout;

import java.util.List;

public class STDataHolder {

    public static STDataHolder INSTANCE;

    public List<STWorkout> allWorkouts;
    public List<STPlan> allPlans;
    public List<STExercise> allExercises;

    public static STDataHolder getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new STDataHolder();
        }
        return INSTANCE;
    }

    public boolean exercisesExist() {
        return allExercises != null && !allExercises.isEmpty();
    }

    public List<STExercise> getAllExercises() {
        return allExercises;
    }

    public List<STPlan> getAllPlans() {
        return allPlans;
    }

    public List<STWorkout> getAllWorkouts() {
        return allWorkouts;
    }

    public boolean plansExist() {
        return allPlans != null && !allPlans.isEmpty();
    }

    public void setAllExercises(List<STExercise> allExercises) {
        this.allExercises = allExercises;
    }

    public void setAllPlans(List<STPlan> allPlans) {
        this.allPlans = allPlans;
    }

    public void setAllWorkouts(List<STWorkout> allWorkouts) {
        this.allWorkouts = allWorkouts;
    }

    public boolean workoutsExist() {
        return allWorkouts != null && !allWorkouts.isEmpty();
    }
}
