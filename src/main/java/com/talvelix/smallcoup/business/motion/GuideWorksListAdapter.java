/*
 * Supplies GuideWorksHolder rows for a list of MotionEntity items, each inflated from the guide
 * list item layout.
 */
package com.talvelix.smallcoup.business.motion;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.adapter.BaseAdapter;
import com.talvelix.smallcoup.business.entity.MotionEntity;

public class GuideWorksListAdapter extends BaseAdapter<MotionEntity,GuideWorksHolder> {

    Typeface tf;
    /**
     * The font is loaded from assets once here and shared by every holder, instead of once per
     * row.
     */
    public GuideWorksListAdapter(Activity context) {
        super(context);
        tf = Typeface.createFromAsset(context.getAssets(),"barlowsemicondensed_black.ttf");
    }

    @Override
    public GuideWorksHolder createView(int viewType, ViewGroup parent) {
        return new GuideWorksHolder(context, R.layout.guide_works_list_item,parent,tf);
    }
}
