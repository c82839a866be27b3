/*
 * Adapter for category entities. Each row is a ClassifyView inflated from
 * recommend_work_list_item, the same row layout RecommendAdapter uses, and it receives the
 * adapter's context.
 */
package com.talvelix.smallcoup.business.recommend.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.adapter.BaseAdapter;
import com.talvelix.smallcoup.business.recommend.entity.CategoryEntity;

public class ClassifyListAdapter extends BaseAdapter<CategoryEntity,ClassifyView> {
    public ClassifyListAdapter(Activity context) {
        super(context);
    }

    @Override
    public ClassifyView createView(int viewType, ViewGroup p) {
        return new ClassifyView(context,R.layout.recommend_work_list_item,p);
    }
}
