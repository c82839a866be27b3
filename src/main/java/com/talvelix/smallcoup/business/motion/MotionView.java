/*
 * Renders one motion tile: its name, its default image in a rounded view, and an optional check
 * icon. createView looks up the views and sets the corner radii once per holder, and bindView
 * fills them for each entity. The selected state lives in the entity's check field, so a toggle
 * survives the row being rebound and can be read from the data later.
 */
package com.talvelix.smallcoup.business.motion;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.adapter.BaseView;
import com.talvelix.smallcoup.business.entity.MotionEntity;
import com.talvelix.smallcoup.business.fit.AssetsManger;
import com.talvelix.smallcoup.business.view.RoundImageView;

public class MotionView extends BaseView<MotionEntity> {

    private RoundImageView imageView;
    private TextView nameTv;
    private ImageView infoView;
    private MotionAdapter.CheckFitLisenten checkFitLisenten;

    public MotionView(Activity context, int layoutId, ViewGroup parent, MotionAdapter.CheckFitLisenten checkFitLisenten) {
        super(context, layoutId, parent);
        this.checkFitLisenten = checkFitLisenten;
    }

    @Override
    public View createView() {
        imageView = findView(R.id.motionImage);
        nameTv = findView(R.id.name);
        infoView = findView(R.id.infoView);
        imageView.setLeftTopCornerRadius(14);
        imageView.setRightTopCornerRadius(14);
        imageView.setRightBottomCornerRadius(14);
        imageView.setLeftBottomCornerRadius(14);
        imageView.setType(1);
        return super.createView();
    }

    @Override
    public void bindView(final MotionEntity data) {
        super.bindView(data);
        nameTv.setText(data.getName());
        imageView.setImageURI(AssetsManger.getExerciseImageUri(data.getDefImage()));
        // The icon appears only when the adapter was given a CheckFitLisenten.
        infoView.setVisibility(checkFitLisenten != null ? View.VISIBLE : View.GONE);
        infoView.setBackgroundResource(data.check ? R.mipmap.select_check : R.mipmap.select_uncheck);

        // The listener is set again on every bind, so it captures the current row's entity and not
        // a previously bound one.
        infoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first, so the icon and the listener both see the new state.
                data.check = !data.check;
                infoView.setBackgroundResource(data.check ? R.mipmap.select_check : R.mipmap.select_uncheck);
                if (checkFitLisenten != null)
                    checkFitLisenten.CheckFit(data);
            }
        });
    }

}
