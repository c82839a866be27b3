/*
 * Builds the rows of an exercise list, giving each FitDetailsViewHolder the listener and the item
 * count the adapter has when that row is created.
 */
package com.talvelix.smallcoup.business.fit.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.adapter.BaseAdapter;
import com.talvelix.smallcoup.business.entity.STExercise;

public class FitDetailsAdapter extends BaseAdapter<STExercise, FitDetailsViewHolder> {
    private CheckFitLisenten checkFitLisenten;

    public FitDetailsAdapter(Activity context) {
        super(context);
    }

    public FitDetailsAdapter(Activity context, CheckFitLisenten checkFitLisenten) {
        super(context);
        this.checkFitLisenten = checkFitLisenten;
    }

    @Override
    public FitDetailsViewHolder createView(int viewType, ViewGroup parent) {
        // getCount() is read once for each holder created, so a row keeps the total from the
        // moment it was built.
        return new FitDetailsViewHolder(context, R.layout.fit_details_list_item, parent, checkFitLisenten, getCount());
    }

    public interface CheckFitLisenten {
        void CheckFit(STExercise stExercise);
    }
}
