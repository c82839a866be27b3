/*
 * Loads weight and water-drinking figures from cached config entries and today's water records,
 * exposes them through getters, and records new drinks and weights through dialogs. The
 * constructor runs initData, which reads the configs, sums today's water and then calls calculate
 * for the weight gap; refresh repeats that. addWater and updateWeight show a dialog, persist what
 * the user confirms, update the in-memory figures and then run the optional callback so the caller
 * can redraw.
 */
package com.talvelix.smallcoup.business.run;

import android.content.Context;

import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.base.utils.log.L;
import com.talvelix.smallcoup.base.utils.time.TimeUtil;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.entity.ConfigEntity;
import com.talvelix.smallcoup.business.entity.WaterEntity;
import com.talvelix.smallcoup.business.entity.WeightEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class RunUtil {
    /**
     * Weights and drinkingCup are reset to zero by every initData, so a missing config entry shows
     * as 0 rather than an older value.
     */
    private float initWeight = 0;
    private float targetWeight = 0;
    private float currentWeight = 0;
    private float diff;
    private int drinkingCup;
    private Context context;
    private int waterOne;
    /**
     * Unlike the weights, height, totleWater and waterOne are not reset in initData, so without a
     * config entry they keep their defaults or the last value read.
     */
    private int height = 170;
    private int totleWater = 1500;
    /**
     * Static, so this list and waterEntity below are shared by every RunUtil instance.
     */
    private static List<WaterEntity> waterEntities = new ArrayList<>();

    public RunUtil(BaseActivity context) {
        this.context = context;
        waterOne = 200;
        initData();
    }

    private void initData() {
        initWeight = 0;
        targetWeight = 0;
        currentWeight = 0;
        drinkingCup = 0;
        // Config ids 8, 10, 11 and 9 hold initial weight, target weight, height and current weight
        // as text; when present, their content must parse as a number or initData throws.
        if (CacheDeful.getConfigId(8) != null) {
            initWeight = Float.parseFloat(CacheDeful.getConfigId(8).getContent());
        }
        if (CacheDeful.getConfigId(10) != null) {
            targetWeight = Float.parseFloat(CacheDeful.getConfigId(10).getContent());
        }
        if (CacheDeful.getConfigId(11) != null) {
            height = Integer.parseInt(CacheDeful.getConfigId(11).getContent());
        }
        if (CacheDeful.getConfigId(9) != null) {
            currentWeight = Float.parseFloat(CacheDeful.getConfigId(9).getContent());
        }
        ConfigEntity configEntity = CacheDeful.getConfigId(6);
        if (configEntity != null && configEntity.getContent() != null) {
            totleWater = Integer.parseInt(configEntity.getContent());
            L.e("==============totleWater:" + totleWater);
        }

        ConfigEntity configEntityOne = CacheDeful.getConfigId(7);
        if (configEntityOne != null && configEntityOne.getContent() != null) {
            waterOne = Integer.parseInt(configEntityOne.getContent());
        }
        // Only entries whose day string equals today's are summed; for example, records of 200 and
        // 250 give drinkingCup 450, and an empty or null result leaves it at 0.
        waterEntities = CacheDeful.getWaters(TimeUtil.getYYMMDDdate());
        if (waterEntities != null && waterEntities.size() > 0) {
            waterEntities.forEach(new Consumer<WaterEntity>() {
                @Override
                public void accept(WaterEntity waterEntity) {
                    if (waterEntity.getTodyDate().equals(TimeUtil.getYYMMDDdate())) {
                        drinkingCup += waterEntity.getWaterNum();
                    }
                }
            });
        }
        calculate();
    }

    public void refresh() {
        initData();
    }

    /**
     * Stores the absolute gap, so target 60 with current 72.5 gives diff 12.5, the same as target
     * 85; which way the gap goes is not kept.
     */
    public void calculate() {
        if (targetWeight > currentWeight) {
            diff = targetWeight - currentWeight;
        } else {
            diff = currentWeight - targetWeight;
        }

    }


    /**
     * 添加水
     */
    public void addWater(CallDataLicense callDataLicense) {
        // The dialog opens with the last cup size; the size the user confirms becomes the new
        // default, is saved as config 7, is added to drinkingCup and is stored as a water record
        // dated today.
        DrinkDialog dialog = new DrinkDialog(context, waterOne);
        dialog.setCallDrink(new DrinkDialog.CallDrink() {
            @Override
            public void call(int number) {
                waterOne = number;
                CacheDeful.saveConfig(new ConfigEntity(7, waterOne + "", "7"));
                drinkingCup = drinkingCup + waterOne;
                waterEntity = new WaterEntity();
                waterEntity.setWaterNum(waterOne);
                waterEntity.setCreateTime(TimeUtil.getDateEN());
                waterEntity.setTodyDate(TimeUtil.getYYMMDDdate());
                if (CacheDeful.getUser() != null) {
                    waterEntity.setUserId(CacheDeful.getUser().id);
                }
                CacheDeful.saveWater(waterEntity);
                if (callDataLicense != null) {
                    callDataLicense.call();
                }
            }
        });
        dialog.show();
    }

    private static WaterEntity waterEntity;

    public interface CallDataLicense {
        void call();
    }


    /**
     * 更新体重
     */
    public void updateWeight(CallDataLicense callDataLicense) {
        // On confirm, the entered weight replaces currentWeight and is saved both as config 9 and
        // as a dated weight record.
        WeightDialog dialog = new WeightDialog(context, currentWeight, currentWeight);
        dialog.updateWeight();
        // One-element array because the lambda can only capture effectively final locals; the user
        // id stays 0 when no user is cached.
        int[] userIds = {0};
        dialog.setCallDrink((weight, target) -> {
            currentWeight = weight;
            if (CacheDeful.getUser() != null) {
                userIds[0] = CacheDeful.getUser().id;
            }
            CacheDeful.saveConfig(new ConfigEntity(9, currentWeight + ""));
            CacheDeful.saveWeight(new WeightEntity(currentWeight, TimeUtil.getDateEN(), userIds[0], TimeUtil.getYYMMDDdate()));
            if (callDataLicense != null) {
                callDataLicense.call();
            }
        });
        dialog.show();
    }

    public int getTotleWater() {
        return totleWater;
    }

    public float getInitWeight() {
        return initWeight;
    }

    public float getTargetWeight() {
        return targetWeight;
    }

    public float getCurrentWeight() {
        return currentWeight;
    }

    public float getDiff() {
        return diff;
    }

    public int getDrinkingCup() {
        return drinkingCup;
    }
}
