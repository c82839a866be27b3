/*
 * Builds the rows of an editable exercise list. Each CustomWorkView gets the listener passed to
 * the two-argument constructor, or null when the one-argument constructor was used.
 */
package com.talvelix.smallcoup.business.fit.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.adapter.BaseAdapter;
import com.talvelix.smallcoup.business.entity.MotionEntity;

public class CustomWorkAdpter extends BaseAdapter<MotionEntity, CustomWorkView> {
    /**
     * Passed unchanged to every row that createView builds.
     */
    private CheckFitLisenten checkFitLisenten;

    public CustomWorkAdpter(Activity context) {
        super(context);
    }

    public CustomWorkAdpter(Activity context, CheckFitLisenten checkFitLisenten) {
        super(context);
        this.checkFitLisenten = checkFitLisenten;
    }

    @Override
    public CustomWorkView createView(int viewType, ViewGroup parent) {
        return new CustomWorkView(context, R.layout.custom_work_view_item, parent, checkFitLisenten);
    }

    public interface CheckFitLisenten {
        void CheckFit(MotionEntity motionEntity);
    }

}
