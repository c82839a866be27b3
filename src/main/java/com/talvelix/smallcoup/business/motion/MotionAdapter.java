/*
 * Creates MotionView rows for MotionEntity items and hands each row the optional CheckFitLisenten.
 */
package com.talvelix.smallcoup.business.motion;

import android.app.Activity;
import android.view.ViewGroup;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.adapter.BaseAdapter;
import com.talvelix.smallcoup.business.entity.MotionEntity;

public class MotionAdapter extends BaseAdapter<MotionEntity, MotionView> {
    private CheckFitLisenten checkFitLisenten;

    public MotionAdapter(Activity context) {
        super(context);
    }

    /**
     * With a listener, rows show a check icon and report each toggle through CheckFit. The
     * one-argument constructor leaves the listener null, and the icon stays hidden.
     */
    public MotionAdapter(Activity context,CheckFitLisenten checkFitLisenten) {
        super(context);
        this.checkFitLisenten = checkFitLisenten;
    }

    @Override
    public MotionView createView(int viewType, ViewGroup parent) {
        return new MotionView(context, R.layout.motion_item, parent,checkFitLisenten);
    }


    /**
     * Called after the row has already flipped the entity's check flag.
     */
    public interface CheckFitLisenten{
        void CheckFit(MotionEntity motionEntity);
    }
}
