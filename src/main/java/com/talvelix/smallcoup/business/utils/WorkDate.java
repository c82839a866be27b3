/*
 * Loads every workout from the app resources through STWorkoutManager and sorts the workouts into
 * fixed groups. Each workout's id is matched against hard-coded id sets. get makes one pass over
 * the loaded list, calls every grouping method for each workout and collects all exercises. It
 * then registers the eight category lists in a map keyed by the WORKOUT_CATEGORY constants. All
 * results live in static fields shared across the process and are handed out as live lists, so get
 * must run before any getter returns loaded data.
 */
package com.talvelix.smallcoup.business.utils;

import android.content.Context;

import com.talvelix.smallcoup.business.entity.STExercise;
import com.talvelix.smallcoup.business.entity.STWorkout;
import com.talvelix.smallcoup.business.fit.STWorkoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

/**
 * Has no instance state: every member is static, so there is one set of grouped lists for the
 * whole process, and any caller of get or of a public grouping method changes what every other
 * caller reads.
 */
public final class WorkDate {
    /**
     * Category keys used in categoryHash. The values run from 1 to 8 but are not declared in
     * numeric order (MOBILITY is 8 while SPECIAL is 6 and BE_CHALLENGED is 7), so look them up by
     * name rather than by position.
     */
    public static final int WORKOUT_CATEGORY_GET_STARTED = 1;
    public static final int WORKOUT_CATEGORY_LOSE_WEIGHT = 2;
    public static final int WORKOUT_CATEGORY_BEACH_READY = 3;
    public static final int WORKOUT_CATEGORY_GET_FIT = 4;
    public static final int WORKOUT_CATEGORY_FOCUS = 5;
    public static final int WORKOUT_CATEGORY_MOBILITY = 8;
    public static final int WORKOUT_CATEGORY_SPECIAL = 6;
    public static final int WORKOUT_CATEGORY_BE_CHALLENGED = 7;

    /**
     * Discover codes occupy 1005 to 1014, which does not overlap the category keys 1 to 8. Type,
     * focus and level each take a consecutive block: type 1005 to 1007, focus 1008 to 1011, level
     * 1012 to 1014.
     */
    public static final int DISCOVER_FOCUS_FULLBODY = 1008;
    public static final int DISCOVER_FOCUS_UPPERBODY = 1009;
    public static final int DISCOVER_FOCUS_CORE = 1010;
    public static final int DISCOVER_FOCUS_LOWERBODY = 1011;

    public static final int DISCOVER_TYPE_CARDIO = 1005;
    public static final int DISCOVER_TYPE_STRENGTH = 1006;
    public static final int DISCOVER_TYPE_MOBILITY = 1007;

    public static final int DISCOVER_LEVEL_BEGINNER_DETAIL = 1012;
    public static final int DISCOVER_LEVEL_INTERMEDIATE_DETAIL = 1013;
    public static final int DISCOVER_LEVEL_ADVANCED_DETAIL = 1014;

    /**
     * Result of the most recent load. It is null before get runs and also when the manager returns
     * null.
     */
    private static List<STWorkout> stWorkoutList;
    /**
     * Every exercise of every loaded workout, repeats included; getExercises removes duplicates
     * when it is read. Null until get runs.
     */
    private static List<STExercise> exercises;
    /**
     * Replaced with a new map on each get call but filled only when loading returned a list, so
     * after a null load it is an empty map rather than null.
     */
    private static HashMap<Integer, List<STWorkout>> categoryHash;
    /**
     * The category lists are created empty together with the class and filled by get. get does not
     * empty them first, so a second get call appends each matching workout again after the first
     * set.
     */
    private static List<STWorkout> challengedlList = new ArrayList<>();
    private static List<STWorkout> specialList = new ArrayList<>();
    private static List<STWorkout> mobilityList = new ArrayList<>();
    private static List<STWorkout> focusList = new ArrayList<>();
    private static List<STWorkout> getFitList = new ArrayList<>();
    private static List<STWorkout> beachReadyList = new ArrayList<>();
    private static List<STWorkout> loseWeightList = new ArrayList<>();
    private static List<STWorkout> startList = new ArrayList<>();

    /**
     * Grade lists for the four body focuses, three grades per focus. Membership is decided only by
     * workout id, in the private method of the same name below.
     */
    private static List<STWorkout> fullBodyGread1 = new ArrayList<>();
    private static List<STWorkout> fullBodyGread2 = new ArrayList<>();
    private static List<STWorkout> fullBodyGread3 = new ArrayList<>();

    private static List<STWorkout> upperbodyGread1 = new ArrayList<>();
    private static List<STWorkout> upperbodyGread2 = new ArrayList<>();
    private static List<STWorkout> upperbodyGread3 = new ArrayList<>();

    private static List<STWorkout> corebodyGread1 = new ArrayList<>();
    private static List<STWorkout> corebodyGread2 = new ArrayList<>();
    private static List<STWorkout> corebodyGread3 = new ArrayList<>();

    private static List<STWorkout> lowerbodyGread1 = new ArrayList<>();
    private static List<STWorkout> lowerbodyGread2 = new ArrayList<>();
    private static List<STWorkout> lowerbodyGread3 = new ArrayList<>();

    /**
     * Discover type lists: cardio has grades 1 to 3, strength grades 2 and 3, and mobility grades
     * 1 and 2. Each list is filled by its own method.
     */
    private static List<STWorkout> discoverTypeCardio1 = new ArrayList<>();
    private static List<STWorkout> discoverTypeCardio2 = new ArrayList<>();
    private static List<STWorkout> discoverTypeCardio3 = new ArrayList<>();

    private static List<STWorkout> discoverTypeStrength2 = new ArrayList<>();
    private static List<STWorkout> discoverTypeStrength3 = new ArrayList<>();

    private static List<STWorkout> discoverTypeMobility1 = new ArrayList<>();
    private static List<STWorkout> discoverTypeMobility2 = new ArrayList<>();

    /**
     * Scratch set used by getExercises. A key being present means that exercise id is already in
     * the result; the stored value is never read, only tested against null.
     */
    private static HashMap<Integer, String> exercieseHashId = new HashMap<>();

    /**
     * Must run before the getters return loaded data. Reads workouts through the given context's
     * resources, then makes one pass in list order, so every group keeps the order in which its
     * workouts appear in the loaded list.
     */
    public static void get(Context context) {
        // Overwrites the previous load. The group lists are not touched here and keep whatever
        // earlier calls added.
        stWorkoutList = STWorkoutManager.getAllWorkouts(context.getResources());
        // New containers on each call, so the exercises list and the category map reflect only
        // this load.
        categoryHash = new HashMap<>();
        exercises = new ArrayList<>();
        // On a null load nothing is grouped and no exercise is collected. categoryHash stays
        // empty, and the group lists keep their earlier contents.
        if (stWorkoutList != null) {
            stWorkoutList.forEach(new Consumer<STWorkout>() {
                @Override
                public void accept(STWorkout stWorkout) {
                    // A workout whose exercise list is null adds nothing. Every other workout
                    // contributes all of its exercises, duplicates included, in workout order.
                    if (stWorkout.getExercises() != null) {
                        exercises.addAll(stWorkout.getExercises());
                    }

                    // Category methods. Across the eight, each id from 1 to 103 except 58 and 86
                    // is named by exactly one of them, so each such workout lands in exactly one
                    // category list. Ids 58 and 86, and any id above 103, land in none.
                    categoryStartList(stWorkout);
                    categoryLoseWeightList(stWorkout);
                    categoryBeachReadyList(stWorkout);
                    categoryGetFitList(stWorkout);
                    categoryFocusList(stWorkout);
                    categoryMobilityList(stWorkout);
                    categorySpecialList(stWorkout);
                    categoryChallengedlList(stWorkout);

                    // Grade and discover methods test their own id sets independently of the
                    // categories, so one workout may join several lists. Id 21, for example, ends
                    // up in getFitList, upperbodyGread3, lowerbodyGread3, discoverTypeCardio3 and
                    // discoverTypeStrength3.
                    fullBodyGread1(stWorkout);
                    fullBodyGread2(stWorkout);
                    fullBodyGread3(stWorkout);

                    upperbodyGread1(stWorkout);
                    upperbodyGread2(stWorkout);
                    upperbodyGread3(stWorkout);

                    corebodyGread1(stWorkout);
                    corebodyGread2(stWorkout);
                    corebodyGread3(stWorkout);

                    lowerbodyGread1(stWorkout);
                    lowerbodyGread2(stWorkout);
                    lowerbodyGread3(stWorkout);

                    // Strength is called only for grades 2 and 3 and mobility only for grades 1
                    // and 2, matching the lists declared above.
                    discoverTypeCardio1(stWorkout);
                    discoverTypeCardio2(stWorkout);
                    discoverTypeCardio3(stWorkout);

                    discoverTypeStrength2(stWorkout);
                    discoverTypeStrength3(stWorkout);

                    discoverTypeMobility1(stWorkout);
                    discoverTypeMobility2(stWorkout);

                }
            });
            // The map stores the same list objects that the getters return, so a change made
            // through one is visible through the other. Registering after the loop gives the same
            // result as before it, because only references are stored.
            categoryHash.put(WORKOUT_CATEGORY_BE_CHALLENGED, challengedlList);
            categoryHash.put(WORKOUT_CATEGORY_SPECIAL, specialList);
            categoryHash.put(WORKOUT_CATEGORY_BEACH_READY, beachReadyList);
            categoryHash.put(WORKOUT_CATEGORY_GET_FIT, getFitList);
            categoryHash.put(WORKOUT_CATEGORY_FOCUS, focusList);
            categoryHash.put(WORKOUT_CATEGORY_MOBILITY, mobilityList);
            categoryHash.put(WORKOUT_CATEGORY_LOSE_WEIGHT, loseWeightList);
            categoryHash.put(WORKOUT_CATEGORY_GET_STARTED, startList);

        }
    }

    /**
     * Adds the workout when its id is 27, 28, 84, 85, 86 or 101. No id repeats, so one call adds
     * at most once. Ids 84 and 85 are also in mobilityList, while 86 is in no category list but
     * does appear here, in discoverTypeCardio2 and in fullBodyGread2.
     */
    private static void discoverTypeMobility2(STWorkout stWorkout) {
        if (stWorkout.id == 27) {
            discoverTypeMobility2.add(stWorkout);
        }
        if (stWorkout.id == 28) {
            discoverTypeMobility2.add(stWorkout);
        }
        if (stWorkout.id == 84) {
            discoverTypeMobility2.add(stWorkout);
        }
        if (stWorkout.id == 85) {
            discoverTypeMobility2.add(stWorkout);
        }
        if (stWorkout.id == 86) {
            discoverTypeMobility2.add(stWorkout);
        }
        if (stWorkout.id == 101) {
            discoverTypeMobility2.add(stWorkout);
        }
    }

    /**
     * Eleven ids. All of them except 9 and 91 are also in mobilityList, and those two are in
     * startList instead. The mobilityList ids 84, 85 and 103 are not in this set, so the two lists
     * differ in both directions.
     */
    private static void discoverTypeMobility1(STWorkout stWorkout) {
        if (stWorkout.id == 9) {
            discoverTypeMobility1.add(stWorkout);
        }
        if (stWorkout.id == 62) {
            discoverTypeMobility1.add(stWorkout);
        }
        if (stWorkout.id == 78) {
            discoverTypeMobility1.add(stWorkout);
        }
        if (stWorkout.id == 79) {
            discoverTypeMobility1.add(stWorkout);
        }
        if (stWorkout.id == 80) {
            discoverTypeMobility1.add(stWorkout);
        }
        if (stWorkout.id == 81) {
            discoverTypeMobility1.add(stWorkout);
        }
        if (stWorkout.id == 82) {
            discoverTypeMobility1.add(stWorkout);
        }
        if (stWorkout.id == 83) {
            discoverTypeMobility1.add(stWorkout);
        }
        if (stWorkout.id == 90) {
            discoverTypeMobility1.add(stWorkout);
        }
        if (stWorkout.id == 91) {
            discoverTypeMobility1.add(stWorkout);
        }
        if (stWorkout.id == 92) {
            discoverTypeMobility1.add(stWorkout);
        }
    }

    /**
     * Eighteen ids, a superset of the discoverTypeCardio3, corebodyGread3 and lowerbodyGread3
     * sets. A workout with id 34, for example, is added here, to discoverTypeCardio3, to
     * lowerbodyGread3 and to challengedlList.
     */
    private static void discoverTypeStrength3(STWorkout stWorkout) {
        if (stWorkout.id == 7) {
            discoverTypeStrength3.add(stWorkout);
        }
        if (stWorkout.id == 10) {
            discoverTypeStrength3.add(stWorkout);
        }
        if (stWorkout.id == 16) {
            discoverTypeStrength3.add(stWorkout);
        }
        if (stWorkout.id == 21) {
            discoverTypeStrength3.add(stWorkout);
        }
        if (stWorkout.id == 23) {
            discoverTypeStrength3.add(stWorkout);
        }
        if (stWorkout.id == 33) {
            discoverTypeStrength3.add(stWorkout);
        }
        if (stWorkout.id == 34) {
            discoverTypeStrength3.add(stWorkout);
        }
        if (stWorkout.id == 35) {
            discoverTypeStrength3.add(stWorkout);
        }
        if (stWorkout.id == 36) {
            discoverTypeStrength3.add(stWorkout);
        }
        if (stWorkout.id == 37) {
            discoverTypeStrength3.add(stWorkout);
        }
        if (stWorkout.id == 39) {
            discoverTypeStrength3.add(stWorkout);
        }
        if (stWorkout.id == 41) {
            discoverTypeStrength3.add(stWorkout);
        }
        if (stWorkout.id == 59) {
            discoverTypeStrength3.add(stWorkout);
        }
        if (stWorkout.id == 61) {
            discoverTypeStrength3.add(stWorkout);
        }
        if (stWorkout.id == 67) {
            discoverTypeStrength3.add(stWorkout);
        }
        if (stWorkout.id == 70) {
            discoverTypeStrength3.add(stWorkout);
        }
        if (stWorkout.id == 74) {
            discoverTypeStrength3.add(stWorkout);
        }
        if (stWorkout.id == 76) {
            discoverTypeStrength3.add(stWorkout);
        }
    }

    /**
     * Twenty-six ids, the largest set in the class. Each check runs even after a match, but
     * because no id repeats, a matching workout is still appended only once per call.
     */
    private static void discoverTypeStrength2(STWorkout stWorkout) {
        if (stWorkout.id == 1) {
            discoverTypeStrength2.add(stWorkout);
        }
        if (stWorkout.id == 3) {
            discoverTypeStrength2.add(stWorkout);
        }
        if (stWorkout.id == 8) {
            discoverTypeStrength2.add(stWorkout);
        }
        if (stWorkout.id == 11) {
            discoverTypeStrength2.add(stWorkout);
        }
        if (stWorkout.id == 12) {
            discoverTypeStrength2.add(stWorkout);
        }
        if (stWorkout.id == 15) {
            discoverTypeStrength2.add(stWorkout);
        }
        if (stWorkout.id == 17) {
            discoverTypeStrength2.add(stWorkout);
        }
        if (stWorkout.id == 18) {
            discoverTypeStrength2.add(stWorkout);
        }
        if (stWorkout.id == 27) {
            discoverTypeStrength2.add(stWorkout);
        }
        if (stWorkout.id == 28) {
            discoverTypeStrength2.add(stWorkout);
        }
        if (stWorkout.id == 32) {
            discoverTypeStrength2.add(stWorkout);
        }
        if (stWorkout.id == 38) {
            discoverTypeStrength2.add(stWorkout);
        }
        if (stWorkout.id == 42) {
            discoverTypeStrength2.add(stWorkout);
        }
        if (stWorkout.id == 45) {
            discoverTypeStrength2.add(stWorkout);
        }
        if (stWorkout.id == 46) {
            discoverTypeStrength2.add(stWorkout);
        }
        if (stWorkout.id == 47) {
            discoverTypeStrength2.add(stWorkout);
        }
        if (stWorkout.id == 50) {
            discoverTypeStrength2.add(stWorkout);
        }
        if (stWorkout.id == 52) {
            discoverTypeStrength2.add(stWorkout);
        }
        if (stWorkout.id == 53) {
            discoverTypeStrength2.add(stWorkout);
        }
        if (stWorkout.id == 56) {
            discoverTypeStrength2.add(stWorkout);
        }
        if (stWorkout.id == 58) {
            discoverTypeStrength2.add(stWorkout);
        }
        if (stWorkout.id == 63) {
            discoverTypeStrength2.add(stWorkout);
        }
        if (stWorkout.id == 64) {
            discoverTypeStrength2.add(stWorkout);
        }
        if (stWorkout.id == 65) {
            discoverTypeStrength2.add(stWorkout);
        }
        if (stWorkout.id == 68) {
            discoverTypeStrength2.add(stWorkout);
        }
        if (stWorkout.id == 69) {
            discoverTypeStrength2.add(stWorkout);
        }
    }

    /**
     * Eight ids, and every one of them also appears in discoverTypeStrength3, so these workouts
     * are listed under both discover types.
     */
    private static void discoverTypeCardio3(STWorkout stWorkout) {
        if (stWorkout.id == 7) {
            discoverTypeCardio3.add(stWorkout);
        }
        if (stWorkout.id == 21) {
            discoverTypeCardio3.add(stWorkout);
        }
        if (stWorkout.id == 34) {
            discoverTypeCardio3.add(stWorkout);
        }
        if (stWorkout.id == 35) {
            discoverTypeCardio3.add(stWorkout);
        }
        if (stWorkout.id == 41) {
            discoverTypeCardio3.add(stWorkout);
        }
        if (stWorkout.id == 67) {
            discoverTypeCardio3.add(stWorkout);
        }
        if (stWorkout.id == 70) {
            discoverTypeCardio3.add(stWorkout);
        }
        if (stWorkout.id == 74) {
            discoverTypeCardio3.add(stWorkout);
        }
    }

    /**
     * The ids are written out of numeric order, but list order comes from the loaded list, not
     * from the order of these checks. If the workout with id 6 comes before id 44 in the loaded
     * list, 6 is added first.
     */
    private static void discoverTypeCardio2(STWorkout stWorkout) {
        if (stWorkout.id == 44) {
            discoverTypeCardio2.add(stWorkout);
        }
        if (stWorkout.id == 6) {
            discoverTypeCardio2.add(stWorkout);
        }
        if (stWorkout.id == 22) {
            discoverTypeCardio2.add(stWorkout);
        }
        if (stWorkout.id == 25) {
            discoverTypeCardio2.add(stWorkout);
        }
        if (stWorkout.id == 40) {
            discoverTypeCardio2.add(stWorkout);
        }
        if (stWorkout.id == 5) {
            discoverTypeCardio2.add(stWorkout);
        }
        if (stWorkout.id == 51) {
            discoverTypeCardio2.add(stWorkout);
        }
        if (stWorkout.id == 86) {
            discoverTypeCardio2.add(stWorkout);
        }
        if (stWorkout.id == 88) {
            discoverTypeCardio2.add(stWorkout);
        }
        if (stWorkout.id == 89) {
            discoverTypeCardio2.add(stWorkout);
        }
        if (stWorkout.id == 96) {
            discoverTypeCardio2.add(stWorkout);
        }
    }

    /**
     * Ids 31, 57 and 87, all of which also fill lowerbodyGread1. 31 and 57 are in specialList and
     * 87 in challengedlList.
     */
    private static void discoverTypeCardio1(STWorkout stWorkout) {
        if (stWorkout.id == 31) {
            discoverTypeCardio1.add(stWorkout);
        }
        if (stWorkout.id == 57) {
            discoverTypeCardio1.add(stWorkout);
        }
        if (stWorkout.id == 87) {
            discoverTypeCardio1.add(stWorkout);
        }
    }

    /**
     * Ids 21, 34 and 70. Each is also in discoverTypeCardio3 and discoverTypeStrength3.
     */
    private static void lowerbodyGread3(STWorkout stWorkout) {
        if (stWorkout.id == 21) {
            lowerbodyGread3.add(stWorkout);
        }
        if (stWorkout.id == 34) {
            lowerbodyGread3.add(stWorkout);
        }
        if (stWorkout.id == 70) {
            lowerbodyGread3.add(stWorkout);
        }
    }

    /**
     * Eleven ids. Seven of them, 5, 6, 25, 44, 51, 88 and 89, also fill discoverTypeCardio2.
     */
    private static void lowerbodyGread2(STWorkout stWorkout) {
        if (stWorkout.id == 5) {
            lowerbodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 6) {
            lowerbodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 18) {
            lowerbodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 25) {
            lowerbodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 38) {
            lowerbodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 44) {
            lowerbodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 51) {
            lowerbodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 88) {
            lowerbodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 89) {
            lowerbodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 101) {
            lowerbodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 102) {
            lowerbodyGread2.add(stWorkout);
        }
    }

    /**
     * Seven ids. 31, 57 and 87 also go to discoverTypeCardio1, and 4 also goes to startList.
     */
    private static void lowerbodyGread1(STWorkout stWorkout) {
        if (stWorkout.id == 4) {
            lowerbodyGread1.add(stWorkout);
        }
        if (stWorkout.id == 13) {
            lowerbodyGread1.add(stWorkout);
        }
        if (stWorkout.id == 19) {
            lowerbodyGread1.add(stWorkout);
        }
        if (stWorkout.id == 31) {
            lowerbodyGread1.add(stWorkout);
        }
        if (stWorkout.id == 43) {
            lowerbodyGread1.add(stWorkout);
        }
        if (stWorkout.id == 57) {
            lowerbodyGread1.add(stWorkout);
        }
        if (stWorkout.id == 87) {
            lowerbodyGread1.add(stWorkout);
        }
    }

    /**
     * Ids 33, 36, 61 and 76. Each is also in discoverTypeStrength3, and 36 and 76 are in
     * upperbodyGread3 too.
     */
    private static void corebodyGread3(STWorkout stWorkout) {
        if (stWorkout.id == 33) {
            corebodyGread3.add(stWorkout);
        }

        if (stWorkout.id == 36) {
            corebodyGread3.add(stWorkout);
        }
        if (stWorkout.id == 61) {
            corebodyGread3.add(stWorkout);
        }
        if (stWorkout.id == 76) {
            corebodyGread3.add(stWorkout);
        }
    }

    /**
     * Ten ids. 20 is the only one also in fullBodyGread3, and 103 is shared with mobilityList.
     */
    private static void corebodyGread2(STWorkout stWorkout) {
        if (stWorkout.id == 3) {
            corebodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 11) {
            corebodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 20) {
            corebodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 32) {
            corebodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 46) {
            corebodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 47) {
            corebodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 56) {
            corebodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 69) {
            corebodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 77) {
            corebodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 103) {
            corebodyGread2.add(stWorkout);
        }
    }

    /**
     * Only ids 24 and 98. 24 is also in upperbodyGread1 and focusList, and 98 is in startList.
     */
    private static void corebodyGread1(STWorkout stWorkout) {
        if (stWorkout.id == 24) {
            corebodyGread1.add(stWorkout);
        }
        if (stWorkout.id == 98) {
            corebodyGread1.add(stWorkout);
        }
    }

    /**
     * Eight ids. 21 is also in lowerbodyGread3, and 36 and 76 are also in corebodyGread3.
     */
    private static void upperbodyGread3(STWorkout stWorkout) {
        if (stWorkout.id == 16) {
            upperbodyGread3.add(stWorkout);
        }
        if (stWorkout.id == 21) {
            upperbodyGread3.add(stWorkout);
        }
        if (stWorkout.id == 23) {
            upperbodyGread3.add(stWorkout);
        }
        if (stWorkout.id == 36) {
            upperbodyGread3.add(stWorkout);
        }
        if (stWorkout.id == 37) {
            upperbodyGread3.add(stWorkout);
        }
        if (stWorkout.id == 39) {
            upperbodyGread3.add(stWorkout);
        }
        if (stWorkout.id == 59) {
            upperbodyGread3.add(stWorkout);
        }
        if (stWorkout.id == 76) {
            upperbodyGread3.add(stWorkout);
        }
    }

    /**
     * Ten ids. 8, 22, 26, 32, 72 and 73 are also in fullBodyGread2.
     */
    private static void upperbodyGread2(STWorkout stWorkout) {
        if (stWorkout.id == 2) {
            upperbodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 8) {
            upperbodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 22) {
            upperbodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 26) {
            upperbodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 32) {
            upperbodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 42) {
            upperbodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 46) {
            upperbodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 56) {
            upperbodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 72) {
            upperbodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 73) {
            upperbodyGread2.add(stWorkout);
        }
    }

    /**
     * Ids 14, 24 and 30. 14 is also in fullBodyGread1, and 24 in corebodyGread1.
     */
    private static void upperbodyGread1(STWorkout stWorkout) {
        if (stWorkout.id == 14) {
            upperbodyGread1.add(stWorkout);
        }
        if (stWorkout.id == 24) {
            upperbodyGread1.add(stWorkout);
        }
        if (stWorkout.id == 30) {
            upperbodyGread1.add(stWorkout);
        }
    }

    /**
     * Six ids. 82 and 83 also fill discoverTypeMobility1 and mobilityList.
     */
    private static void fullBodyGread1(STWorkout stWorkout) {
        if (stWorkout.id == 14) {
            fullBodyGread1.add(stWorkout);
        }
        if (stWorkout.id == 29) {
            fullBodyGread1.add(stWorkout);
        }
        if (stWorkout.id == 54) {
            fullBodyGread1.add(stWorkout);
        }
        if (stWorkout.id == 82) {
            fullBodyGread1.add(stWorkout);
        }
        if (stWorkout.id == 83) {
            fullBodyGread1.add(stWorkout);
        }
        if (stWorkout.id == 94) {
            fullBodyGread1.add(stWorkout);
        }
    }

    /**
     * Twenty-five ids. Among them are 58 and 86, which belong to no category, so those workouts
     * are reachable through the grade and discover lists but not through categoryHash.
     */
    private static void fullBodyGread2(STWorkout stWorkout) {
        if (stWorkout.id == 1) {
            fullBodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 8) {
            fullBodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 12) {
            fullBodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 15) {
            fullBodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 22) {
            fullBodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 26) {
            fullBodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 27) {
            fullBodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 32) {
            fullBodyGread2.add(stWorkout);
        }

        if (stWorkout.id == 48) {
            fullBodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 52) {
            fullBodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 53) {
            fullBodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 55) {
            fullBodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 58) {
            fullBodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 63) {
            fullBodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 64) {
            fullBodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 65) {
            fullBodyGread2.add(stWorkout);
        }

        if (stWorkout.id == 72) {
            fullBodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 73) {
            fullBodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 85) {
            fullBodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 86) {
            fullBodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 95) {
            fullBodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 96) {
            fullBodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 97) {
            fullBodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 99) {
            fullBodyGread2.add(stWorkout);
        }
        if (stWorkout.id == 100) {
            fullBodyGread2.add(stWorkout);
        }
    }

    /**
     * Nine ids. 35, 41 and 74 are also in discoverTypeCardio3.
     */
    private static void fullBodyGread3(STWorkout stWorkout) {
        if (stWorkout.id == 10) {
            fullBodyGread3.add(stWorkout);
        }
        if (stWorkout.id == 16) {
            fullBodyGread3.add(stWorkout);
        }
        if (stWorkout.id == 20) {
            fullBodyGread3.add(stWorkout);
        }
        if (stWorkout.id == 23) {
            fullBodyGread3.add(stWorkout);
        }
        if (stWorkout.id == 35) {
            fullBodyGread3.add(stWorkout);
        }
        if (stWorkout.id == 37) {
            fullBodyGread3.add(stWorkout);
        }
        if (stWorkout.id == 41) {
            fullBodyGread3.add(stWorkout);
        }
        if (stWorkout.id == 59) {
            fullBodyGread3.add(stWorkout);
        }
        if (stWorkout.id == 74) {
            fullBodyGread3.add(stWorkout);
        }
    }

    /**
     * Thirteen ids for WORKOUT_CATEGORY_BE_CHALLENGED (key 7). None of them is named by another
     * category method.
     */
    private static void categoryChallengedlList(STWorkout stWorkout) {
        if (stWorkout.id == 20) {
            challengedlList.add(stWorkout);
        }
        if (stWorkout.id == 33) {
            challengedlList.add(stWorkout);
        }
        if (stWorkout.id == 34) {
            challengedlList.add(stWorkout);
        }
        if (stWorkout.id == 35) {
            challengedlList.add(stWorkout);
        }
        if (stWorkout.id == 36) {
            challengedlList.add(stWorkout);
        }
        if (stWorkout.id == 37) {
            challengedlList.add(stWorkout);
        }
        if (stWorkout.id == 38) {
            challengedlList.add(stWorkout);
        }
        if (stWorkout.id == 40) {
            challengedlList.add(stWorkout);
        }
        if (stWorkout.id == 59) {
            challengedlList.add(stWorkout);
        }
        if (stWorkout.id == 74) {
            challengedlList.add(stWorkout);
        }
        if (stWorkout.id == 87) {
            challengedlList.add(stWorkout);
        }
        if (stWorkout.id == 95) {
            challengedlList.add(stWorkout);
        }
        if (stWorkout.id == 101) {
            challengedlList.add(stWorkout);
        }

    }

    /**
     * Thirteen ids for WORKOUT_CATEGORY_SPECIAL (key 6), including the run 27 to 32. Those
     * workouts are added in their load order like every other group.
     */
    private static void categorySpecialList(STWorkout stWorkout) {
        if (stWorkout.id == 27) {
            specialList.add(stWorkout);
        }
        if (stWorkout.id == 28) {
            specialList.add(stWorkout);
        }
        if (stWorkout.id == 29) {
            specialList.add(stWorkout);
        }
        if (stWorkout.id == 30) {
            specialList.add(stWorkout);
        }
        if (stWorkout.id == 31) {
            specialList.add(stWorkout);
        }
        if (stWorkout.id == 32) {
            specialList.add(stWorkout);
        }
        if (stWorkout.id == 41) {
            specialList.add(stWorkout);
        }
        if (stWorkout.id == 48) {
            specialList.add(stWorkout);
        }
        if (stWorkout.id == 56) {
            specialList.add(stWorkout);
        }
        if (stWorkout.id == 57) {
            specialList.add(stWorkout);
        }
        if (stWorkout.id == 67) {
            specialList.add(stWorkout);
        }
        if (stWorkout.id == 68) {
            specialList.add(stWorkout);
        }
        if (stWorkout.id == 94) {
            specialList.add(stWorkout);
        }
    }

    /**
     * Twelve ids for WORKOUT_CATEGORY_MOBILITY (key 8). 103 is the highest id any category method
     * names.
     */
    private static void categoryMobilityList(STWorkout stWorkout) {
        if (stWorkout.id == 62) {
            mobilityList.add(stWorkout);
        }
        if (stWorkout.id == 78) {
            mobilityList.add(stWorkout);
        }
        if (stWorkout.id == 79) {
            mobilityList.add(stWorkout);
        }
        if (stWorkout.id == 80) {
            mobilityList.add(stWorkout);
        }
        if (stWorkout.id == 81) {
            mobilityList.add(stWorkout);
        }
        if (stWorkout.id == 82) {
            mobilityList.add(stWorkout);
        }
        if (stWorkout.id == 83) {
            mobilityList.add(stWorkout);
        }
        if (stWorkout.id == 84) {
            mobilityList.add(stWorkout);
        }
        if (stWorkout.id == 85) {
            mobilityList.add(stWorkout);
        }
        if (stWorkout.id == 90) {
            mobilityList.add(stWorkout);
        }
        if (stWorkout.id == 92) {
            mobilityList.add(stWorkout);
        }
        if (stWorkout.id == 103) {
            mobilityList.add(stWorkout);
        }
    }

    /**
     * Thirteen ids for WORKOUT_CATEGORY_FOCUS. The body focus grade lists are filled by their own
     * methods and are not derived from this list.
     */
    private static void categoryFocusList(STWorkout stWorkout) {
        if (stWorkout.id == 3) {
            focusList.add(stWorkout);
        }
        if (stWorkout.id == 19) {
            focusList.add(stWorkout);
        }
        if (stWorkout.id == 23) {
            focusList.add(stWorkout);
        }
        if (stWorkout.id == 24) {
            focusList.add(stWorkout);
        }
        if (stWorkout.id == 25) {
            focusList.add(stWorkout);
        }
        if (stWorkout.id == 26) {
            focusList.add(stWorkout);
        }
        if (stWorkout.id == 39) {
            focusList.add(stWorkout);
        }
        if (stWorkout.id == 42) {
            focusList.add(stWorkout);
        }
        if (stWorkout.id == 49) {
            focusList.add(stWorkout);
        }
        if (stWorkout.id == 61) {
            focusList.add(stWorkout);
        }
        if (stWorkout.id == 69) {
            focusList.add(stWorkout);
        }
        if (stWorkout.id == 77) {
            focusList.add(stWorkout);
        }
        if (stWorkout.id == 102) {
            focusList.add(stWorkout);
        }
    }

    /**
     * Thirteen ids for WORKOUT_CATEGORY_GET_FIT. 60, 71 and 93 appear in no other method of this
     * class, so those workouts reach only this list.
     */
    private static void categoryGetFitList(STWorkout stWorkout) {
        if (stWorkout.id == 5) {
            getFitList.add(stWorkout);
        }
        if (stWorkout.id == 7) {
            getFitList.add(stWorkout);
        }
        if (stWorkout.id == 8) {
            getFitList.add(stWorkout);
        }
        if (stWorkout.id == 21) {
            getFitList.add(stWorkout);
        }
        if (stWorkout.id == 51) {
            getFitList.add(stWorkout);
        }
        if (stWorkout.id == 60) {
            getFitList.add(stWorkout);
        }
        if (stWorkout.id == 71) {
            getFitList.add(stWorkout);
        }
        if (stWorkout.id == 72) {
            getFitList.add(stWorkout);
        }
        if (stWorkout.id == 73) {
            getFitList.add(stWorkout);
        }
        if (stWorkout.id == 76) {
            getFitList.add(stWorkout);
        }
        if (stWorkout.id == 89) {
            getFitList.add(stWorkout);
        }
        if (stWorkout.id == 93) {
            getFitList.add(stWorkout);
        }
        if (stWorkout.id == 100) {
            getFitList.add(stWorkout);
        }
    }


    /**
     * Thirteen ids. 47 is checked before 46, which has no effect on list order because each call
     * sees a single workout.
     */
    private static void categoryBeachReadyList(STWorkout stWorkout) {
        if (stWorkout.id == 16) {
            beachReadyList.add(stWorkout);
        }
        if (stWorkout.id == 17) {
            beachReadyList.add(stWorkout);
        }
        if (stWorkout.id == 18) {
            beachReadyList.add(stWorkout);
        }
        if (stWorkout.id == 43) {
            beachReadyList.add(stWorkout);
        }
        if (stWorkout.id == 45) {
            beachReadyList.add(stWorkout);
        }
        if (stWorkout.id == 50) {
            beachReadyList.add(stWorkout);
        }

        if (stWorkout.id == 47) {
            beachReadyList.add(stWorkout);
        }

        if (stWorkout.id == 46) {
            beachReadyList.add(stWorkout);
        }
        if (stWorkout.id == 65) {
            beachReadyList.add(stWorkout);
        }
        if (stWorkout.id == 66) {
            beachReadyList.add(stWorkout);
        }
        if (stWorkout.id == 75) {
            beachReadyList.add(stWorkout);
        }
        if (stWorkout.id == 96) {
            beachReadyList.add(stWorkout);
        }
        if (stWorkout.id == 99) {
            beachReadyList.add(stWorkout);
        }
    }

    /**
     * Public, unlike most grouping methods, so code outside get can add to loseWeightList
     * directly. A matching id is appended even if that workout is already in the list.
     */
    public static void categoryLoseWeightList(STWorkout stWorkout) {
        if (stWorkout.id == 6) {
            loseWeightList.add(stWorkout);
        }
        if (stWorkout.id == 11) {
            loseWeightList.add(stWorkout);
        }
        if (stWorkout.id == 12) {
            loseWeightList.add(stWorkout);
        }
        if (stWorkout.id == 13) {
            loseWeightList.add(stWorkout);
        }
        if (stWorkout.id == 14) {
            loseWeightList.add(stWorkout);
        }
        if (stWorkout.id == 15) {
            loseWeightList.add(stWorkout);
        }
        if (stWorkout.id == 22) {
            loseWeightList.add(stWorkout);
        }
        if (stWorkout.id == 44) {
            loseWeightList.add(stWorkout);
        }
        if (stWorkout.id == 55) {
            loseWeightList.add(stWorkout);
        }
        if (stWorkout.id == 70) {
            loseWeightList.add(stWorkout);
        }
        if (stWorkout.id == 88) {
            loseWeightList.add(stWorkout);
        }
        if (stWorkout.id == 97) {
            loseWeightList.add(stWorkout);
        }

    }

    /**
     * Also public. Twelve ids; get leaves one entry here for each loaded workout whose id matches,
     * so duplicate ids in the loaded list give duplicate entries.
     */
    public static void categoryStartList(STWorkout stWorkout) {
        if (stWorkout.id == 1) {
            startList.add(stWorkout);
        }
        if (stWorkout.id == 2) {
            startList.add(stWorkout);
        }
        if (stWorkout.id == 4) {
            startList.add(stWorkout);
        }
        if (stWorkout.id == 9) {
            startList.add(stWorkout);
        }
        if (stWorkout.id == 10) {
            startList.add(stWorkout);
        }
        if (stWorkout.id == 52) {
            startList.add(stWorkout);
        }
        if (stWorkout.id == 53) {
            startList.add(stWorkout);
        }
        if (stWorkout.id == 54) {
            startList.add(stWorkout);
        }
        if (stWorkout.id == 63) {
            startList.add(stWorkout);
        }
        if (stWorkout.id == 64) {
            startList.add(stWorkout);
        }
        if (stWorkout.id == 91) {
            startList.add(stWorkout);
        }
        if (stWorkout.id == 98) {
            startList.add(stWorkout);
        }

    }

    /**
     * Returns a new list on each call with duplicate exercise ids removed, keeping the first
     * exercise seen and the original order. Example: exercises with ids 5, 7, 5, 9 give 5, 7, 9,
     * where 5 is the one from the earlier workout. get must have run first, since exercises is
     * null before then and the loop would throw NullPointerException.
     */
    public static List<STExercise> getExercises() {
        List<STExercise> list = new ArrayList<>();
        // Clearing the shared id set first keeps ids recorded by an earlier call from filtering
        // out exercises in this one.
        exercieseHashId.clear();
        list.clear();
        for (STExercise exercise : exercises) {
            // A null lookup means this id has not been kept yet, so the exercise is added and its
            // id recorded.
            if (exercieseHashId.get(exercise.getId()) == null) {
                exercieseHashId.put(exercise.getId(), "");
                list.add(exercise);
            }
        }
        return list;
    }

    /**
     * Null before get and after a load that returned null; otherwise it is the manager's list
     * itself.
     */
    public static List<STWorkout> getStWorkoutList() {
        return stWorkoutList;
    }

    /**
     * Null before get and empty after a null load. Otherwise it holds eight entries keyed 1 to 8.
     */
    public static HashMap<Integer, List<STWorkout>> getCategoryHash() {
        return categoryHash;
    }

    /**
     * The getters return the live static lists, not copies, so changes a caller makes show up in
     * every later read and in categoryHash.
     */
    public static List<STWorkout> getChallengedlList() {
        return challengedlList;
    }

    public static List<STWorkout> getSpecialList() {
        return specialList;
    }

    public static List<STWorkout> getMobilityList() {
        return mobilityList;
    }

    public static List<STWorkout> getFocusList() {
        return focusList;
    }

    public static List<STWorkout> getGetFitList() {
        return getFitList;
    }

    public static List<STWorkout> getBeachReadyList() {
        return beachReadyList;
    }

    public static List<STWorkout> getLoseWeightList() {
        return loseWeightList;
    }

    public static List<STWorkout> getStartList() {
        return startList;
    }

    /**
     * The grade lists are non-null but empty until get runs, because the fields are created along
     * with the class.
     */
    public static List<STWorkout> getFullBodyGread1() {
        return fullBodyGread1;
    }

    public static List<STWorkout> getFullBodyGread2() {
        return fullBodyGread2;
    }

    public static List<STWorkout> getFullBodyGread3() {
        return fullBodyGread3;
    }

    public static List<STWorkout> getUpperbodyGread1() {
        return upperbodyGread1;
    }

    public static List<STWorkout> getUpperbodyGread2() {
        return upperbodyGread2;
    }

    public static List<STWorkout> getUpperbodyGread3() {
        return upperbodyGread3;
    }

    public static List<STWorkout> getCorebodyGread1() {
        return corebodyGread1;
    }

    public static List<STWorkout> getCorebodyGread2() {
        return corebodyGread2;
    }

    public static List<STWorkout> getCorebodyGread3() {
        return corebodyGread3;
    }

    public static List<STWorkout> getLowerbodyGread1() {
        return lowerbodyGread1;
    }

    public static List<STWorkout> getLowerbodyGread2() {
        return lowerbodyGread2;
    }

    public static List<STWorkout> getLowerbodyGread3() {
        return lowerbodyGread3;
    }

    /**
     * The discover getters follow the same rule: live lists, empty until get runs, and growing
     * again on each further get call.
     */
    public static List<STWorkout> getDiscoverTypeCardio1() {
        return discoverTypeCardio1;
    }

    public static List<STWorkout> getDiscoverTypeCardio2() {
        return discoverTypeCardio2;
    }

    public static List<STWorkout> getDiscoverTypeCardio3() {
        return discoverTypeCardio3;
    }

    public static List<STWorkout> getDiscoverTypeStrength2() {
        return discoverTypeStrength2;
    }

    public static List<STWorkout> getDiscoverTypeStrength3() {
        return discoverTypeStrength3;
    }

    public static List<STWorkout> getDiscoverTypeMobility1() {
        return discoverTypeMobility1;
    }

    public static List<STWorkout> getDiscoverTypeMobility2() {
        return discoverTypeMobility2;
    }
}
