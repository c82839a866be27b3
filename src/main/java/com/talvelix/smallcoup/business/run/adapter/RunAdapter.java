/*
 * Adapter for STMotionEntity rows. It builds each row as a FitRunView from fit_run_body_item and
 * passes itself in, so each row can read the isCheck flag and edit the shared list.
 */
package com.talvelix.smallcoup.business.run.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.adapter.BaseAdapter;
import com.talvelix.smallcoup.business.entity.STMotionEntity;

public class RunAdapter extends BaseAdapter<STMotionEntity, FitRunView> {
    private boolean isCheck;

    public RunAdapter(Activity context) {
        super(context);
    }

    @Override
    public FitRunView createView(int viewType, ViewGroup parent) {
        return new FitRunView(context, R.layout.fit_run_body_item, parent, this);
    }

    /**
     * Redraws all rows so that each FitRunView shows or hides its delete icon for the new mode.
     */
    public void setCheck(boolean check) {
        isCheck = check;
        notifyDataSetChanged();
    }

    public boolean isCheck() {
        return isCheck;
    }
}
