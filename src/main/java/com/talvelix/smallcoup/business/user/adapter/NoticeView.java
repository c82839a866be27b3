/*
 * Item view for notice rows: it passes the activity, layout id and parent to BaseView, and its
 * createView and bindView overrides only delegate to the superclass, so it adds no binding of its
 * own.
 */
package com.talvelix.smallcoup.business.user.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.talvelix.smallcoup.base.mvp.ui.adapter.BaseView;
import com.talvelix.smallcoup.business.entity.NoticeEntity;

public class NoticeView extends BaseView<NoticeEntity> {
    public NoticeView(Activity context, int layoutId, ViewGroup parent) {
        super(context, layoutId, parent);
    }

    @Override
    public View createView() {
        return super.createView();
    }

    @Override
    public void bindView(NoticeEntity item, int position, int viewType) {
        super.bindView(item, position, viewType);
    }

}
