/*
 * Shows one exercise with its name and thumbnail, plus either a position label or a check toggle.
 * Whether a listener is present decides the mode. With one, the toggle is shown, and tapping it
 * flips the exercise's check flag, redraws the icon and reports the exercise. Without one, the
 * "n/total" label is shown instead.
 */
package com.talvelix.smallcoup.business.fit.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.glide.GlideImageView;
import com.talvelix.smallcoup.base.mvp.ui.adapter.BaseView;
import com.talvelix.smallcoup.business.entity.STExercise;
import com.talvelix.smallcoup.business.fit.AssetsManger;

public class FitDetailsViewHolder extends BaseView<STExercise> {
    private ImageView infoView;
    private TextView workNameTv;
    private GlideImageView workImage;
    private TextView indexTv;
    private FitDetailsAdapter.CheckFitLisenten checkFitLisenten;
    /**
     * Total set by the adapter when this holder was made; used only as the denominator of the
     * label.
     */
    private int count;

    public FitDetailsViewHolder(Activity context, int layoutId, ViewGroup parent, FitDetailsAdapter.CheckFitLisenten checkFitLisenten, int count) {
        super(context, layoutId, parent);
        this.checkFitLisenten = checkFitLisenten;
        this.count = count;
    }

    @Override
    public View createView() {
        infoView = (ImageView) findView(R.id.infoView);
        workNameTv = (TextView) findView(R.id.workNameTv);
        workImage = (GlideImageView) findView(R.id.workImage);
        indexTv = (TextView) findView(R.id.indexTv);
        return super.createView();
    }


    @Override
    public void bindView(STExercise data, int position, int viewType) {
        super.bindView(data, position, viewType);
        workNameTv.setText(data.getNameResName());
        // Position is zero-based, so the first of 5 items reads "1/5".
        indexTv.setText(position + 1 + "/" + count);
        workImage.setImageURI(AssetsManger.getExerciseThumbnailUri(data.getId()));
        infoView.setVisibility(checkFitLisenten != null ? View.VISIBLE : View.GONE);
        indexTv.setVisibility(checkFitLisenten != null ? View.GONE : View.VISIBLE);
        // The icon is set from the flag on every bind, so a recycled row does not keep the
        // previous exercise's state.
        infoView.setBackgroundResource(data.check ? R.mipmap.tableview_checkmark_selected : R.mipmap.tableview_unselected);
        infoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.check = !data.check;
                infoView.setBackgroundResource(data.check ? R.mipmap.tableview_checkmark_selected : R.mipmap.tableview_unselected);
                if (checkFitLisenten != null) {
                    checkFitLisenten.CheckFit(data);
                }
            }
        });
    }
}
