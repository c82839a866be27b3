/*
 * Shows exercises with one of two row layouts, picked by a single viewType that every position
 * reports.
 */
package com.talvelix.smallcoup.business.fit.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.adapter.BaseAdapter;
import com.talvelix.smallcoup.business.entity.STExercise;

public class WorkDetailsGroupAdapter extends BaseAdapter<STExercise, WorkDetailsGroupHolderView> {

    public WorkDetailsGroupAdapter(Activity context) {
        super(context);
    }

    /**
     * Shared by all positions; 0 selects work_details_group_item and any other value selects
     * work_details_group_ver_item.
     */
    private int viewType;

    @Override
    public WorkDetailsGroupHolderView createView(int viewType, ViewGroup parent) {
        if (viewType == 0) {
            return new WorkDetailsGroupHolderView(context, R.layout.work_details_group_item, parent);
        } else {
            return new WorkDetailsGroupHolderView(context, R.layout.work_details_group_ver_item, parent);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the same value for every position means all rows are built with one layout.
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
