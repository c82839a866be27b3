/*
 * Adapter for recommended entries. It keeps the user passed at construction and hands that same
 * object to every RecommendViewHolder it creates, which uses it to decide whether the VIP tag
 * shows.
 */
package com.talvelix.smallcoup.business.recommend.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.adapter.BaseAdapter;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.recommend.entity.RecommendEntity;

public class RecommendAdapter extends BaseAdapter<RecommendEntity, RecommendViewHolder> {
    private User user;

    public RecommendAdapter(Activity context, User user) {
        super(context);
        this.user = user;
    }

    @Override
    public RecommendViewHolder createView(int viewType, ViewGroup p) {
        return new RecommendViewHolder(context, R.layout.recommend_work_list_item, p, user);
    }
}
