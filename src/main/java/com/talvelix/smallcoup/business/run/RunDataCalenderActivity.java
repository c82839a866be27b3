/*
 * Calendar view of recorded work sessions with summary stats. onResume reloads the entries from
 * WorkInfoUtil each time the screen returns and marks their days on the calendar painter. It also
 * fills the four totals and picks a completed or pending image by comparing today's total with the
 * target, which comes from config 14 or defaults to 7. Picking a date filters the loaded entries
 * by that date's string and opens a RunDataDialog when any match. The header buttons jump to
 * today, open the target settings and close the screen.
 */
package com.talvelix.smallcoup.business.run;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.necer.calendar.Miui10Calendar;
import com.necer.enumeration.CheckModel;
import com.necer.painter.InnerPainter;
import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.base.utils.DensityUtil;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.entity.WorkTimeEntity;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class RunDataCalenderActivity extends BaseActivity {

    @BindView(R.id.micalend)
    Miui10Calendar miui10Calendar;
    @BindView(R.id.todyWorkTimeTv)
    TextView todyWorkTimeTv;
    @BindView(R.id.totleTimeTv)
    TextView totleTimeTv;
    @BindView(R.id.workDayNumTv)
    TextView workDayNumTv;
    @BindView(R.id.totleWorkNum)
    TextView totleWorkNum;
    @BindView(R.id.title)
    TextView titleTv;
    /**
     * The last date the calendar listener reported; the context-click handler reads it.
     */
    private LocalDate  localDate;
    @BindView(R.id.isCompleteImage)
    ImageView isCompleteImage;
    /**
     * The first calendar change event only sets this flag, so the listener skips getData once.
     */
    private boolean  isShowDialog;
    private int workTargetTime=7;  //工作目标时间


    /**
     * Set once, from the first date the listener passes to getData.
     */
    private LocalDate   todayLocalDate=null; //今天的日期

    public static void start(Context activity){
        Intent intent=new Intent(activity,RunDataCalenderActivity.class);
        activity.startActivity(intent);

    }

    private List<WorkTimeEntity> workTimeEntities;

    @Override
    protected int getLayoutId() {
        return R.layout.run_data_calendar_activity;
    }

    @Override
    public void initView() {

        initCalendar();
        // initCalendar switches to week view before registering its listeners; this call then
        // switches the calendar to month view.
        miui10Calendar.toMonth();

        // The font is loaded from assets every time initView runs.
        Typeface typeface=Typeface.createFromAsset(getAssets(), "barlowsemicondensed_black.ttf");
        workDayNumTv.setTypeface(typeface);
        totleTimeTv.setTypeface(typeface);
        totleWorkNum.setTypeface(typeface);
        todyWorkTimeTv.setTypeface(typeface);

    }

    public void initCalendar(){
        //周与月视图切换
        miui10Calendar.toWeek();
        miui10Calendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);
        miui10Calendar.setOnContextClickListener(new View.OnContextClickListener() {
            @Override
            public boolean onContextClick(View view) {
                getData(localDate.toString());
                return false;
            }
        });
        miui10Calendar.setOnCalendarChangedListener((baseCalendar, year, month, localDate, dateChangeBehavior) -> {
            this.localDate=localDate;
            // getData and its dialog run only when the date is non-null and the first event has
            // already passed.
            if (localDate != null && isShowDialog){
                if (todayLocalDate == null){
                    todayLocalDate=localDate;
                }
                getData(localDate.toString());
            }else {
                isShowDialog=true;
            }
            if (localDate != null){
                // LocalDate.toString gives the yyyy-MM-dd form, the same string that getData
                // matches against getDayH.
                titleTv.setText(localDate.toString());
            }
        });
    }

    private void getData(String  date){
        List<WorkTimeEntity>  workTimeWheres=new ArrayList<>();
        if (workTimeEntities != null){
            for (WorkTimeEntity workTimeEntity:workTimeEntities){
                // This is an exact string match, so getDayH must use the same yyyy-MM-dd form as
                // LocalDate.toString.
                if (workTimeEntity.getDayH().equals(date)){
                    workTimeWheres.add(workTimeEntity);
                }
            }

            // No dialog appears when nothing matches, or before onResume has loaded any entries.
            if (workTimeWheres.size()>0){
                new RunDataDialog(context,(workTimeWheres)).show();
            }
        }
    }

    @Override
    public void initData() {



    }

    @Override
    protected void onResume() {
        super.onResume();
        WorkInfoUtil  workInfoUtil=new WorkInfoUtil();

        // Reloaded on every resume, so returning from the target settings screen shows fresh data
        // and the current target.
        workTimeEntities=workInfoUtil.getList();
        if (workTimeEntities != null){
            List<String>  dayHList=new ArrayList<>(workTimeEntities.size());
            for (WorkTimeEntity  workTimeEntity:workTimeEntities){
                dayHList.add(workTimeEntity.getDayH());
            }
            ((InnerPainter)miui10Calendar.getCalendarPainter()).setPointList(dayHList);

        }
        todyWorkTimeTv.setText(""+workInfoUtil.getTodyTotleTime());
        totleWorkNum.setText(""+workInfoUtil.getWorkTotleNum());
        totleTimeTv.setText(""+workInfoUtil.getTotleTime());
        workDayNumTv.setText(""+workInfoUtil.getWorkHash().size());
        // When config 14 is absent, the previous value stays, starting at 7. Integer.parseInt
        // throws NumberFormatException on non-integer content.
        if (CacheDeful.getConfigId(14) !=null){
            workTargetTime=Integer.parseInt(CacheDeful.getConfigId(14).getContent());
        }
        // This compares against the text just written above, so getTodyTotleTime must yield an
        // integer string. For example, a target of 7 and a total of 8 selects the complete image
        // with 10dp padding.
        if (workTargetTime <= Integer.parseInt(todyWorkTimeTv.getText().toString())){
            isCompleteImage.setImageResource(R.mipmap.data_complete_work);
            isCompleteImage.setPadding(DensityUtil.dip2px(10),DensityUtil.dip2px(10),DensityUtil.dip2px(10),DensityUtil.dip2px(10));
        }else {
            isCompleteImage.setImageResource(R.mipmap.data_view_bg);
        }
    }


    @Override
    public void initEvent() {

    }

    @OnClick(R.id.todayTv)
    public void  todayTv(){
        miui10Calendar.toToday();

    }

    @OnClick(R.id.rightBtn)
    public void  right(){
        //设置目标
        WorkTargetTimeSettingActivity.start(context);
    }

    @OnClick(R.id.backBtn)
    public void   backBtn(){
        this.finish();
    }
}
