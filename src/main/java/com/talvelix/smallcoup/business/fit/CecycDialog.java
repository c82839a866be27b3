/*
 * Shows a centered dialog offering five cycle counts, each labelled with the total time that many
 * cycles take, and reports the chosen count, 1 to 5, through the CecycCll callback. onCreate
 * inflates the layout and sizes the window, then init computes the labels from WorkSettingConfig
 * and attaches the row handlers. The handlers read the callback field at click time, so
 * setCecycCll works whether it is called before or after the dialog is shown.
 */
package com.talvelix.smallcoup.business.fit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.utils.DensityUtil;
import com.talvelix.smallcoup.base.utils.time.TimeUtil;
import com.talvelix.smallcoup.business.contents.WorkSettingConfig;

public class CecycDialog extends Dialog {
    public CecycDialog(Context context) {
        super(context);
    }
    /**
     * Optional; taps are ignored while it is null.
     */
    private CecycCll cycleCall;
    public CecycDialog(Context context, int themeResId) {
        super(context, R.style.CoupDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局文件
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cecyc_dialog, null);
        setContentView(view, params);
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = getWindow().getAttributes(); // 获取对话框当前的参值
        // Width is the display width minus DensityUtil's pixel value for 46; with centered gravity
        // this leaves an equal gap on each side.
        lp.width = d.getWidth() - DensityUtil.dip2px(46);
        lp.horizontalMargin = 0;
        lp.verticalMargin = 0;
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(lp);
        init();
    }

    private void init() {
        // One cycle is twelve runTime units plus eleven taktTime units. With runTime 30 and
        // taktTime 10 that is 360 + 110 = 470, so the labels format 1000 * 470 * n, from 470000
        // for one cycle to 2350000 for five.
        int taktTime = WorkSettingConfig.runTime * 12 + WorkSettingConfig.taktTime * 11;
        ((TextView) findViewById(R.id.time1)).setText(TimeUtil.getSmartTime(1000 * taktTime * 1));
        ((TextView) findViewById(R.id.time2)).setText(TimeUtil.getSmartTime(1000 * taktTime * 2));
        ((TextView) findViewById(R.id.time3)).setText(TimeUtil.getSmartTime(1000 * taktTime * 3));
        ((TextView) findViewById(R.id.time4)).setText(TimeUtil.getSmartTime(1000 * taktTime * 4));
        ((TextView) findViewById(R.id.time5)).setText(TimeUtil.getSmartTime(1000 * taktTime * 5));

        // Row n always passes n to cycleIndex; the dialog does not dismiss itself here, so the
        // callback decides what happens next.
        findViewById(R.id.recyc1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cycleCall != null) {
                    cycleCall.cycleIndex(1);
                }
            }
        });
        findViewById(R.id.recyc2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cycleCall != null) {
                    cycleCall.cycleIndex(2);
                }
            }
        });
        findViewById(R.id.recyc3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cycleCall != null) {
                    cycleCall.cycleIndex(3);
                }
            }
        });
        findViewById(R.id.recyc4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cycleCall != null) {
                    cycleCall.cycleIndex(4);
                }
            }
        });
        findViewById(R.id.recyc5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cycleCall != null) {
                    cycleCall.cycleIndex(5);
                }
            }
        });
    }


    public void setCecycCll(CecycCll cycleCall) {
        this.cycleCall = cycleCall;
    }
    /**
     * Receives the chosen number of cycles, from 1 to 5.
     */
    public interface CecycCll {
        void cycleIndex(int cycleIndex);
    }
}
