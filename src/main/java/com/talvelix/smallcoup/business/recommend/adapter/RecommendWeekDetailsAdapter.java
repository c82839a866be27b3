/*
 * Adapter behind RecommendWeekActivity's list. Each GroupGuideWorksEntity is shown by a
 * RecommendWeekDetailsHolderView inflated from recommend_work_detalis_item, and the activity's
 * click handler reads rows back through getItem(position).
 */
package com.talvelix.smallcoup.business.recommend.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.adapter.BaseAdapter;
import com.talvelix.smallcoup.business.recommend.RecommendWeekActivity;

public class RecommendWeekDetailsAdapter extends BaseAdapter<RecommendWeekActivity.GroupGuideWorksEntity, RecommendWeekDetailsHolderView> {
    public RecommendWeekDetailsAdapter(Activity context) {
        super(context);
    }

    @Override
    public RecommendWeekDetailsHolderView createView(int viewType, ViewGroup p) {
        return new RecommendWeekDetailsHolderView(context, R.layout.recommend_work_detalis_item, p);
    }
}
