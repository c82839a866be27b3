/*
 * Loads the exercise library and the guided workout plans from asset JSON once, in a lazily
 * created singleton, and regroups plan entries into per-day display entities. Motions are grouped
 * by type, and plan entries are grouped by workout id, each linked to its motion by exercise id.
 * Callers must call guide with a workout id before grouping, because guide fills the static map
 * that grouping reads, and each guide call replaces what the previous one stored.
 */
package com.talvelix.smallcoup.business.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alibaba.fastjson.JSON;
import com.talvelix.smallcoup.base.utils.log.L;
import com.talvelix.smallcoup.business.entity.GuideWorksEntity;
import com.talvelix.smallcoup.business.entity.MotionEntity;
import com.talvelix.smallcoup.business.entity.RepEntity;
import com.talvelix.smallcoup.business.entity.STMotionEntity;
import com.talvelix.smallcoup.business.fit.AssetsManger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class MotionDataUtil {

    /**
     * volatile, together with the double check in getSingleton, so that only one instance is built
     * and other threads see it fully constructed.
     */
    private static volatile MotionDataUtil singleton = null;
    // 这里使用LinkedHashMap可以保证存入和取出元素的次序一样
    private LinkedHashMap<Integer, List<MotionEntity>> motionsByType = new LinkedHashMap<>();
    /**
     * Maps each workout id to its plan entries in guideWorks.json order; initGuideWork fills it
     * once.
     */
    private LinkedHashMap<Integer, List<GuideWorksEntity>> guideMap = new LinkedHashMap<>();
    /**
     * Static and shared by all callers: each guide call rebuilds it, keyed by getIdDay, and
     * grouping reads it.
     */
    private static LinkedHashMap<Integer, ArrayList<GuideWorksEntity>> guideWorksEntities = new LinkedHashMap<>();

    /**
     * Construction reads and parses both asset files, so the first getSingleton call does that
     * work on the calling thread.
     */
    private MotionDataUtil() {
        initMotionLib();
    }

    public static MotionDataUtil getSingleton() {
        if (singleton == null) {
            synchronized (MotionDataUtil.class) {//同步锁
                if (singleton == null) {
                    singleton = new MotionDataUtil();
                }
            }
        }
        return singleton;
    }

    private void initMotionLib() {
        //预先为类型0到10创建空列表
        for (int i = 0; i <= 10; i++) {
            // Only types 0 to 10 get a list, so every motion in foto.json must have a type in that
            // range for the add below to find one.
            ArrayList<MotionEntity> list = new ArrayList<>();
            motionsByType.put(i, list);
        }

        String json = AssetsManger.getJson("foto.json");// 读取assets目录下的foto.json文件，获取具体内容

        List<MotionEntity> motionEntities = new Gson().fromJson(json, new TypeToken<List<MotionEntity>>() {
        }.getType()); // 使用Gson解析
        // Appends in file order, so each type's list keeps the JSON order.
        for (MotionEntity motionEntity : motionEntities) {
            List<MotionEntity> tempmotionEntities = motionsByType.get(motionEntity.getType());
            tempmotionEntities.add(motionEntity);
            motionsByType.put(motionEntity.getType(), tempmotionEntities);
        }
        initGuideWork(motionEntities);
    }

    private void initGuideWork(List<MotionEntity> motionEntities) {
        String json = AssetsManger.getJson("guideWorks.json");// 读取assets目录下的guideWorks.json文件，获取具体内容
        // Parsed with fastjson, while the motions above use Gson.
        List<GuideWorksEntity> guideWorksEntities = JSON.parseArray(json, GuideWorksEntity.class);
        // Links each entry to the motion whose exercise id matches; with duplicate ids the last
        // match wins, and an entry with no match is left without a motion set here.
        for (GuideWorksEntity guideWorksEntity : guideWorksEntities) {
            for (MotionEntity motionEntity : motionEntities) {
                if (guideWorksEntity.getIdExercise() == motionEntity.getIdExercice()) {
                    guideWorksEntity.setMotionEntity(motionEntity);
                }
            }
        }

        // Groups entries by workout id, keeping the order in which keys are first seen and the
        // file order inside each list.
        for (GuideWorksEntity guideWorksEntity : guideWorksEntities) {
            if (guideMap.get(guideWorksEntity.getIdWorkout()) != null) {
                List<GuideWorksEntity> workEntities = guideMap.get(guideWorksEntity.getIdWorkout());
                workEntities.add(guideWorksEntity);
                guideMap.put(guideWorksEntity.getIdWorkout(), workEntities);
            } else {
                List<GuideWorksEntity> workEntities = new ArrayList<>();
                workEntities.add(guideWorksEntity);
                guideMap.put(guideWorksEntity.getIdWorkout(), workEntities);
            }
        }

    }

    /**
     * Both getters return the live maps, so any change a caller makes is seen by every later user
     * of the singleton.
     */
    public LinkedHashMap<Integer, List<GuideWorksEntity>> getGuideMap() {
        return guideMap;
    }


    public LinkedHashMap<Integer, List<MotionEntity>> getMotionsByType() {
        return motionsByType;
    }


    /**
     * id must be a key of guideMap, since its list is iterated without a null check. Entries are
     * grouped by getIdDay, and returning this allows guide(id).grouping(n).
     */
    public MotionDataUtil guide(int id) {
        guideWorksEntities.clear();
        List<GuideWorksEntity> guideWorks = guideMap.get(id);
        for (GuideWorksEntity guideWorksEntity : guideWorks) {
            if (guideWorksEntities.get(guideWorksEntity.getIdDay()) != null) {
                ArrayList<GuideWorksEntity> workEntities = guideWorksEntities.get(guideWorksEntity.getIdDay());
                workEntities.add(guideWorksEntity);
                guideWorksEntities.put(guideWorksEntity.getIdDay(), workEntities);
            } else {
                ArrayList<GuideWorksEntity> workEntities = new ArrayList<>();
                workEntities.add(guideWorksEntity);
                guideWorksEntities.put(guideWorksEntity.getIdDay(), workEntities);
            }
        }
        L.e("=====================guid:" + guideWorksEntities.size());
        return this;
    }

    /**
     * index must be a getIdDay key from the last guide call. Entries are grouped again by getDay
     * in first-seen order, and each group becomes one STMotionEntity.
     */
    public List<STMotionEntity> grouping(int index) {
        LinkedHashMap<Integer, ArrayList<GuideWorksEntity>> weekmap = new LinkedHashMap();
        List<STMotionEntity> weekStm = new ArrayList<>();

        //取出对应的一周数据
        List<GuideWorksEntity> weeklist = guideWorksEntities.get(index);
        L.e("=====================weeklist:" + weeklist.size());
        for (GuideWorksEntity guideWorksEntity : weeklist) {
            if (weekmap.get(guideWorksEntity.getDay()) != null) {
                ArrayList<GuideWorksEntity> workEntities = weekmap.get(guideWorksEntity.getDay());
                workEntities.add(guideWorksEntity);
                weekmap.put(guideWorksEntity.getDay(), workEntities);
            } else {
                ArrayList<GuideWorksEntity> workEntities = new ArrayList<>();
                workEntities.add(guideWorksEntity);
                weekmap.put(guideWorksEntity.getDay(), workEntities);
            }
        }

        //数据封装
        weekmap.forEach(new BiConsumer<Integer, ArrayList<GuideWorksEntity>>() {
            @Override
            public void accept(Integer day, ArrayList<GuideWorksEntity> guideWorksEntities) {
                // Here guideWorksEntities is this day's list and shadows the static field; every
                // day gets the same name, built from index.
                STMotionEntity dayEntity = new STMotionEntity();
                dayEntity.setName("周" + index);
                //先默认取这个值，后面在处理
                dayEntity.setMuscle(guideWorksEntities.get(0).getMuscle());
                // The muscle comes from the day's first entry only.
                List<MotionEntity> motions = new ArrayList<>();
                guideWorksEntities.forEach(new Consumer<GuideWorksEntity>() {
                    @Override
                    public void accept(GuideWorksEntity guideWorksEntity) {
                        // The Gson round trip copies the linked motion, so setting reps here
                        // leaves the shared cached MotionEntity untouched.
                        MotionEntity motionEntity = new Gson().fromJson(new Gson().toJson(guideWorksEntity.getMotionEntity()), MotionEntity.class);
                        // Each comma piece becomes a RepEntity with that count, an empty piece
                        // defaults to 12, and each non-empty piece must parse as an integer.
                        // "10,,8" gives 10, 12, 8, while split drops trailing empties, so "10,8,"
                        // gives 10, 8.
                        String[] reps = guideWorksEntity.getReps().split(",");
                        List<RepEntity> repEntities = new ArrayList<>();
                        for (int i = 0; i < reps.length; i++) {
                            if (!TextUtils.isEmpty(reps[i])) {
                                repEntities.add(new RepEntity(0, Integer.parseInt(reps[i])));
                            } else {
                                repEntities.add(new RepEntity(0, 12));//空值时默认12次
                            }

                        }
                        motionEntity.setRepEntityList(repEntities);
                        motions.add(motionEntity);
                    }
                });
                dayEntity.setMotions(motions);
                weekStm.add(dayEntity);
            }
        });

        return weekStm;
    }

}
