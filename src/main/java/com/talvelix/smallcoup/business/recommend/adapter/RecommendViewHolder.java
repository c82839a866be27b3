/*
 * Row view for a recommended entry. createView caches the image, description, title and VIP tag
 * views. bindView fills them, rounds all four image corners with radius 14 and decides whether the
 * VIP tag shows. The user comes from the adapter at construction time, so it is the user the
 * adapter was built with.
 */
package com.talvelix.smallcoup.business.recommend.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.adapter.BaseView;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.recommend.entity.RecommendEntity;
import com.talvelix.smallcoup.business.view.RoundImageView;

public class RecommendViewHolder extends BaseView<RecommendEntity> {
    private RoundImageView niceImageView;
    private TextView descTv;
    private TextView title;
    private ImageView vipTag;
    private User user;

    public RecommendViewHolder(Activity context, int layoutId, ViewGroup parent, User user) {
        super(context, layoutId, parent);
        this.user = user;
    }

    @Override
    public View createView() {
        niceImageView = findView(R.id.image);
        descTv = findView(com.talvelix.instrumentfit.R.id.descTv);
        title = findView(R.id.title);
        vipTag = findView(com.talvelix.instrumentfit.R.id.vipTag);

        return super.createView();
    }

    @Override
    public void bindView(RecommendEntity data) {
        super.bindView(data);
        niceImageView.setImageResource(data.getCategoryImageId());

        // The VIP tag is hidden for the first row and for any user whose getVip() is above 0;
        // otherwise it shows. For example, with no user or with vip 0, row 0 hides the tag and row
        // 2 shows it. With vip 1, every row hides it.
        if (user != null) {
            if (user.getVip() <= 0) {
                if (getAdapterPosition() == 0) {
                    vipTag.setVisibility(View.GONE);
                } else {
                    vipTag.setVisibility(View.VISIBLE);
                }
            } else {
                vipTag.setVisibility(View.GONE);
            }
        } else {
            if (getAdapterPosition() == 0) {
                vipTag.setVisibility(View.GONE);
            } else {
                vipTag.setVisibility(View.VISIBLE);
            }
        }


        niceImageView.setLeftTopCornerRadius(14);
        niceImageView.setRightTopCornerRadius(14);

        niceImageView.setRightBottomCornerRadius(14);
        niceImageView.setLeftBottomCornerRadius(14);
        niceImageView.setType(1);


        descTv.setText(data.getClassifyDesc());
        title.setText(data.getTitle());
    }
}
