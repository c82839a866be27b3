/*
 * Shows the user's weight record screen. initData reads the stored initial, current and target
 * weight and the height from the config cache, makes sure today has a weight entry, fills the
 * summary numbers and BMI through calculate, and builds a line chart from the stored weights. Two
 * LinkedHashMaps, one keyed by day and one keyed by getYYMMdate, feed the same chart builder, and
 * currentType decides which one is drawn. Click handlers open dialogs, persist the changed values
 * through CacheDeful and rerun calculate, and the current-weight dialog also updates both maps and
 * redraws the chart. A guide highlighting the chart appears until it is dismissed once.
 */
package com.talvelix.smallcoup.business.run;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.NestedScrollView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.base.utils.DensityUtil;
import com.talvelix.smallcoup.base.utils.log.L;
import com.talvelix.smallcoup.base.utils.time.TimeUtil;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.contents.WorkSettingConfig;
import com.talvelix.smallcoup.business.entity.ConfigEntity;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.entity.WeightEntity;
import com.talvelix.smallcoup.business.user.SetTimeActivity;
import com.talvelix.smallcoup.business.utils.AntiShakeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class WeightDetailsActivity extends BaseActivity {
    LineChartView chart;
    /**
     * These defaults of 0, and 170 for height, stay in use when the matching config entry is
     * absent; otherwise initData overwrites them.
     */
    private float initWeight = 0;
    private float targetWeight = 0;
    private float currentWeight = 0;
    private int height = 170;
    private User user;
    private int chartZoomLevel = 1;
    TextView weightIndexTv;
    TextView initWeightTv;
    TextView currentWeightTv;
    TextView targetWeightTv;
    TextView DifferWeightTv;
    TextView bmiTv;
    TextView tip1;
    ProgressBar diffProgress;
    AppCompatSeekBar bmiProgress;

    /**
     * Insertion order becomes the left-to-right order of chart points. dayHash is seeded with
     * every date from TimeUtil.getDate() at 0, so dates without a record still plot as zero.
     */
    private LinkedHashMap<String, Float> dayHash = new LinkedHashMap<>();
    private LinkedHashMap<String, Float> mothHash = new LinkedHashMap<>();
    NestedScrollView scrro;
    private ValueShape shape = ValueShape.CIRCLE;
    /**
     * Highest plotted weight, used to set the chart's top. It is a field because the forEach
     * lambda in initNewChart cannot assign a local variable.
     */
    float maxWeight = 0;

    TextView mothTv;
    TextView dayTv;
    /**
     * Running x position while a chart is built. It must be 0 before each build so that points
     * start at x = 1.
     */
    int indexChart = 0; //索引
    private final static int DAY_TYPE = 0;
    private final static int MOTH_TYPE = 1;
    /**
     * Remembered so that a weight update redraws whichever series the user last picked.
     */
    private int currentType = DAY_TYPE;  //当前状态
    TextView mothIndexTv;

    public static void start(Context activity) {
        activity.startActivity(new Intent(activity, WeightDetailsActivity.class));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.weight_details_activity;
    }

    @Override
    public void initView() {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "barlowsemicondensed_black.ttf");
        weightIndexTv.setTypeface(typeface);
        initWeightTv.setTypeface(typeface);
        currentWeightTv.setTypeface(typeface);
        targetWeightTv.setTypeface(typeface);
        DifferWeightTv.setTypeface(typeface);
        mothIndexTv.setTypeface(typeface);
        tip1.setTypeface(typeface);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // The config ids are used as stored keys: 8 fills initWeight, 10 fills targetWeight, 11
        // fills height and 9 fills currentWeight. Content that is not numeric makes parseFloat or
        // parseInt throw.
        user = CacheDeful.getUser();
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
        // With a max of 28, and progress set in calculate to the whole BMI minus 12, the bar spans
        // BMI 12 to 40.
        bmiProgress.setMax(28);
        // This must run after currentWeight is loaded, because the entry it may create for today
        // uses that value.
        getTodyWeight();
        calculate();   //计算程序
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // runOnUiThread runs this body at once when already on the UI thread and posts it
                // otherwise. Either way the maps are filled before the chart is drawn from them.
                LinkedList<String> date = TimeUtil.getDate();
                date.forEach(s -> {
                    dayHash.put(s, 0f);
                });
                // The range label runs from the first to the last date in the list, with dashes
                // turned into slashes.
                mothIndexTv.setText(date.get(0).replace("-", "/") + "~" + date.get(date.size() - 1).replace("-", "/"));
                List<WeightEntity> weights = CacheDeful.getWeights(date);
                if (weights != null) {
                    for (int i = 0; i < weights.size(); i++) {
                        WeightEntity entity = weights.get(i);
                        // Stored weights replace the zero placeholders for their dates without
                        // changing the order. In mothHash, entries with the same getYYMMdate key
                        // overwrite one another, so the last weight in the list wins for that key.
                        dayHash.put(entity.getTodyDate(), entity.getWeightNum());
                        String ymdTime = TimeUtil.getYYMMdate(TimeUtil.getStringToDate(entity.getTodyDate(), "yyyy-MM-dd"));
                        mothHash.put(ymdTime, entity.getWeightNum());
                    }
                }
                if (currentType == DAY_TYPE) {
                    initNewChart(dayHash, DAY_TYPE);
                } else {
                    initNewChart(mothHash, MOTH_TYPE);
                }
            }
        });
        setFristView();
    }

    /**
     * Saves a weight entry for today with the current weight only when the cache has none for
     * today, so the chart gets a point for today even if the user never entered one. A missing
     * user falls back to user id 0.
     */
    public void getTodyWeight() {

        List<String> list = new ArrayList<>();
        list.add(TimeUtil.getYYMMDDdate());
        List<WeightEntity> weights = CacheDeful.getWeights(list);
        if (weights == null || weights.size() <= 0) {
            CacheDeful.saveWeight(new WeightEntity(currentWeight, TimeUtil.getDateEN(), user != null ? user.id : 0, TimeUtil.getYYMMDDdate()));
        }
    }

    /**
     * Rebuilds the chart from scratch. Each map entry becomes one point at x = 1, 2, 3 and so on,
     * in map order, with a bottom-axis label; day keys are reformatted through getMMDDdate, while
     * other keys are shown as stored. The single cubic, filled line is handed to the chart along
     * with both axes.
     */
    private void initNewChart(LinkedHashMap<String, Float> hashMap, int type) {
        List<Line> lines = new ArrayList<>();
        List<AxisValue> axisValues = new ArrayList<>();
        List<PointValue> points = new ArrayList<>();
        if (hashMap != null) {
            hashMap.forEach((String key, Float value) -> {
                indexChart++;
                if (type == DAY_TYPE) {
                    axisValues.add(new AxisValue(indexChart).setLabel(TimeUtil.getMMDDdate(TimeUtil.getStringToDate(key, "yyyy-MM-dd"))));
                } else {
                    axisValues.add(new AxisValue(indexChart).setLabel(key));
                }
                if (maxWeight < value) {
                    maxWeight = value;
                }
                points.add(new PointValue(indexChart, value));
            });
            // Reset so that the next build also starts at 1.
            indexChart = 0;
        }
        Line line = new Line(points);
        line.setColor(Color.parseColor("#08868e"));
        line.setShape(shape);
        line.setCubic(true);
        line.setFilled(true);
        line.setHasLabels(true);
        line.setHasLabelsOnlyForSelected(true);
        line.setHasLines(true);
        line.setHasPoints(true);
        lines.add(line);
        LineChartData data = new LineChartData(lines);
        Axis axisX = new Axis(axisValues).setHasLines(true).setTextColor(Color.GRAY).setTextSize(DensityUtil.dip2px(3)).setHasTiltedLabels(false).setMaxLabelChars(4);
        data.setAxisXBottom(axisX);
        Axis axisY = new Axis().setHasLines(true).setTextColor(Color.GRAY).setTextSize(DensityUtil.dip2px(3)).setMaxLabelChars(3);
        data.setAxisYLeft(axisY);
        // A base value of negative infinity makes the filled area reach the bottom of the chart
        // instead of stopping at a fixed value.
        data.setBaseValue(Float.NEGATIVE_INFINITY);
        chart.setLineChartData(data);
        //设置显示行为
        if (hashMap.size() <= 15) {
            // Tiers by entry count: for example, 20 entries skip the first branch and land in the
            // second, which gives 5.
            chartZoomLevel = 1;
        } else if (hashMap.size() <= 30) {
            chartZoomLevel = 5;
        } else if (hashMap.size() <= 50) {
            chartZoomLevel = 15;
        } else if (hashMap.size() <= 3000) {
            chartZoomLevel = 20;
        }
        chart.setZoomLevel(5f, 5f, 100f);
        // The Y range is forced to 0 through maxWeight + 15; for example, a highest weight of 75
        // gives a top of 90. It is applied as both the maximum and the current viewport, so the
        // whole range shows at once.
        Viewport viewport = new Viewport(chart.getMaximumViewport());
        //设置Y轴范围
        viewport.bottom = 0;
        viewport.top = maxWeight + 15;
        chart.setMaximumViewport(viewport);
        chart.setCurrentViewport(viewport);
        //只允许水平缩放
        chart.setZoomType(ZoomType.HORIZONTAL);
        //在外层滚动容器中允许水平滑动
        chart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
    }

    /**
     * Fills the summary texts and both progress bars from the current fields. It reruns after
     * every change made through the dialogs.
     */
    public void calculate() {
        initWeightTv.setText(initWeight + "");
        currentWeightTv.setText(currentWeight + "");
        targetWeightTv.setText(targetWeight + "");
        if (targetWeight > initWeight) {
            // The (int) cast drops fractions, so a gap of 9.6 between initial and target gives a
            // max of 9.
            diffProgress.setMax((int) (targetWeight - initWeight));
        } else {
            diffProgress.setMax((int) (initWeight - targetWeight));
        }
        //目标体重与当前体重的差值
        float diff = (targetWeight) - currentWeight;
        L.e("=============diff:" + diff);
        DifferWeightTv.setText(new DecimalFormat("0.0").format(diff) + "");
        // Example: initial 80, target 70 and current 75 give a max of 10 and a diff of 70 - 75 =
        // -5, shown as -5.0, with progress 10 - 5 = 5.
        diffProgress.setProgress((int) (diffProgress.getMax() - Math.abs(diff)));
        BMIutil bmiUtil = new BMIutil();
        // The sex flag is 1 when WorkSettingConfig.sex equals "F" and 0 otherwise. bmiTv is passed
        // to BMIutil along with the weight and height.
        float bmi = bmiUtil.getValue(currentWeight, height, "F".equals(WorkSettingConfig.sex) ? 1 : 0, bmiTv);
        weightIndexTv.setText(new DecimalFormat("0.0").format(bmi) + "");
        // The cast truncates before subtracting, so a BMI of 22.4 becomes progress 22 - 12 = 10.
        bmiProgress.setProgress((int) bmi - 12);
    }

    //修改体重
    public void editTargetWeight(View v) {
        // The click is ignored when AntiShakeUtils.isInvalidClick reports true for this view.
        if (AntiShakeUtils.isInvalidClick(v)) return;
        WeightDialog dialog = new WeightDialog(context, initWeight, targetWeight);
        // The dialog returns both values, which are saved under config ids 8 and 10 before
        // calculate refreshes the texts. The chart is left as it is, since it plots only recorded
        // weights.
        dialog.setCallDrink((weight, newTarget) -> {
            initWeight = weight;
            targetWeight = newTarget;
            CacheDeful.saveConfig(new ConfigEntity(8, weight + ""));
            CacheDeful.saveConfig(new ConfigEntity(10, newTarget + ""));
            calculate();
        });
        dialog.show();
    }

    //当前体重
    public void updateWeight(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) return;
        // updateWeight() is called on the dialog before it is shown, and the callback's second
        // value is ignored here.
        WeightDialog dialog = new WeightDialog(context, currentWeight, currentWeight);
        dialog.updateWeight();
        dialog.setCallDrink((newWeight, newTarget) -> {
            this.currentWeight = newWeight;
            CacheDeful.saveConfig(new ConfigEntity(9, newWeight + ""));
            // Each update saves a weight entry for today and also replaces today's value in both
            // maps, so the chart redraws with the new point without reloading the cache.
            CacheDeful.saveWeight(new WeightEntity(this.currentWeight, TimeUtil.getDateEN(), user != null ? user.id : 0, TimeUtil.getYYMMDDdate()));
            dayHash.put(TimeUtil.getYYMMDDdate(), this.currentWeight);
            mothHash.put(TimeUtil.getYYMMdate(TimeUtil.getStringToDate(TimeUtil.getYYMMDDdate(), "yyyy-MM-dd")), this.currentWeight);
            if (currentType == DAY_TYPE) {
                initNewChart(dayHash, DAY_TYPE);
            } else {
                initNewChart(mothHash, MOTH_TYPE);
            }
            calculate();
        });
        dialog.show();
    }

    //修改身高
    public void height(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) return;
        // The new height goes to config id 11, and calculate then refreshes the figures that
        // depend on it.
        HeightDialog dialog = new HeightDialog(context, height);
        dialog.setCallDrink(newHeight -> {
            this.height = newHeight;
            CacheDeful.saveConfig(new ConfigEntity(11, newHeight + ""));
            calculate();
        });
        dialog.show();
    }

    /**
     * Switches the chart to the day-keyed map and swaps the highlight colors of the two tabs;
     * mothTv below does the mirror image.
     */
    public void dayTv() {
        currentType = DAY_TYPE;
        initNewChart(dayHash, DAY_TYPE);
        mothTv.setTextColor(mothTv.getResources().getColor(R.color.c_99999));
        dayTv.setTextColor(dayTv.getResources().getColor(R.color.c_333333));
    }

    public void mothTv() {
        currentType = MOTH_TYPE;
        initNewChart(mothHash, MOTH_TYPE);
        mothTv.setTextColor(mothTv.getResources().getColor(R.color.c_333333));
        dayTv.setTextColor(dayTv.getResources().getColor(R.color.c_99999));
    }


    public void setFristView() {
        // Config id 13 acts as the seen flag. It stays absent until the guide is removed, when
        // onRemoved stores it, so the guide appears on each visit until then.
        if (CacheDeful.getConfigId(13) == null) {
            // Posting with zero delay defers the guide until the current message on this thread's
            // looper, such as initData, has finished.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AlphaAnimation enterAnimation = new AlphaAnimation(0f, 1f);
                    enterAnimation.setDuration(600);
                    enterAnimation.setFillAfter(true);
                    AlphaAnimation exitAnimation = new AlphaAnimation(1f, 0f);
                    exitAnimation.setDuration(600);
                    exitAnimation.setFillAfter(true);
                    // Because setEverywhereCancelable is false, the guide is closed through the
                    // konwe view given with its layout, not by tapping anywhere.
                    NewbieGuide.with(getActivity())
                            .setLabel("grid_view_guide")
                            .alwaysShow(true)
                            .setOnGuideChangedListener(new OnGuideChangedListener() {
                                @Override
                                public void onShowed(Controller controller) {

                                }

                                @Override
                                public void onRemoved(Controller controller) {
                                    CacheDeful.saveConfig(new ConfigEntity(13, "体重图表"));
                                }
                            })
                            .addGuidePage(
                                    GuidePage.newInstance()
                                            .setLayoutRes(R.layout.view_guide_rv2, R.id.konwe)
                                            .addHighLight(chart, HighLight.Shape.RECTANGLE, 20)
                                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                                @Override
                                                public void onLayoutInflated(View view, Controller controller) {
                                                    TextView tv = view.findViewById(R.id.tv);
                                                    tv.setText("体重的记录图表，双击可放大查看");
                                                    // Tapping the guide text opens SetTimeActivity.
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
}
