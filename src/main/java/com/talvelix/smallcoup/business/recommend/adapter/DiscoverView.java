/*
 * Row view for discover_item that adds nothing of its own. createView and bindView only defer to
 * BaseView, so any filling of the row comes from the base class or the layout.
 */
package com.talvelix.smallcoup.business.recommend.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.talvelix.smallcoup.base.mvp.ui.adapter.BaseView;
import com.talvelix.smallcoup.business.recommend.entity.CategoryEntity;

public class DiscoverView extends BaseView<CategoryEntity> {
    public DiscoverView(Activity context, int layoutId, ViewGroup parent) {
        super(context, layoutId, parent);
    }

    @Override
    public View createView() {
        return super.createView();
    }

    @Override
    public void bindView(CategoryEntity data, int position, int viewType) {
        super.bindView(data, position, viewType);
    }
}
