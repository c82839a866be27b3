/*
 * Keeps workout settings in the xUtils table WorkSettingConfigEntity. The fixed id of 1 means
 * repeated saves address a single row unless a caller changes id. The field initialisers supply
 * the defaults for a new instance.
 */
package com.talvelix.smallcoup.business.entity;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "WorkSettingConfigEntity")
public class WorkSettingConfigEntity {
    @Column(name = "id",isId = true,autoGen = false)
    public int id = 1;
    @Column(name = "cycleIndex")
    public int  cycleIndex = 1;//循环次数
    @Column(name = "taktTime")
    public int taktTime = 10;//节拍设置
    @Column(name = "runTime")
    public int runTime = 30;//运行时间
    @Column(name = "sex")
    public String sex = "F";//F 女 M 男
    @Column(name = "middleTime")
    public long middleTime = 3;

    @Column(name = "showWater")
    public int showWater = 1;// 1 显示 2 隐藏

    @Column(name = "showWeight")
    public int showWeight = 1;// 1 显示 2 隐藏
}
