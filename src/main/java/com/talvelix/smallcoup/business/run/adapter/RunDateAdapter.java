/*
 * Adapter for WorkTimeEntity records. It builds each row as a RunDateView from the run_data_item
 * layout, and RunDateView does the binding of the fields.
 */
package com.talvelix.smallcoup.business.run.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.adapter.BaseAdapter;
import com.talvelix.smallcoup.business.entity.WorkTimeEntity;

public class RunDateAdapter extends BaseAdapter<WorkTimeEntity, RunDateView> {
    public RunDateAdapter(Activity context) {
        super(context);
    }

    @Override
    public RunDateView createView(int viewType, ViewGroup parent) {
        return new RunDateView(context, R.layout.run_data_item, parent);
    }
}
