/*
 * Sorts the full workout catalogue into three difficulty tiers of seven fixed categories each,
 * based on hard-coded workout ids. get loads every workout through STWorkoutManager and runs each
 * one past all 21 classifier methods, and each classifier appends it to its own static list when
 * the id matches. The three LinkedHashMaps then hold those same list objects under category labels
 * in a fixed order, and the public getters hand out the live static lists and maps. All state is
 * static and shared by every caller, so the getters return empty collections until get has run.
 */
package com.talvelix.smallcoup.business.utils;

import android.content.Context;

import com.talvelix.smallcoup.business.entity.STWorkout;
import com.talvelix.smallcoup.business.fit.STWorkoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds no instance state; every member is static, so one set of category lists serves the whole
 * process.
 */
public class WorkLeveDate {

    private static HashMap<Integer, List<STWorkout>> categoryHash;

    /**
     * Catalogue from the most recent get call; when STWorkoutManager returns null it stays null
     * and no list is filled.
     */
    private static List<STWorkout> stWorkoutList;

    //新手
    //开始
    private static List<STWorkout> listBeginnerLevel1 = new ArrayList<>();
    //瘦身锻炼
    private static List<STWorkout> listBeginnerLevel2 = new ArrayList<>();
    //海滩预备
    private static List<STWorkout> listBeginnerLevel3 = new ArrayList<>();
    //健身
    private static List<STWorkout> listBeginnerLevel4 = new ArrayList<>();
    //专注
    private static List<STWorkout> listBeginnerLevel5 = new ArrayList<>();
    //挑战自我
    private static List<STWorkout> listBeginnerLevel6 = new ArrayList<>();
    //特别锻炼
    private static List<STWorkout> listBeginnerLevel7 = new ArrayList<>();

    /**
     * Maps each beginner category label to its list in the order of the seven put calls; the
     * values are the same objects that getListBeginnerLevel1 to getListBeginnerLevel7 return, so a
     * change made through either path shows in both.
     */
    private static LinkedHashMap<String,List<STWorkout>> listBeginnerLevel = new LinkedHashMap<>();

    //中级
    //开始
    private static List<STWorkout> listIntermediateLevel1 = new ArrayList<>();
    //瘦身锻炼
    private static List<STWorkout> listIntermediateLevel2 = new ArrayList<>();
    //海滩预备
    private static List<STWorkout> listIntermediateLevel3 = new ArrayList<>();
    //健身
    private static List<STWorkout> listIntermediateLevel4 = new ArrayList<>();
    //专注
    private static List<STWorkout> listIntermediateLevel5 = new ArrayList<>();
    //挑战自我
    private static List<STWorkout> listIntermediateLevel6 = new ArrayList<>();
    //特别锻炼
    private static List<STWorkout> listIntermediateLevel7 = new ArrayList<>();

    /**
     * Intermediate counterpart of the beginner map, filled with the same seven labels in the same
     * order.
     */
    private static LinkedHashMap<String,List<STWorkout>> listIntermediateLevel = new LinkedHashMap<>();

    //高级
    //开始
    private static List<STWorkout> listAdvancedLevel1 = new ArrayList<>();
    //瘦身锻炼
    private static List<STWorkout> listAdvancedLevel2 = new ArrayList<>();
    //海滩预备
    private static List<STWorkout> listAdvancedLevel3 = new ArrayList<>();
    //健身
    private static List<STWorkout> listAdvancedLevel4 = new ArrayList<>();
    //专注
    private static List<STWorkout> listAdvancedLevel5 = new ArrayList<>();
    //挑战自我
    private static List<STWorkout> listAdvancedLevel6 = new ArrayList<>();
    //特别锻炼
    private static List<STWorkout> listAdvancedLevel7 = new ArrayList<>();

    /**
     * Advanced counterpart of the beginner map, filled with the same seven labels in the same
     * order.
     */
    private static LinkedHashMap<String,List<STWorkout>> listAdvancedLevel = new LinkedHashMap<>();




    /**
     * Fills all category lists from the catalogue in one pass, trying each workout against every
     * classifier. A workout's position inside a list follows its position in the catalogue, not
     * the order of the id checks: if the catalogue yields id 98 before id 4, the first beginner
     * list reads [98, 4]. Nothing empties the lists first, so a second call adds every matching
     * workout again after the earlier entries.
     */
    public static void get(Context context) {
        // The context is used only for its Resources; a null context throws here before any static
        // field is touched.
        stWorkoutList = STWorkoutManager.getAllWorkouts(context.getResources());

        categoryHash = new HashMap<Integer, List<STWorkout>>();

        // A null catalogue skips all classification and leaves every list and map unchanged; an
        // empty catalogue does the same because the lambda never runs, so on a first call the maps
        // stay without keys.
        if (stWorkoutList != null) {
            // Each id appears in at most one of the 21 classifiers, so a workout that occurs once
            // in the catalogue lands in at most one list, and ids with no branch, such as 62, land
            // in none.
            stWorkoutList.forEach((STWorkout stWorkout) ->{

                listBeginnerLevel1(stWorkout);
                listBeginnerLevel2(stWorkout);
                listBeginnerLevel3(stWorkout);
                listBeginnerLevel4(stWorkout);
                listBeginnerLevel5(stWorkout);
                listBeginnerLevel6(stWorkout);
                listBeginnerLevel7(stWorkout);
                // These puts repeat for every workout, but only the first round fixes the key
                // order; later puts map each key to the same list again, so iteration order stays
                // 开始 first and 特别锻炼 last.
                listBeginnerLevel.put("开始",listBeginnerLevel1);
                listBeginnerLevel.put("瘦身锻炼",listBeginnerLevel2);
                listBeginnerLevel.put("海滩预备",listBeginnerLevel3);
                listBeginnerLevel.put("健身",listBeginnerLevel4);
                listBeginnerLevel.put("专注",listBeginnerLevel5);
                listBeginnerLevel.put("挑战自我",listBeginnerLevel6);
                listBeginnerLevel.put("特别锻炼",listBeginnerLevel7);

                listIntermediateLevel1(stWorkout);//开始
                listIntermediateLevel2(stWorkout);//瘦身锻炼
                listIntermediateLevel3(stWorkout);//海滩预备
                listIntermediateLevel4(stWorkout);//健身
                listIntermediateLevel5(stWorkout);//专注
                listIntermediateLevel6(stWorkout);//挑战自我
                listIntermediateLevel7(stWorkout);//特别锻炼
                // Same repeated puts as the beginner map, attaching the intermediate lists under
                // the same seven labels.
                listIntermediateLevel.put("开始",listIntermediateLevel1);
                listIntermediateLevel.put("瘦身锻炼",listIntermediateLevel2);
                listIntermediateLevel.put("海滩预备",listIntermediateLevel3);
                listIntermediateLevel.put("健身",listIntermediateLevel4);
                listIntermediateLevel.put("专注",listIntermediateLevel5);
                listIntermediateLevel.put("挑战自我",listIntermediateLevel6);
                listIntermediateLevel.put("特别锻炼",listIntermediateLevel7);

                listAdvancedLevel1(stWorkout);//开始
                listAdvancedLevel2(stWorkout);//瘦身锻炼
                listAdvancedLevel3(stWorkout);//海滩预备
                listAdvancedLevel4(stWorkout);//健身
                listAdvancedLevel5(stWorkout);//专注
                listAdvancedLevel6(stWorkout);//挑战自我
                listAdvancedLevel7(stWorkout);//特别锻炼
                // Same repeated puts again, attaching the advanced lists under the same seven
                // labels.
                listAdvancedLevel.put("开始",listAdvancedLevel1);
                listAdvancedLevel.put("瘦身锻炼",listAdvancedLevel2);
                listAdvancedLevel.put("海滩预备",listAdvancedLevel3);
                listAdvancedLevel.put("健身",listAdvancedLevel4);
                listAdvancedLevel.put("专注",listAdvancedLevel5);
                listAdvancedLevel.put("挑战自我",listAdvancedLevel6);
                listAdvancedLevel.put("特别锻炼",listAdvancedLevel7);

            });
        }

    }

    /**
     * Appends the workout when its id is 41 or 67; the separate if checks test distinct ids, so at
     * most one matches and the workout is added once per call.
     */
    private static void listAdvancedLevel7(STWorkout stWorkout) {
        if (stWorkout.id == 41) {
            listAdvancedLevel7.add(stWorkout);
        }
        if (stWorkout.id == 67) {
            listAdvancedLevel7.add(stWorkout);
        }
    }

    /**
     * Seven ids feed this list; with a catalogue holding each of them once, it ends with seven
     * entries after one get call, ordered as the catalogue lists them.
     */
    private static void listAdvancedLevel6(STWorkout stWorkout) {
        if (stWorkout.id == 33) {
            listAdvancedLevel6.add(stWorkout);
        }
        if (stWorkout.id == 34) {
            listAdvancedLevel6.add(stWorkout);
        }
        if (stWorkout.id == 35) {
            listAdvancedLevel6.add(stWorkout);
        }
        if (stWorkout.id == 36) {
            listAdvancedLevel6.add(stWorkout);
        }
        if (stWorkout.id == 37) {
            listAdvancedLevel6.add(stWorkout);
        }
        if (stWorkout.id == 59) {
            listAdvancedLevel6.add(stWorkout);
        }
        if (stWorkout.id == 74) {
            listAdvancedLevel6.add(stWorkout);
        }
    }

    /**
     * Takes ids 23, 39 and 61; a catalogue missing one of them simply leaves this list one entry
     * shorter, with no error.
     */
    private static void listAdvancedLevel5(STWorkout stWorkout) {
        if (stWorkout.id == 23) {
            listAdvancedLevel5.add(stWorkout);
        }
        if (stWorkout.id == 39) {
            listAdvancedLevel5.add(stWorkout);
        }
        if (stWorkout.id == 61) {
            listAdvancedLevel5.add(stWorkout);
        }
    }

    /**
     * Only ids 7, 21, 60 and 76 qualify; the numbers imply no range, so an id between them, such
     * as 8, goes elsewhere.
     */
    private static void listAdvancedLevel4(STWorkout stWorkout) {
        if (stWorkout.id == 7) {
            listAdvancedLevel4.add(stWorkout);
        }
        if (stWorkout.id == 21) {
            listAdvancedLevel4.add(stWorkout);
        }
        if (stWorkout.id == 60) {
            listAdvancedLevel4.add(stWorkout);
        }
        if (stWorkout.id == 76) {
            listAdvancedLevel4.add(stWorkout);
        }
    }

    /**
     * Single-id classifier: after one get call this list holds just the workout with id 16, or
     * nothing if the catalogue lacks it.
     */
    private static void listAdvancedLevel3(STWorkout stWorkout) {
        if (stWorkout.id == 16) {
            listAdvancedLevel3.add(stWorkout);
        }
    }

    /**
     * Single-id classifier for id 70; empty if the catalogue has no such workout.
     */
    private static void listAdvancedLevel2(STWorkout stWorkout) {
        if (stWorkout.id == 70) {
            listAdvancedLevel2.add(stWorkout);
        }
    }

    /**
     * Single-id classifier for id 10; empty if the catalogue has no such workout.
     */
    private static void listAdvancedLevel1(STWorkout stWorkout) {
        if (stWorkout.id == 10) {
            listAdvancedLevel1.add(stWorkout);
        }
    }

    /**
     * Six ids qualify here, and 27, 28 and 32 are not contiguous with 48, 56 and 68, so each value
     * must be listed on its own.
     */
    private static void listIntermediateLevel7(STWorkout stWorkout) {
        if (stWorkout.id == 27) {
            listIntermediateLevel7.add(stWorkout);
        }
        if (stWorkout.id == 28) {
            listIntermediateLevel7.add(stWorkout);
        }
        if (stWorkout.id == 32) {
            listIntermediateLevel7.add(stWorkout);
        }
        if (stWorkout.id == 48) {
            listIntermediateLevel7.add(stWorkout);
        }
        if (stWorkout.id == 56) {
            listIntermediateLevel7.add(stWorkout);
        }
        if (stWorkout.id == 68) {
            listIntermediateLevel7.add(stWorkout);
        }
    }

    /**
     * Ids 20, 38, 40, 95 and 101; adding a workout to this category means adding another id check
     * here, since nothing else decides membership.
     */
    private static void listIntermediateLevel6(STWorkout stWorkout) {
        if (stWorkout.id == 20) {
            listIntermediateLevel6.add(stWorkout);
        }
        if (stWorkout.id == 38) {
            listIntermediateLevel6.add(stWorkout);
        }
        if (stWorkout.id == 40) {
            listIntermediateLevel6.add(stWorkout);
        }
        if (stWorkout.id == 95) {
            listIntermediateLevel6.add(stWorkout);
        }
        if (stWorkout.id == 101) {
            listIntermediateLevel6.add(stWorkout);
        }
    }

    /**
     * Eight ids qualify, the largest being 102, the highest id checked by any classifier.
     */
    private static void listIntermediateLevel5(STWorkout stWorkout) {
        if (stWorkout.id == 3) {
            listIntermediateLevel5.add(stWorkout);
        }
        if (stWorkout.id == 25) {
            listIntermediateLevel5.add(stWorkout);
        }
        if (stWorkout.id == 26) {
            listIntermediateLevel5.add(stWorkout);
        }
        if (stWorkout.id == 42) {
            listIntermediateLevel5.add(stWorkout);
        }
        if (stWorkout.id == 49) {
            listIntermediateLevel5.add(stWorkout);
        }
        if (stWorkout.id == 69) {
            listIntermediateLevel5.add(stWorkout);
        }
        if (stWorkout.id == 77) {
            listIntermediateLevel5.add(stWorkout);
        }
        if (stWorkout.id == 102) {
            listIntermediateLevel5.add(stWorkout);
        }
    }

    /**
     * The checks are not in ascending order (44 is tested before 8), which has no effect because
     * list order comes from the catalogue.
     */
    private static void listIntermediateLevel4(STWorkout stWorkout) {
        if (stWorkout.id == 44) {
            listIntermediateLevel4.add(stWorkout);
        }
        if (stWorkout.id == 8) {
            listIntermediateLevel4.add(stWorkout);
        }
        if (stWorkout.id == 51) {
            listIntermediateLevel4.add(stWorkout);
        }
        if (stWorkout.id == 71) {
            listIntermediateLevel4.add(stWorkout);
        }
        if (stWorkout.id == 72) {
            listIntermediateLevel4.add(stWorkout);
        }
        if (stWorkout.id == 73) {
            listIntermediateLevel4.add(stWorkout);
        }
        if (stWorkout.id == 89) {
            listIntermediateLevel4.add(stWorkout);
        }
        if (stWorkout.id == 100) {
            listIntermediateLevel4.add(stWorkout);
        }
    }

    /**
     * Ten ids qualify, tying with the second intermediate list as the largest category among all
     * 21.
     */
    private static void listIntermediateLevel3(STWorkout stWorkout) {
        if (stWorkout.id == 17) {
            listIntermediateLevel3.add(stWorkout);
        }
        if (stWorkout.id == 18) {
            listIntermediateLevel3.add(stWorkout);
        }
        if (stWorkout.id == 45) {
            listIntermediateLevel3.add(stWorkout);
        }
        if (stWorkout.id == 46) {
            listIntermediateLevel3.add(stWorkout);
        }
        if (stWorkout.id == 47) {
            listIntermediateLevel3.add(stWorkout);
        }
        if (stWorkout.id == 50) {
            listIntermediateLevel3.add(stWorkout);
        }
        if (stWorkout.id == 65) {
            listIntermediateLevel3.add(stWorkout);
        }
        if (stWorkout.id == 66) {
            listIntermediateLevel3.add(stWorkout);
        }
        if (stWorkout.id == 96) {
            listIntermediateLevel3.add(stWorkout);
        }
        if (stWorkout.id == 99) {
            listIntermediateLevel3.add(stWorkout);
        }
    }

    /**
     * Id 5 is checked after 22 here; the result is the same because each check is independent and
     * appends in catalogue order.
     */
    private static void listIntermediateLevel2(STWorkout stWorkout) {
        if (stWorkout.id == 6) {
            listIntermediateLevel2.add(stWorkout);
        }
        if (stWorkout.id == 11) {
            listIntermediateLevel2.add(stWorkout);
        }
        if (stWorkout.id == 12) {
            listIntermediateLevel2.add(stWorkout);
        }
        if (stWorkout.id == 15) {
            listIntermediateLevel2.add(stWorkout);
        }
        if (stWorkout.id == 22) {
            listIntermediateLevel2.add(stWorkout);
        }
        if (stWorkout.id == 5) {
            listIntermediateLevel2.add(stWorkout);
        }
        if (stWorkout.id == 55) {
            listIntermediateLevel2.add(stWorkout);
        }
        if (stWorkout.id == 86) {
            listIntermediateLevel2.add(stWorkout);
        }
        if (stWorkout.id == 88) {
            listIntermediateLevel2.add(stWorkout);
        }
        if (stWorkout.id == 97) {
            listIntermediateLevel2.add(stWorkout);
        }
    }

    //得到中级难度，开始分类
    private static void listIntermediateLevel1(STWorkout stWorkout) {

        // Seven ids qualify: 1, 2, 52, 53, 58, 63 and 64.
        if (stWorkout.id == 1) {
            listIntermediateLevel1.add(stWorkout);
        }
        if (stWorkout.id == 2) {
            listIntermediateLevel1.add(stWorkout);
        }
        if (stWorkout.id == 52) {
            listIntermediateLevel1.add(stWorkout);
        }
        if (stWorkout.id == 53) {
            listIntermediateLevel1.add(stWorkout);
        }
        if (stWorkout.id == 58) {
            listIntermediateLevel1.add(stWorkout);
        }
        if (stWorkout.id == 63) {
            listIntermediateLevel1.add(stWorkout);
        }
        if (stWorkout.id == 64) {
            listIntermediateLevel1.add(stWorkout);
        }
    }
//得到初级难度，特别锻炼分类
    private static void listBeginnerLevel7(STWorkout stWorkout) {
        // Five ids qualify; ids 29, 30 and 31 sit in a run, but each is still tested separately.
        if (stWorkout.id == 29) {
            listBeginnerLevel7.add(stWorkout);
        }
        if (stWorkout.id == 30) {
            listBeginnerLevel7.add(stWorkout);
        }
        if (stWorkout.id == 31) {
            listBeginnerLevel7.add(stWorkout);
        }
        if (stWorkout.id == 57) {
            listBeginnerLevel7.add(stWorkout);
        }
        if (stWorkout.id == 94) {
            listBeginnerLevel7.add(stWorkout);
        }
    }

    /**
     * Single-id classifier for id 87; this beginner category holds at most one workout per get
     * call.
     */
    private static void listBeginnerLevel6(STWorkout stWorkout) {
        if (stWorkout.id == 87) {
            listBeginnerLevel6.add(stWorkout);
        }
    }

    /**
     * Takes ids 19 and 24 only.
     */
    private static void listBeginnerLevel5(STWorkout stWorkout) {
        if (stWorkout.id == 19) {
            listBeginnerLevel5.add(stWorkout);
        }
        if (stWorkout.id == 24) {
            listBeginnerLevel5.add(stWorkout);
        }
    }
    //得到健身范围
    private static void listBeginnerLevel4(STWorkout stWorkout) {
        // Single-id classifier for id 93.
        if (stWorkout.id == 93) {
            listBeginnerLevel4.add(stWorkout);
        }
    }
    //得到海滩预备范围
    private static void listBeginnerLevel3(STWorkout stWorkout) {
        // Takes ids 43 and 75 only.
        if (stWorkout.id == 43) {
            listBeginnerLevel3.add(stWorkout);
        }
        if (stWorkout.id == 75) {
            listBeginnerLevel3.add(stWorkout);
        }
    }
    //得到瘦身范围
    private static void listBeginnerLevel2(STWorkout stWorkout) {
        // Takes ids 13 and 14 only.
        if (stWorkout.id == 13) {
            listBeginnerLevel2.add(stWorkout);
        }
        if (stWorkout.id == 14) {
            listBeginnerLevel2.add(stWorkout);
        }
    }
    //得到开始范围
    private static void listBeginnerLevel1(STWorkout stWorkout) {
        // Five ids qualify; a workout with id 4 that occurs twice in the catalogue would be
        // appended twice, since nothing here checks for repeats.
        if (stWorkout.id == 4) {
            listBeginnerLevel1.add(stWorkout);
        }
        if (stWorkout.id == 9) {
            listBeginnerLevel1.add(stWorkout);
        }
        if (stWorkout.id == 54) {
            listBeginnerLevel1.add(stWorkout);
        }
        if (stWorkout.id == 91) {
            listBeginnerLevel1.add(stWorkout);
        }
        if (stWorkout.id == 98) {
            listBeginnerLevel1.add(stWorkout);
        }
    }



    /**
     * Returns the live static list rather than a copy, so a caller that adds or removes entries
     * changes what every other caller and the beginner map see.
     */
    public static List<STWorkout> getListBeginnerLevel1() {
        return listBeginnerLevel1;
    }

    public static List<STWorkout> getListBeginnerLevel2() {
        return listBeginnerLevel2;
    }

    public static List<STWorkout> getListBeginnerLevel3() {
        return listBeginnerLevel3;
    }

    public static List<STWorkout> getListBeginnerLevel4() {
        return listBeginnerLevel4;
    }

    public static List<STWorkout> getListBeginnerLevel5() {
        return listBeginnerLevel5;
    }

    public static List<STWorkout> getListBeginnerLevel6() {
        return listBeginnerLevel6;
    }

    public static List<STWorkout> getListBeginnerLevel7() {
        return listBeginnerLevel7;
    }

    /**
     * Intermediate getters follow the same rule: the returned list is the one stored under the
     * matching label in the intermediate map.
     */
    public static List<STWorkout> getListIntermediateLevel1() {
        return listIntermediateLevel1;
    }

    public static List<STWorkout> getListIntermediateLevel2() {
        return listIntermediateLevel2;
    }

    public static List<STWorkout> getListIntermediateLevel3() {
        return listIntermediateLevel3;
    }

    public static List<STWorkout> getListIntermediateLevel4() {
        return listIntermediateLevel4;
    }

    public static List<STWorkout> getListIntermediateLevel5() {
        return listIntermediateLevel5;
    }

    public static List<STWorkout> getListIntermediateLevel6() {
        return listIntermediateLevel6;
    }

    public static List<STWorkout> getListIntermediateLevel7() {
        return listIntermediateLevel7;
    }

    /**
     * Advanced getters also return the shared list held by the advanced map.
     */
    public static List<STWorkout> getListAdvancedLevel1() {
        return listAdvancedLevel1;
    }

    public static List<STWorkout> getListAdvancedLevel2() {
        return listAdvancedLevel2;
    }

    public static List<STWorkout> getListAdvancedLevel3() {
        return listAdvancedLevel3;
    }

    public static List<STWorkout> getListAdvancedLevel4() {
        return listAdvancedLevel4;
    }

    public static List<STWorkout> getListAdvancedLevel5() {
        return listAdvancedLevel5;
    }

    public static List<STWorkout> getListAdvancedLevel6() {
        return listAdvancedLevel6;
    }

    public static List<STWorkout> getListAdvancedLevel7() {
        return listAdvancedLevel7;
    }

    /**
     * Returns the live map; iterating it yields the seven labels in insertion order, or nothing if
     * get has not yet filled it from a non-empty catalogue.
     */
    public static LinkedHashMap<String, List<STWorkout>> getListBeginnerLevel() {
        return listBeginnerLevel;
    }

    /**
     * Same live-map rule as the beginner map, for the intermediate tier.
     */
    public static LinkedHashMap<String, List<STWorkout>> getListIntermediateLevel() {
        return listIntermediateLevel;
    }

    /**
     * Same live-map rule as the beginner map, for the advanced tier.
     */
    public static LinkedHashMap<String, List<STWorkout>> getListAdvancedLevel() {
        return listAdvancedLevel;
    }
}
