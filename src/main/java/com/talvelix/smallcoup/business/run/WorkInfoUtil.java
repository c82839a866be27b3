/*
 * Totals the stored work-time records. get reloads all entries from CacheDeful, sums their time
 * overall and for entries dated today, and maps each date to an entry id. The totals and the map
 * are static, so every instance shares them and each get call resets them, while the list belongs
 * to the instance.
 */
package com.talvelix.smallcoup.business.run;

import com.talvelix.smallcoup.base.utils.time.TimeUtil;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.entity.WorkTimeEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class WorkInfoUtil {

    private static HashMap<String, String> workHash = new HashMap<>();
    private static long todyTotleTime = 0L;
    private static long totleTime = 0L;
    List<WorkTimeEntity> list = new ArrayList<>();

    public WorkInfoUtil() {
        get();
    }

    public WorkInfoUtil get() {
        todyTotleTime = 0L;
        totleTime = 0L;
        workHash.clear();
        list.clear();
        list.addAll(CacheDeful.getWorkTimeEntity());
        if (list != null) {
            for (WorkTimeEntity entity : list) {
                //判断是否是当天
                if (TimeUtil.getYYMMDDdate(new Date(System.currentTimeMillis())).equals(entity.getTodyDate())) {
                    todyTotleTime = entity.getTodyWorkTotleTime() + todyTotleTime;
                }
                totleTime = entity.getTodyWorkTotleTime() + totleTime;
                // A later entry with the same date overwrites the id stored for that date.
                workHash.put(entity.getTodyDate(), entity.getId() + "");
            }
        }
        return this;
    }

    public List<WorkTimeEntity> getList() {
        return list;
    }

    //训练记录个数
    public int getWorkTotleNum() {
        return list.size();
    }

    //当天训练时长
    public int getTodyTotleTime() {
        // Integer division by 60 drops the remainder; for example, a total of 150 gives 2.
        return (int) (this.todyTotleTime / 60);
    }

    //总训练时长
    public int getTotleTime() {
        return (int) (this.totleTime / 60);
    }

    public HashMap<String, String> getWorkHash() {
        return workHash;
    }
}
