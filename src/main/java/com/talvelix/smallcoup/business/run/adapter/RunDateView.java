/*
 * Row view for one WorkTimeEntity. createView caches the two text views, and bindView writes the
 * body name with a formatted duration, and the creation time.
 */
package com.talvelix.smallcoup.business.run.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.adapter.BaseView;
import com.talvelix.smallcoup.base.utils.time.TimeUtil;
import com.talvelix.smallcoup.business.entity.WorkTimeEntity;

public class RunDateView extends BaseView<WorkTimeEntity> {
    private TextView workTimeTv;
    private TextView workDateTv;

    public RunDateView(Activity context, int itemLayoutRes, ViewGroup parent) {
        super(context, itemLayoutRes, parent);
    }

    @Override
    public View createView() {
        workTimeTv = findView(R.id.workTimeTv);
        workDateTv = findView(R.id.workDateTv);
        return super.createView();
    }

    @Override
    public void bindView(WorkTimeEntity data, int position, int viewType) {
        super.bindView(data, position, viewType);
        // Scales the total by 1000L before passing it to TimeUtil.getSmartTime. The long literal
        // keeps large totals from overflowing: a total of 3,000,000 gives 3,000,000,000, which is
        // beyond int range.
        workTimeTv.setText(data.getBodyName() + "：" + TimeUtil.getSmartTime(data.getTodyWorkTotleTime() * 1000L));
        workDateTv.setText(data.getCreateTime());
    }
}
