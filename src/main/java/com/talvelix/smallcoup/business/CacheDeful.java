/*
 * Static shortcuts over the DbCache singleton that store and read users, config entries, water and
 * weight records, workouts and work times. Each method forwards to DbCache, which prints and
 * swallows database errors, so most reads can return null unless the method swaps in an empty
 * list. The user table is kept to one row: saveUser clears it before inserting, and getUser reads
 * the first row. Numeric ids and types are turned into text with +"" before they are matched
 * against columns.
 */
package com.talvelix.smallcoup.business;

import com.talvelix.smallcoup.business.entity.ConfigEntity;
import com.talvelix.smallcoup.business.entity.STMotionEntity;
import com.talvelix.smallcoup.business.entity.STWorkout;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.entity.WaterEntity;
import com.talvelix.smallcoup.business.entity.WeightEntity;
import com.talvelix.smallcoup.business.entity.WorkSettingConfigEntity;
import com.talvelix.smallcoup.business.entity.WorkTimeEntity;

import java.util.ArrayList;
import java.util.List;

public class CacheDeful {
    public static void updateWeight(float currentWeight, String todyDate) {

    }

    /**
     * Clearing every User row first means at most the row just saved remains for getUser.
     */
    public static void saveUser(User user) {
        DbCache.getDbCache().delAll(User.class);
        DbCache.getDbCache().save(user);
    }


    /**
     * Only these five columns are written; the other fields of user are not written by this call.
     */
    public static void update(User user) {
        String [] strArray = {
                "vip","vipTime","spaceTotal","photo","bookTotal"
        };
        DbCache.getDbCache().update(user,strArray);
    }

    public static void saveConfig(ConfigEntity entity) {
        DbCache.getDbCache().saveOrUpdate(entity);
    }

    /**
     * Null when no row has this type, when type is null (byColumn skips it) or when the query
     * fails.
     */
    public static ConfigEntity getConfig(String type) {
        return (ConfigEntity) DbCache.getDbCache().byColumn(ConfigEntity.class,"type",type);
    }
    public static ConfigEntity getConfigId(int id) {
        return (ConfigEntity) DbCache.getDbCache().byId(ConfigEntity.class,id);
    }

    public static void saveOrUpdate(Object obj) {
        DbCache.getDbCache().saveOrUpdate(obj);
    }

    /**
     * Null when the table is empty or the read failed; otherwise the first row, which saveUser
     * keeps as the only one.
     */
    public static User getUser() {
        List<User> list =  DbCache.getDbCache().getAllData(User.class);
        return list!=null&&list.size()>0?list.get(0):null;
    }

    public static void delWork(STWorkout obj) {
        DbCache.getDbCache().del(obj);
    }
    public static void delWorkById(int id) {
        DbCache.getDbCache().delById(STWorkout.class,id);
    }

    public static void rmUser(User user) {
        DbCache.getDbCache().del(user);
    }

    public static void saveWaters(List<WaterEntity> list) {
        DbCache.getDbCache().save(list);
    }
    public static void saveWater(WaterEntity entity) {
        DbCache.getDbCache().save(entity);
    }

    public static void delWater(WaterEntity entity) {
        DbCache.getDbCache().del(entity);
    }
    /**
     * Matches todyDate by text equality, so the argument must use the same date format as the
     * stored rows.
     */
    public static List<WaterEntity> getWaters(String  tody) {
        return DbCache.getDbCache().getAllWhereData(WaterEntity.class,"todyDate",tody);
    }


    /**
     * Returns at most size rows, with no ordering set on the query.
     */
    public static List<WaterEntity> getWaters(int size) {
        return DbCache.getDbCache().getLimitAllData(WaterEntity.class,size);
    }


    public static List<WaterEntity> getWatersIn(List<String> dates) {
        return DbCache.getDbCache().getAllWhereInData(WaterEntity.class,"todyDate",dates);
    }

    public static void saveWeights(List<WeightEntity> list) {
        DbCache.getDbCache().save(list);
    }


    /**
     * One weight per day, keyed by todyDate. If a row for that date exists, only its weightNum is
     * copied over and the passed entity itself is not stored; otherwise the entity is inserted.
     * When several rows share the date, only the first is changed.
     */
    public static void saveWeight(WeightEntity entity) {
        List<WeightEntity> list =  DbCache.getDbCache().getAllWhereData(WeightEntity.class,"todyDate",entity.getTodyDate());
        if(list!=null&&list.size()>0){
            WeightEntity existing  = list.get(0);
            existing.setWeightNum(entity.getWeightNum());
            DbCache.getDbCache().update(existing);
        }else{
            DbCache.getDbCache().save(entity);
        }
    }


    public static void delWeight(WeightEntity entity) {
        DbCache.getDbCache().del(entity);
    }

    public static List<WeightEntity> getWeights(List<String>  dates) {
        return DbCache.getDbCache().getAllWhereInData(WeightEntity.class,"todyDate",dates);
    }


    public static void saveMyWorks(List<STWorkout> list) {
        DbCache.getDbCache().save(list);
    }

    public static void save(Object object) {
         DbCache.getDbCache().save(object);
    }



    public static void saveMyWork(STWorkout workout) {
        DbCache.getDbCache().save(workout);
    }


    public static void saveWorkTime(WorkTimeEntity entity) {
        DbCache.getDbCache().save(entity);
    }

    public static void saveWorkTimes(List<WorkTimeEntity> entities) {
        DbCache.getDbCache().save(entities);
    }

    public static void saveOrUpdateObj(Object entity) {
        DbCache.getDbCache().saveOrUpdate(entity);
    }

    /**
     * Same lookup as getConfig("token"), but through a list query; null when no token row exists.
     */
    public static ConfigEntity getToken() {
        List<ConfigEntity> list = DbCache.getDbCache().getAllWhereData(ConfigEntity.class,"type","token");
        return list!=null&&list.size()>0?list.get(0):null;
    }

    /**
     * A null result becomes a new empty list, so callers can iterate without a null check.
     */
    public static List<WorkTimeEntity> getWorkTimeEntity() {
        List<WorkTimeEntity> list = DbCache.getDbCache().getAllData(WorkTimeEntity.class);
        return list!=null?list:new ArrayList<>();
    }

    /**
     * The uid is turned into text, e.g. 7 becomes "7", to match the userId column; the result may
     * be null.
     */
    public static List<WorkTimeEntity> getWorkTimeUserId(int uid) {
        return DbCache.getDbCache().getAllWhereData(WorkTimeEntity.class,"userId",uid+"");
    }

    public static List<STWorkout> getMyWorkList() {
        return  DbCache.getDbCache().getAllData(STWorkout.class);
    }

    /**
     * type is converted to text in the same way, and a null result is replaced by an empty list.
     */
    public static List<STWorkout> getMyWorkList(int type) {
        List<STWorkout> list =  DbCache.getDbCache().getAllWhereData(STWorkout.class,"type",type+"");
        return list!=null?list: new ArrayList<>();
    }

    public static List<STMotionEntity> getMySTMotionEntity() {
        List<STMotionEntity> list = DbCache.getDbCache().getAllWhereData(STMotionEntity.class, "","");
        return list!=null?list: new ArrayList<>();
    }

    /**
     * Both tests must hold, e.g. type 2 and userId 7 match only rows with type "2" and userId "7";
     * the result may be null.
     */
    public static List<STWorkout> getMyUidWorkList(int type,int userId) {
        return  DbCache.getDbCache().getAllWhereData(STWorkout.class,"type",type+"","userId",userId+"");
    }

    public static List<WorkSettingConfigEntity> getWorkSettingConfigEntity() {
        return  DbCache.getDbCache().getAllData(WorkSettingConfigEntity.class);
    }

    /**
     * Deletes STMotionEntity rows whose id column equals id; a null id makes delByColumn do
     * nothing.
     */
    public static void rmSTWorkout(String id) {
        DbCache.getDbCache().delByColumn(STMotionEntity.class,"id",id);
    }
}
