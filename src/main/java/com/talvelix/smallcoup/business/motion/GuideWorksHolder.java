/*
 * Renders one row of a guided workout list: a MotionEntity's 1-based position, its name, a set and
 * rep summary, and a strip of step images. createView looks up the four child views once per
 * holder. bindView then fills them for whichever entity the adapter passes in, so createView must
 * run before bindView. The shared Typeface comes from the constructor and is applied on every
 * bind.
 */
package com.talvelix.smallcoup.business.motion;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.glide.GlideImageView;
import com.talvelix.smallcoup.base.mvp.ui.adapter.BaseView;
import com.talvelix.smallcoup.business.entity.MotionEntity;
import com.talvelix.smallcoup.business.entity.RepEntity;
import com.talvelix.smallcoup.business.fit.AssetsManger;

import java.util.function.Consumer;

public class GuideWorksHolder extends BaseView<MotionEntity> {
    private TextView indexTv;
    private TextView workName;
    private Typeface tf;
    private TextView gropTagTv;
    private LinearLayout stepImgLayout;

    public GuideWorksHolder(Activity context, int layoutId, ViewGroup parent,Typeface tf) {
        super(context, layoutId, parent);
        this.tf = tf;
    }

    @Override
    public View createView() {
        indexTv = findView(R.id.indexTv);
        workName = findView(R.id.workName);
        gropTagTv = findView(R.id.gropTagTv);
        stepImgLayout = findView(R.id.stepImgLayout);
        return super.createView();
    }

    @Override
    public void bindView(final MotionEntity data, int position, int viewType) {
        super.bindView(data, position, viewType);
        // Position is 0-based, so the first row shows "1".
        indexTv.setText(position+1+"");
        workName.setText(data.getName());
        indexTv.setTypeface(tf);
        workName.setTypeface(tf);
        // A null list clears the tag. An empty list still prints a count of 0 with no reps.
        if(data.getRepEntityList()!=null){
            String rep="";
            // Joins the reps with commas: reps 12, 10 and 8 give "12,10,8" and a set count of 3.
            for (RepEntity repEntity : data.getRepEntityList()) {
                if(!TextUtils.isEmpty(rep)){
                    rep+=","+repEntity.getRep();
                }else {
                    rep+=repEntity.getRep();
                }
            }
            gropTagTv.setText("共"+data.getRepEntityList().size()+"组，每组分别是:"+rep+"次");
        }else {
            gropTagTv.setText("");
        }
        // Holders are reused across rows, so old step images are removed first. Without this, each
        // bind would append to the previous row's images.
        stepImgLayout.removeAllViews();
        data.getImagesStep().forEach(new Consumer<String>() {
            @Override
            public void accept(String s) {
                GlideImageView imageView = new GlideImageView(context);
                imageView.setImageURI(AssetsManger.getExerciseImageUri(s));
                stepImgLayout.addView(imageView);
            }
        });
    }


}
