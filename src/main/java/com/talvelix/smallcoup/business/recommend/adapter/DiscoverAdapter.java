/*
 * Adapter for category entities on the discover list. Each row is a DiscoverView inflated from
 * discover_item with the adapter's context.
 */
package com.talvelix.smallcoup.business.recommend.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.adapter.BaseAdapter;
import com.talvelix.smallcoup.business.recommend.entity.CategoryEntity;

public class DiscoverAdapter extends BaseAdapter<CategoryEntity,DiscoverView> {
    public DiscoverAdapter(Activity context) {
        super(context);
    }

    @Override
    public DiscoverView createView(int viewType, ViewGroup p) {
        return new DiscoverView(context,R.layout.discover_item,p);
    }
}
