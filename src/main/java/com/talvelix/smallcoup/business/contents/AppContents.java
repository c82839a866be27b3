/*
 * Holds app-wide values: a changeable server base address, the motion-video directory set at
 * startup, image ids for custom runs, and fixed lists that are built fresh on each call.
 */
package com.talvelix.smallcoup.business.contents;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.business.entity.JobType;

import java.util.Arrays;
import java.util.List;

/**
 * Description : 应用常量与固定列表
 */
public class AppContents {

    /** 后台服务地址 (本机的服务, 可在设置里改) */
    public static String HOST = "http://127.0.0.1:8765/";

    /** 动作视频目录 filesDir/motionvideo/, 应用启动时设置 */
    public static String VIDEO_FILE_MOTION;

    /** 自定义运动的配图 */
    public static final int[] RunCustomids = {R.drawable.run_custom_1, R.drawable.run_custom_2, R.drawable.run_custom_3};

    public static class ListData {

        /** 首页名言 */
        public static List<String> getListMJ() {
            // Arrays.asList gives a fixed-size list. Callers can read or replace entries, but add
            // or remove throws UnsupportedOperationException.
            return Arrays.asList("坚持就是胜利。", "每一滴汗水都不会白流。", "今天的努力是明天的底气。",
                    "运动是最好的投资。", "自律给我自由。");
        }

        /** 职业 */
        public static List<JobType> getJobs() {
            return Arrays.asList(new JobType(1, "学生"), new JobType(2, "上班族"), new JobType(3, "自由职业"),
                    new JobType(4, "教师"), new JobType(5, "医生"), new JobType(6, "其他"));
        }
    }

    /** 动作的肌肉部位 (MotionEntity.type) */
    public static class MOTION_MUSCLE {
        private static final String[] TYPES = {"腹肌", "背部", "二头", "小腿", "胸部", "前臂", "腿部", "肩部", "三头", "其他"};

        public static String getMuscleType(int type) {
            // Out-of-range types fall back to the last entry. For example, 3 gives the fourth
            // name, while -1 or 10 give the final one.
            return type >= 0 && type < TYPES.length ? TYPES[type] : TYPES[TYPES.length - 1];
        }
    }
}
