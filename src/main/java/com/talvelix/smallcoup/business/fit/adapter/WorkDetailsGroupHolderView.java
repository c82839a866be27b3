/*
 * Fills one exercise row with the exercise's name and a thumbnail looked up by its id, and adds no
 * click handling. The same class serves both layouts that WorkDetailsGroupAdapter can choose, so
 * both layouts must contain workNameTv and workIcon views for bindView to work.
 */
package com.talvelix.smallcoup.business.fit.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.glide.GlideImageView;
import com.talvelix.smallcoup.base.mvp.ui.adapter.BaseView;
import com.talvelix.smallcoup.business.entity.STExercise;
import com.talvelix.smallcoup.business.fit.AssetsManger;

public class WorkDetailsGroupHolderView extends BaseView<STExercise> {
    private TextView workNameTv;
    private GlideImageView workIcon;

    public WorkDetailsGroupHolderView(Activity context, int layoutId, ViewGroup parent) {
        super(context, layoutId, parent);
    }

    @Override
    public View createView() {
        workNameTv = (TextView) findView(R.id.workNameTv);
        // Both views are looked up before super.createView() runs, as in the other rows of this
        // package.
        workIcon = (GlideImageView) findView(R.id.workIcon);

        return super.createView();
    }

    @Override
    public void bindView(STExercise data, int position, int viewType) {
        super.bindView(data, position, viewType);
        workNameTv.setText(data.getNameResName());
        workIcon.setImageURI(AssetsManger.getExerciseThumbnailUri(data.getId()));
    }
}
