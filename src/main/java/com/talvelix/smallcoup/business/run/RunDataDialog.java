/*
 * A bottom dialog listing one day's work entries with their count and summed duration. The
 * constructor stores the activity and the list. onCreate inflates the layout at full display
 * width, and initView binds a RunDateAdapter to a vertical list. When the list is non-null,
 * initView also posts a task that sums each entry's getTodyWorkTotleTime, formats the sum with
 * TimeUtil.getSmartTime and sets the entry count. show places the window at the bottom with the
 * dialog animation style.
 */
package com.talvelix.smallcoup.business.run;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.utils.time.TimeUtil;
import com.talvelix.smallcoup.business.entity.WorkTimeEntity;
import com.talvelix.smallcoup.business.run.adapter.RunDateAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class RunDataDialog extends Dialog {
    SwipeRecyclerView recyclerView;
    private RunDateAdapter runDateAdapter;
    List<WorkTimeEntity> dayworkTimeEntities=null;
    TextView todyWorkTimeTv;
    TextView runWorkNum;
    private Activity activity;

    /**
     * Takes an Activity rather than a plain Context because the RunDateAdapter is built from it.
     * The list is stored as given, not copied.
     */
    public RunDataDialog(Activity context, List<WorkTimeEntity> workTimeEntities) {
        super(context,R.style.collectDialog);
        this.activity = context;
        this.dayworkTimeEntities = workTimeEntities;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.run_data_dialog,null), new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = display.getWidth();
        layoutParams.horizontalMargin = 0;
        layoutParams.verticalMargin = 0;
        initView();
    }

    private void initView() {
        recyclerView=findViewById(R.id.rvBaseRecycler);
        todyWorkTimeTv=findViewById(R.id.todyWorkTimeTv);
        runWorkNum=findViewById(R.id.runWorkNum);

        runDateAdapter=new RunDateAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(runDateAdapter);
        // With a null list the adapter stays empty and both text views keep their layout text.
        if (dayworkTimeEntities != null){
            runDateAdapter.refresh(dayworkTimeEntities);
            // Posting defers the totals to a later pass of the view's message queue on the main
            // thread, after initView returns.
            todyWorkTimeTv.post(new Runnable() {
                @Override
                public void run() {
                    // The sum is held in a long and multiplied by 1000 before formatting. For
                    // example, two entries of 1800 sum to 3600, and 3600000 is passed to
                    // getSmartTime.
                    long num=0;
                    for (WorkTimeEntity workTimeEntity:dayworkTimeEntities){
                        num+=workTimeEntity.getTodyWorkTotleTime();
                    }
                    if (todyWorkTimeTv != null){
                        // A null result from getSmartTime leaves the layout's text in place.
                        if (TimeUtil.getSmartTime(num*1000)!=null){
                            todyWorkTimeTv.setText(TimeUtil.getSmartTime(num*1000));
                        }
                    }
                    // The count is the number of entries passed in, not the number of distinct
                    // sessions.
                    runWorkNum.setText(""+dayworkTimeEntities.size());
                }
            });
        }
    }

    /***
     * 显示弹出
     */
    public void show() {
        super.show();
        Window window = getWindow();
        // Gravity and animation are set after super.show(), on every show, just as in
        // HeightDialog.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.drinking_dilog_animation);
    }



}
