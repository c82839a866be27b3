/*
 * Row view for one training day in RecommendWeekActivity. createView caches the name and
 * description text views. bindView shows the weekday label and the muscle-group text, both fixed
 * in GroupGuideWorksEntity's constructor, such as "A B " with its trailing space.
 */
package com.talvelix.smallcoup.business.recommend.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.adapter.BaseView;
import com.talvelix.smallcoup.business.recommend.RecommendWeekActivity;

public class RecommendWeekDetailsHolderView extends BaseView<RecommendWeekActivity.GroupGuideWorksEntity> {
    private TextView nameTv;
    private TextView deceTv;

    public RecommendWeekDetailsHolderView(Activity context, int layoutId, ViewGroup parent) {
        super(context, layoutId, parent);
    }

    @Override
    public View createView() {
        nameTv = findView(R.id.name);
        deceTv = findView(R.id.deceTv);
        return super.createView();
    }

    @Override
    public void bindView(RecommendWeekActivity.GroupGuideWorksEntity data) {
        super.bindView(data);
        nameTv.setText(data.getName());
        deceTv.setText(data.getMuscleType());
    }
}
