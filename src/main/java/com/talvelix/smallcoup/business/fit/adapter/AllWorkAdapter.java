/*
 * Builds the rows of a workout list, handing each new AllWorkHolderView the same check-button
 * visibility flag, user and selection callback that were given to the four-argument constructor.
 */
package com.talvelix.smallcoup.business.fit.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.adapter.BaseAdapter;
import com.talvelix.smallcoup.business.entity.STWorkout;
import com.talvelix.smallcoup.business.entity.User;

public class AllWorkAdapter extends BaseAdapter<STWorkout, AllWorkHolderView> {

    private ChekcWork checkWork;
    private boolean showCheck;
    private User user;

    /**
     * With this constructor showCheck stays false and the user and callback stay null, so rows
     * hide the check button and a click notifies nobody.
     */
    public AllWorkAdapter(Activity context) {
        super(context);
    }

    public AllWorkAdapter(Activity context, boolean showCheck, User user, ChekcWork checkWork) {
        super(context);
        this.showCheck = showCheck;
        this.checkWork = checkWork;
        this.user = user;
    }

    @Override
    public AllWorkHolderView createView(int viewType, ViewGroup parent) {
        return new AllWorkHolderView(context, R.layout.all_work_item_view, parent, showCheck, checkWork, user);
    }

    public interface ChekcWork {
        void check(STWorkout stWorkout);
    }
}
