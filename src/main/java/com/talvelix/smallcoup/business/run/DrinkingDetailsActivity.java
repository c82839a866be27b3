/*
 * Shows today's drinking progress against a target and a column chart of amounts per day or per
 * TimeUtil.getYYMMdate key, and lets the user add or remove a drink. onResume reloads the target
 * and default drink size from config entries 6 and 7, then sums today's records into drinkingCup.
 * It also aggregates the stored records into dayHash and mothHash, draws the chart for currentType
 * and refreshes the text through setData. addWater and minWater write through CacheDeful, then
 * adjust drinkingCup and both maps in place instead of reloading, and redraw. dayTv and mothTv
 * only switch currentType and redraw from the maps already built.
 */
package com.talvelix.smallcoup.business.run;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.base.utils.DensityUtil;
import com.talvelix.smallcoup.base.utils.time.TimeUtil;
import com.talvelix.smallcoup.base.view.TitleBar;
import com.talvelix.smallcoup.base.view.circleprogress.DonutProgress;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.entity.ConfigEntity;
import com.talvelix.smallcoup.business.entity.WaterEntity;
import com.talvelix.smallcoup.business.user.SetTimeActivity;
import com.talvelix.smallcoup.business.utils.AntiShakeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * The package-visible view fields are assigned and cleared by DrinkingDetailsActivity$$ViewBinder,
 * which needs this access level to write them.
 */
public class DrinkingDetailsActivity extends BaseActivity {

    TitleBar titleBar;
    DonutProgress weightPro;
    TextView cupIndexTv;
    TextView cupNumTv;
    ColumnChartView chartView;
    TextView averageWaterTv;
    TextView mothIndexTv;
    TextView tishi2;
    TextView mothTv;
    TextView dayTv;
    private LinkedList<String> dates;


    public static void start(Context activity) {
        Intent intent = new Intent(activity, DrinkingDetailsActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.drinking_details_activity;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {
        titleBar.setRightText("设置")
                .setRightBtnOnClickListen(() -> DrinkingSettingActivity.start(context));

        // The font is loaded from assets on each initView call, and the four number labels share
        // the one Typeface instance.
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "barlowsemicondensed_black.ttf");//设置自定义字体
        averageWaterTv.setTypeface(typeFace);
        cupIndexTv.setTypeface(typeFace);
        mothIndexTv.setTypeface(typeFace);
        tishi2.setTypeface(typeFace);
    }


    /**
     * todyWaters collects only records dated today, waterEntities is a scratch list reloaded from
     * storage, and all30Water holds records for the dates from TimeUtil.getDate; onResume clears
     * all three.
     */
    private LinkedList<WaterEntity> todyWaters = new LinkedList<>();
    private LinkedList<WaterEntity> waterEntities = new LinkedList<>();
    private LinkedList<WaterEntity> all30Water = new LinkedList<>();
    /**
     * Running total of today's drinks, kept in step with storage by addWater and minWater; setData
     * displays it capped at totleWater.
     */
    private float drinkingCup;
    /**
     * These defaults apply until config 6 and 7 supply values; onResume does not reset them, so an
     * absent entry keeps the last loaded value.
     */
    private float totleWater = 1500;
    private int waterOne = 200;
    private WaterEntity waterEntity;

    @Override
    protected void onResume() {
        super.onResume();
        // The collections and the running total are reset first because each resume rebuilds them
        // from storage and would otherwise count records twice.
        waterEntity = new WaterEntity();
        drinkingCup = 0;
        waterEntities.clear();
        todyWaters.clear();
        all30Water.clear();
        dayHash.clear();
        mothHash.clear();
        // Integer.parseInt throws NumberFormatException if the stored content is not a whole
        // number, which aborts onResume.
        ConfigEntity entity = CacheDeful.getConfigId(6);
        if (entity != null && entity.getContent() != null) {
            totleWater = Integer.parseInt(entity.getContent());
        }

        ConfigEntity entity2 = CacheDeful.getConfigId(7);
        if (entity2 != null && entity2.getContent() != null) {
            waterOne = Integer.parseInt(entity2.getContent());
        }

        weightPro.setMax((int) totleWater);
        List<WaterEntity> wa = CacheDeful.getWaters(TimeUtil.getYYMMDDdate());
        if (wa != null) {
            waterEntities.addAll(wa);
        }
        if (waterEntities != null && waterEntities.size() > 0) {
            // onResume runs on the main thread, so runOnUiThread executes this block at once
            // rather than later; the steps therefore run in order: progress total, then chart,
            // then setData.
            runOnUiThread(() -> {
                waterEntities.forEach(o -> {
                    // Keeps only records stamped with today's date, even though the query already
                    // asked for today.
                    if (o.getTodyDate().equals(TimeUtil.getYYMMDDdate())) {
                        todyWaters.add(o);
                        drinkingCup += o.getWaterNum();
                    }
                });
                // This uncapped value is overwritten by setData at the end of onResume, which caps
                // it at totleWater.
                weightPro.setProgress(drinkingCup);
            });
        }

        runOnUiThread(() -> {

            LinkedList<String> date = TimeUtil.getDate();
            // Seeding each date with 0 gives every day in the range a column even without records,
            // and LinkedHashMap keeps the columns in the list's order.
            date.forEach(s -> dayHash.put(s, 0));
            List<WaterEntity> wa1 = CacheDeful.getWatersIn(date);
            if (wa1 != null) {
                all30Water.addAll(wa1);
            }
            // Labels the range with the first and last dates of the list, dashes turned into
            // slashes; an empty list would throw here.
            mothIndexTv.setText(date.get(0).replace("-", "/") + "~" + date.get(date.size() - 1).replace("-", "/"));
            all30Water.forEach(o -> {
                // A record whose date lies outside the seeded range is added as an extra key after
                // the seeded days.
                if (dayHash.containsKey(o.getTodyDate()) && dayHash.get(o.getTodyDate()) != null) {
                    int oldnum = dayHash.get(o.getTodyDate());
                    dayHash.put(o.getTodyDate(), oldnum + o.getWaterNum());
                } else {
                    dayHash.put(o.getTodyDate(), o.getWaterNum());
                }

                // Each record's date is parsed with the yyyy-MM pattern and turned into the
                // mothHash key, so all records sharing that key are summed into one column.
                String currentTime = TimeUtil.getYYMMdate(TimeUtil.getStringToDate(o.getTodyDate(), "yyyy-MM"));
                if (mothHash.containsKey(currentTime) && mothHash.get(currentTime) != null) {
                    int oldnum = mothHash.get(currentTime);
                    mothHash.put(currentTime, oldnum + o.getWaterNum());
                } else {
                    mothHash.put(currentTime, o.getWaterNum());
                }
            });
            // currentType is not reset here, so the view the user last selected survives a resume.
            if (currentType == DAY_TYPE) {
                initNewChart(dayHash, DAY_TYPE);
            } else {
                initNewChart(mothHash, MOTH_TYPE);
            }
        });

        setData();
    }


    private static final int DAY_TYPE = 0;
    private static final int MOTH_TYPE = 1;
    private LinkedHashMap<String, Integer> dayHash = new LinkedHashMap<String, Integer>();
    private LinkedHashMap<String, Integer> mothHash = new LinkedHashMap<String, Integer>();


    /**
     * Builds one single-value column per map entry in insertion order, labels the x axis, shows
     * the integer average and sets the viewport; each column's x position comes from the shared
     * index counter.
     */
    private void initNewChart(LinkedHashMap<String, Integer> hashMap, int type) {
        List<Column> columns = new ArrayList<>();
        List<AxisValue> labels = new ArrayList<>();

        AtomicInteger sum = new AtomicInteger();
        hashMap.forEach((s, integer) -> {
            List<SubcolumnValue> values = new ArrayList<>();
            // An AtomicInteger holds the sum because the lambda cannot reassign a local variable.
            sum.set(sum.get() + integer);
            // maxWater is not reset here, so the chart top also reflects the largest value seen by
            // any earlier call.
            if (maxWater < integer) {
                maxWater = integer;
            }
            if (type == DAY_TYPE) {
                // Day keys are parsed as yyyy-MM-dd and reformatted by TimeUtil.getMMDDdate into a
                // shorter label; mothHash keys are used as they are.
                labels.add(new AxisValue(index++).setLabel(TimeUtil.getMMDDdate(TimeUtil.getStringToDate(s, "yyyy-MM-dd"))));
            } else {
                labels.add(new AxisValue(index++).setLabel(s));
            }
            values.add(new SubcolumnValue(integer, ChartUtils.pickColor()));
            Column column = new Column(values);
            column.setHasLabels(false);
            column.setHasLabelsOnlyForSelected(true);
            columns.add(column);
        });
        // Resetting index lets the next call number its columns from 0 again.
        index = 0;
        // Integer division over all keys, days with 0 included: 3000 over 30 keys shows 100. An
        // empty map shows 0 instead of dividing by zero.
        averageWaterTv.setText(String.valueOf(hashMap.isEmpty() ? 0 : sum.get() / hashMap.size()));

        ColumnChartData data = new ColumnChartData(columns);
        data.setAxisXBottom(new Axis(labels).setHasLines(true).setTextColor(Color.GRAY).setTextSize(DensityUtil.dip2px(3)).setMaxLabelChars(11));
        data.setAxisYLeft(new Axis().setHasLines(true).setTextColor(Color.GRAY).setTextSize(DensityUtil.dip2px(3)).setMaxLabelChars(4));


        chartView.setZoomType(ZoomType.HORIZONTAL);
        // Copies the maximum viewport and fixes y from 0 to 200 above the largest column; for
        // example, a peak of 900 gives a top of 1100.
        final Viewport v = new Viewport(chartView.getMaximumViewport());
        v.bottom = 0;
        v.top = maxWater + 200;
        chartView.setMaximumViewport(v);
        chartView.setCurrentViewport(v);
        if (hashMap.size() <= 15) {
            chartZoomLevel = 1;
        } else if (hashMap.size() <= 30) {
            chartZoomLevel = 5;
        } else if (hashMap.size() <= 50) {
            chartZoomLevel = 15;
        } else if (hashMap.size() <= 3000) {
            chartZoomLevel = 20;
        }

        chartView.setMaxZoom(1000);
        chartView.setZoomLevel(30, 30, 1000);

        chartView.setColumnChartData(data);
        // Called on every redraw; setFristView itself checks whether the guide has already been
        // recorded.
        setFristView();
    }
    // 缩放级别
    private int chartZoomLevel = 1;
    /**
     * index is the x position handed to the next column and must be 0 when initNewChart starts.
     */
    float maxWater = 0;
    int index = 0;
    private int currentType = DAY_TYPE;


    /**
     * The record removed by the most recent minWater call.
     */
    private WaterEntity delWaterEntity;

    //增加杯饮用量
    public void addWater(View v) {
        // Returns early on a repeated tap detected by AntiShakeUtils, so only one dialog opens.
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        DrinkDialog drinkDialog = new DrinkDialog(context, waterOne);
        drinkDialog.setCallDrink(new DrinkDialog.CallDrink() {
            @Override
            public void call(int max) {
                // The chosen amount becomes the new default and is saved as config 7, which
                // onResume reads back on the next resume.
                waterOne = max;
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


                // Adds to today's key in both maps directly instead of reloading storage, so the
                // chart matches the saved record without rereading every date.
                if (dayHash.containsKey(TimeUtil.getYYMMDDdate())) {
                    int oldnum = dayHash.get(TimeUtil.getYYMMDDdate());
                    dayHash.put(TimeUtil.getYYMMDDdate(), oldnum + waterOne);
                } else {
                    dayHash.put(TimeUtil.getYYMMDDdate(), waterOne);
                }

                String currentTime = TimeUtil.getYYMMdate(TimeUtil.getStringToDate(TimeUtil.getYYMMDDdate(), "yyyy-MM"));
                if (mothHash.containsKey(currentTime) && mothHash.get(currentTime) != null) {
                    int oldnum = mothHash.get(currentTime);
                    mothHash.put(currentTime, oldnum + waterOne);
                } else {
                    mothHash.put(currentTime, waterOne);
                }

                // setData refreshes the labels and the capped progress before the chart is redrawn
                // for the selected view.
                setData();
                if (currentType == DAY_TYPE) {
                    initNewChart(dayHash, DAY_TYPE);
                } else {
                    initNewChart(mothHash, MOTH_TYPE);
                }

            }
        });
        drinkDialog.show();
    }


    //减少杯饮用量
    public void minWater() {
        // Nothing is removed while the total is 0 or below.
        if (drinkingCup > 0) {
            waterEntities.clear();
            // Storage is reread on each call so the list includes records saved by addWater since
            // onResume.
            List<WaterEntity> wa = CacheDeful.getWaters(TimeUtil.getYYMMDDdate());
            if (wa == null || wa.isEmpty()) {
                return;
            }
            waterEntities.addAll(wa);
            // The last element of the returned list is the record deleted.
            delWaterEntity = waterEntities.get(waterEntities.size() - 1);
            if (delWaterEntity != null) {
                CacheDeful.delWater(delWaterEntity);
                drinkingCup = drinkingCup - delWaterEntity.getWaterNum();
            }

            // Subtracts the removed amount from today's key in both maps only where the key
            // exists; no entry is created.
            if (dayHash.containsKey(TimeUtil.getYYMMDDdate())) {
                int oldnum = dayHash.get(TimeUtil.getYYMMDDdate());
                dayHash.put(TimeUtil.getYYMMDDdate(), oldnum - delWaterEntity.getWaterNum());
            }

            String currentTime = TimeUtil.getYYMMdate(TimeUtil.getStringToDate(TimeUtil.getYYMMDDdate(), "yyyy-MM"));
            if (mothHash.containsKey(currentTime) && mothHash.get(currentTime) != null) {
                int oldnum2 = mothHash.get(currentTime);
                mothHash.put(currentTime, oldnum2 - delWaterEntity.getWaterNum());
            }
            setData();
            if (currentType == DAY_TYPE) {
                initNewChart(dayHash, DAY_TYPE);
            } else {
                initNewChart(mothHash, MOTH_TYPE);
            }


        }
    }


    /**
     * Shows a one-page guide that highlights the chart; config 12 records that it was dismissed.
     */
    public void setFristView() {
        if (CacheDeful.getConfigId(12) == null) {
            // A zero-delay post runs the guide after the current main-thread task, so it is built
            // after the chart has received its data.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Animation enterAnimation = new AlphaAnimation(0f, 1f);
                    enterAnimation.setDuration(600);
                    enterAnimation.setFillAfter(true);

                    Animation exitAnimation = new AlphaAnimation(1f, 0f);
                    exitAnimation.setDuration(600);
                    exitAnimation.setFillAfter(true);
                    NewbieGuide.with(getActivity())
                            .setLabel("grid_view_guide")
                            .alwaysShow(true)//总是显示
                            .setOnGuideChangedListener(new OnGuideChangedListener() {
                                @Override
                                public void onShowed(Controller controller) {
                                }

                                @Override
                                public void onRemoved(Controller controller) {
                                    // Writing config 12 on removal makes the check above skip the
                                    // guide on later calls.
                                    CacheDeful.saveConfig(new ConfigEntity(12, "喝水图表"));
                                }
                            })
                            .addGuidePage(
                                    GuidePage.newInstance()
                                            .setLayoutRes(R.layout.view_guide_rv2, R.id.konwe)
                                            .addHighLight(chartView, HighLight.Shape.RECTANGLE, 20)
                                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                                @Override
                                                public void onLayoutInflated(View view, Controller controller) {
                                                    TextView tv = view.findViewById(R.id.tv);
                                                    tv.setText("喝水的记录图表，双击可放大查看");
                                                    tv.setOnClickListener(v -> {
                                                        SetTimeActivity.start(context);
                                                    });
                                                }
                                            })
                                            .setEverywhereCancelable(false)
                                            .setEnterAnimation(enterAnimation)
                                            .setExitAnimation(exitAnimation))
                            .show();
                }
            }, 0);
        }
    }


    /**
     * Values of 1000 or more are shown in litres with one decimal. For example, a total of 1500
     * becomes "1.5 L" and a target of 1500 becomes "/ 1.5 L", while 800 stays "800" and a target
     * of 800 becomes "/800 ml".
     */
    public void setData() {
        if (drinkingCup >= 1000) {
            DecimalFormat df = new DecimalFormat("#.0");
            cupIndexTv.setText(df.format(drinkingCup / 1000f) + " L");
        } else {
            cupIndexTv.setText((int) drinkingCup + "");
        }
        if (totleWater >= 1000) {
            DecimalFormat df = new DecimalFormat("#.0");
            cupNumTv.setText("/ " + df.format(totleWater / 1000f) + " L");
        } else {
            cupNumTv.setText("/" + (int) totleWater + " ml");
        }
        // Progress is capped at totleWater, so 1800 against a target of 1500 shows a full ring.
        if (drinkingCup <= totleWater) {
            weightPro.setProgress(drinkingCup);
        } else {
            weightPro.setProgress(totleWater);
        }
    }

    // day 切换
    public void dayTv() {
        // Switches to the per-day map without reloading storage; the text colours mark which tab
        // is active.
        currentType = DAY_TYPE;
        initNewChart(dayHash, DAY_TYPE);
        mothTv.setTextColor(mothTv.getResources().getColor(R.color.c_99999));
        dayTv.setTextColor(dayTv.getResources().getColor(R.color.white));
    }

    // moth 切换
    public void mothTv() {
        // Switches to mothHash without reloading storage; the colours are swapped relative to
        // dayTv.
        currentType = MOTH_TYPE;
        initNewChart(mothHash, MOTH_TYPE);
        mothTv.setTextColor(mothTv.getResources().getColor(R.color.white));
        dayTv.setTextColor(dayTv.getResources().getColor(R.color.c_99999));
    }


}
