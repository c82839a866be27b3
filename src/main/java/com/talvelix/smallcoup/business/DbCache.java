/*
 * Lazy singleton around an xUtils DbManager for the database file fitwork.db at schema version 1.
 * Each method checks one argument for null, makes a single DbManager call and catches DbException
 * by printing its stack trace. Callers therefore get null from reads, or no effect from writes,
 * instead of an exception. Reads build a selector for the entity class, with an equality, IN or
 * two-column AND where clause.
 */
package com.talvelix.smallcoup.business;

import com.talvelix.smallcoup.business.entity.User;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

public class DbCache {
    /**
     * Created once by getDbCache while holding lock.
     */
    private static DbCache dbCache;
    /**
     * Set once in the constructor from x.getDb; getDb exposes it as is.
     */
    private DbManager db;
     private static final  Object lock =  new Object();
    /**
     * The open listener turns on SQLite write-ahead logging each time the database opens. The
     * upgrade callback has no body, so raising the version runs no migration here.
     */
    private DbCache(){
        daoConfig = new DbManager.DaoConfig()
                .setDbName("fitwork.db")
                .setDbVersion(1)
                .setDbOpenListener(new DbManager.DbOpenListener() {
                    @Override
                    public void onDbOpened(DbManager db) {
                        // 开启WAL
                        db.getDatabase().enableWriteAheadLogging();
                    }
                })
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {

                    }
                });
        try {
            // On DbException db stays null and only the stack trace is printed.
            db = x.getDb(daoConfig);
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    /**
     * The outer check skips locking once the instance exists; the inner check stops two threads
     * that both saw null from building two instances.
     */
    public static DbCache getDbCache(){
        if(dbCache==null){
            synchronized (lock){
                if(dbCache==null){
                    dbCache = new DbCache();
                }
            }
        }
        return  dbCache;
    }

    /**
     * Only the constructor reads this config, when it passes it to x.getDb.
     */
    DbManager.DaoConfig daoConfig;


    /**
     * 更新用户的指定列
     * @param user 要更新的用户
     */
    public void  update(User user,String ...columnNames) {
        // A null user is ignored; columnNames limits the write to the listed columns.
        if(user!=null){
            try {
                db.update(user,columnNames);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * 保存或更新实体类
     * @param entityType 任意实现JavaBean规范的对象
     */
    public void  saveOrUpdate(Object entityType) {
        if(entityType!=null){
            try {
                db.saveOrUpdate(entityType);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns every row of the entity's table, or null for a null class or a failed query.
     */
    public <T> List<T> getAllData(Class<T> entityType) {
        List<T> all = null;
        if(entityType!=null){
            try {
                all = db.selector(entityType).findAll();
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return  all;
    }

    public <T> List<T> getLimitAllData(Class<T> entityType,int limit) {
        List<T> all = null;
        if(entityType!=null){
            try {
                // limit caps the row count, e.g. limit 10 on a 25-row table returns 10 rows, with
                // no order set.
                all = db.selector(entityType).limit(limit).findAll();
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return  all;
    }

    public <T> List<T> getAllWhereData(Class<T> entityType, String column, String value) {
        List<T> all = null;
        if(entityType!=null){
            try {
                all =  db.selector(entityType).where(column,"=",value).findAll();
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return  all;
    }

    public <T> List<T> getAllWhereInData(Class<T> entityType, String column, List<String> value) {
        List<T> all = null;
        if(entityType!=null){
            try {
                // The IN test matches rows whose column equals any string in value.
                all =  db.selector(entityType).where(column,"in",value).findAll();
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return  all;
    }


    public <T> List<T> getAllWhereData(Class<T> entityType, String column, String value,String column1, String value1) {
        List<T> all = null;
        if(entityType!=null){
            try {
                // WhereBuilder joins the two equality tests with AND, so a row must match both.
                all =  db.selector(entityType).where(WhereBuilder.b(column, "=", value).and(column1, "=", value1)).findAll();
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return  all;
    }

    /**
     * Inserts the object; a null object is skipped.
     */
    public void save(Object object) {
        try {
            if(object!=null){
                db.save(object);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    public void del(Object object) {
        try {
            if(object!=null){
                db.delete(object);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void delById(Class<?> cls,Object id) {
        try {
            if(cls!=null){
                db.deleteById(cls,id);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes rows where column equals value, and always returns null.
     */
    public <T> Object  delCoum(Class<T> entityType,String column,String value) {
        if(entityType!=null){
            try {
                db.delete(entityType, WhereBuilder.b(column, "=", value));
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return  null;
    }

    /**
     * With no where clause, every row of the entity's table is deleted.
     */
    public <T> void  delAll(Class<T> entityType) {
        try {
            db.delete(entityType);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
    /**
     * Unlike delCoum, this checks value rather than entityType and returns the result of delete;
     * it gives null when value is null or the delete fails.
     */
    public <T> Object  delByColumn(Class<T> entityType,String column,String value) {
        if(value!=null){
            try {
               return db.delete(entityType, WhereBuilder.b(column, "=", value));
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return  null;
    }

    /**
     * Returns the first row whose id column equals id, or null; byMd5 and byColumn work the same
     * way on md5 and on any given column.
     */
    public <T> Object byId(Class<T> entityType,Object id){
        Object  b = null;
        if(id!=null){
            try {
                b =  db.selector(entityType).where("id","=",id).findFirst();
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return  b;
    }

    public <T> Object byMd5(Class<T> entityType,Object id){
        Object  b = null;
        if(id!=null){
            try {
                b =  db.selector(entityType).where("md5","=",id).findFirst();
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return  b;
    }

    public <T> Object byColumn(Class<T> entityType,String column,Object id){
        Object  b = null;
        if(id!=null){
            try {
                b =  db.selector(entityType).where(column,"=",id).findFirst();
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return  b;
    }



    /**
     * Calls update without a column list, unlike the User overload; a null obj is ignored.
     */
    public void  update(Object obj) {
        if(obj!=null){
            try {
                db.update(obj);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * The raw DbManager, null if opening the database failed.
     */
    public DbManager getDb(){
        return  db;
    }
}
