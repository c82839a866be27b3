/*
 * Holds a user's unlock state: membership, unlocked workout ids, earned instructor ids and plan
 * progress. Getters repair missing values in place: a plan level below 1 becomes 1, a null
 * completed list becomes an empty list, and a null or empty unlocked list becomes the freestyle
 * and default workout ids 0 and 1. isWorkoutUnlocked relies on that last default.
 */
package com.talvelix.smallcoup.business.fit;

import java.util.ArrayList;
import java.util.List;

public class WearableUnlockedContent {


    public List<Integer> earnedInstructorIds;
    public boolean isUserMember;
    public List<Integer> unlockedWorkoutIds;
    public int planCurrentLevel;
    public List<Integer> planCurrentCompletedWorkoutSevenIds;


    public WearableUnlockedContent(boolean isUserMember, List<Integer> unlockedWorkoutIds, List<Integer> earnedInstructorIds, int planCurrentLevel, List<Integer> planCurrentCompletedWorkoutSevenIds) {
        this.isUserMember = isUserMember;
        this.unlockedWorkoutIds = unlockedWorkoutIds;
        this.earnedInstructorIds = earnedInstructorIds;
        this.planCurrentLevel = planCurrentLevel;
        this.planCurrentCompletedWorkoutSevenIds = planCurrentCompletedWorkoutSevenIds;
    }


    public int getCurrentPlanLevel() {
        if (this.planCurrentLevel < 1) {
            this.planCurrentLevel = 1;
        }
        return this.planCurrentLevel;
    }

    /**
     * Counts the stored field directly, without the default list that getUnlockedWorkoutIds fills
     * in.
     */
    public int getNumEarnedOrPurchasedWorkouts() {
        return this.unlockedWorkoutIds.size();
    }

    public List<Integer> getPlanCurrentCompletedWorkoutSevenIds() {
        if (this.planCurrentCompletedWorkoutSevenIds == null) {
            this.planCurrentCompletedWorkoutSevenIds = new ArrayList();
        }
        return this.planCurrentCompletedWorkoutSevenIds;
    }



    public List<Integer> getUnlockedWorkoutIds() {
        if (this.unlockedWorkoutIds == null || this.unlockedWorkoutIds.isEmpty()) {
            this.unlockedWorkoutIds = new ArrayList();
            this.unlockedWorkoutIds.add(Integer.valueOf(STWorkoutManager.WORKOUT_FREESTYLE_ID));
            this.unlockedWorkoutIds.add(Integer.valueOf(STWorkoutManager.DEFAULT_WORKOUT_ID));
        }
        return unlockedWorkoutIds;
    }

    public boolean isInstructorUnlocked(int instructorId) {
        // Instructor ids up to 7, and id 12, count as unlocked for everyone; any other id must
        // appear in earnedInstructorIds.
        boolean isFreeIns = instructorId <= 7 || instructorId  == 12;
        if (isFreeIns) {
            return true;
        } else if (this.earnedInstructorIds == null || this.earnedInstructorIds.isEmpty()) {
            return false;
        }

        return this.earnedInstructorIds.contains(Integer.valueOf(instructorId));
    }

    public boolean isUserMember() {
        return isUserMember;
    }

    /**
     * Members have every workout. Otherwise it scans getUnlockedWorkoutIds, so with no stored
     * list, workouts 0 and 1 are still unlocked.
     */
    public boolean isWorkoutUnlocked(int workoutId) {
        if (isUserMember()) {
            return true;
        }
        for (Integer num : getUnlockedWorkoutIds()) {
            if (num.intValue() == workoutId) {
                return true;
            }
        }
        return false;
    }
}
