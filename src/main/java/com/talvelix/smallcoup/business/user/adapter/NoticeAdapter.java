/*
 * Adapter that lists NoticeEntity items and builds every row as a NoticeView inflated from the
 * notice_item layout, whatever the view type.
 */
package com.talvelix.smallcoup.business.user.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.adapter.BaseAdapter;
import com.talvelix.smallcoup.business.entity.NoticeEntity;

public class NoticeAdapter extends BaseAdapter<NoticeEntity, NoticeView> {
    public NoticeAdapter(Activity context) {
        super(context);
    }

    @Override
    public NoticeView createView(int viewType, ViewGroup parent) {
        return new NoticeView(context, R.layout.notice_item, parent);
    }
}
