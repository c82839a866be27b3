/*
 * Keeps the current exercise settings as shared, changeable statics. Any code may write them, as
 * InitWorkActivity does with sex, and readers see the latest value.
 */
package com.talvelix.smallcoup.business.contents;

/**
 * Description : 运动设置 (与 WorkSettingConfigEntity 同步, 默认值相同)
 */
public class WorkSettingConfig {
    public static int cycleIndex = 1;
    public static int taktTime = 10;
    public static int runTime = 30;
    public static String sex = "F";
    public static long middleTime = 3;
    public static int showWater = 1;
    public static int showWeight = 1;
}
