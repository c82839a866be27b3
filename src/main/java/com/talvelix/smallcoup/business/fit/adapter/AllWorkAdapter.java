package com.talvelix.smallcoup.business.fit.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.adapter.BaseAdapter;
import com.talvelix.smallcoup.business.entity.STWorkout;
import com.talvelix.smallcoup.business.entity.User;

public class AllWorkAdapter extends BaseAdapter<STWorkout, AllWorkHolderView> {

    private ChekcWork chekcWork;
    private boolean chekc;
    private User user;

    public AllWorkAdapter(Activity context) {
        super(context);
    }

    public AllWorkAdapter(Activity context, boolean chekc, User user, ChekcWork chekcWork) {
        super(context);
        this.chekc = chekc;
        this.chekcWork = chekcWork;
        this.user = user;
    }

    @Override
    public AllWorkHolderView createView(int viewType, ViewGroup parent) {
        return new AllWorkHolderView(context, R.layout.all_work_item_view, parent, chekc, chekcWork, user);
    }

    public interface ChekcWork {
        void check(STWorkout stWorkout);
    }
}
