/*
 * Row view for a category. createView looks up the image, description and title views before
 * handing off to the base class, and bindView fills them from the entity.
 */
package com.talvelix.smallcoup.business.recommend.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.adapter.BaseView;
import com.talvelix.smallcoup.business.recommend.entity.CategoryEntity;
import com.talvelix.smallcoup.business.view.RoundImageView;

public class ClassifyView extends BaseView<CategoryEntity> {
    private RoundImageView niceImageView;
    private TextView descTv;
    private TextView title;

    public ClassifyView(Activity context, int layoutId, ViewGroup parent) {
        super(context, layoutId, parent);
    }

    @Override
    public View createView() {
        niceImageView = findView(R.id.image);
        descTv = findView(com.talvelix.instrumentfit.R.id.descTv);
        title = findView(R.id.title);
        return super.createView();
    }

    @Override
    public void bindView(CategoryEntity data, int position, int viewType) {
        super.bindView(data, position, viewType);
        // Only the two top corners get radius 8; the bottom ones are not set here. setType(1) is
        // applied on each bind.
        niceImageView.setImageResource(data.getImageId());
        niceImageView.setLeftTopCornerRadius(8);
        niceImageView.setRightTopCornerRadius(8);
        niceImageView.setType(1);
        descTv.setText(data.getClassifyDesc());
        title.setText(data.getClassifyName());
    }
}
