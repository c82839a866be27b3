/*
 * Two-level list adapter for the weekly plan rows. Parents are GroupGuideWorksEntity items set
 * through setGroupList, and each is shown with its day label in a ParentHolder. Children use
 * ChildHolder, which shows one motion's name, image and type icon. All holders are inflated with
 * the inflater made in the constructor, and the counts the library asks for decide which holders
 * it creates and binds.
 */
package com.talvelix.smallcoup.business.recommend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.glide.GlideImageView;
import com.talvelix.smallcoup.business.entity.GuideWorksEntity;
import com.talvelix.smallcoup.business.fit.AssetsManger;
import com.talvelix.smallcoup.business.recommend.RecommendWeekActivity;
import com.yanzhenjie.recyclerview.ExpandableAdapter;

import java.util.List;

public class RecommendWeekDetailsAdapter2 extends ExpandableAdapter<ExpandableAdapter.ViewHolder> {

    /**
     * Parent rows. This is null until setGroupList is called, and parentItemCount treats null as
     * zero rows.
     */
    private List<RecommendWeekActivity.GroupGuideWorksEntity> mGroupList;
    private LayoutInflater mInflater;

    public RecommendWeekDetailsAdapter2(Context mContext) {
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Stores the caller's list as given and notifies nothing, so the caller has to refresh the
     * list view after changing it.
     */
    public void setGroupList(List<RecommendWeekActivity.GroupGuideWorksEntity> mGroupList) {
        this.mGroupList = mGroupList;
    }


    @Override
    public int parentItemCount() {
        return mGroupList == null ? 0 : mGroupList.size();
    }

    @Override
    public ViewHolder createParentHolder(ViewGroup parentViewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the view itself; inflating
        // against the parent still applies its layout params.
        View view = mInflater.inflate(R.layout.recommend_work_detalis_parent, parentViewGroup, false);
        return new ParentHolder(view, this);
    }

    @Override
    public ViewHolder createChildHolder(ViewGroup childViewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.recommend_work_detalis_item, childViewGroup, false);
        return new ChildHolder(view, this);
    }

    @Override
    public int childItemCount(int parentPosition) {
        return 0;
    }

    @Override
    public void bindParentHolder(ViewHolder parentViewHolder, int parentPosition) {
        ParentHolder viewHolder = (ParentHolder) parentViewHolder;
        // Only reached for positions below parentItemCount, so mGroupList is non-null here.
        viewHolder.setData(mGroupList.get(parentPosition));
    }

    @Override
    public void bindChildHolder(ViewHolder childViewHolder, int parentPosition, int childPosition) {

    }

    static class ChildHolder extends ViewHolder {

        private GlideImageView imageView;
        private GlideImageView typeImage;
        private TextView nameTv;

        /**
         * Looks up the three views once per holder, so setData only sets their content.
         */
        public ChildHolder(View itemView, ExpandableAdapter expandableAdapter) {
            super(itemView, expandableAdapter);
            imageView = (GlideImageView) itemView.findViewById(R.id.motionImage);
            typeImage = (GlideImageView) itemView.findViewById(R.id.typeImage);
            nameTv = (TextView) itemView.findViewById(R.id.name);
        }

        /**
         * Sets the name and image from the entry's motion, then picks the type icon cat0m to cat9m
         * by motion type; for example, type 3 shows cat3m. A type outside 0 to 9 matches no case
         * and leaves typeImage as it was.
         */
        public void setData(GuideWorksEntity entity) {
            nameTv.setText(entity.getMotionEntity().getName());

            imageView.setImageURI(AssetsManger.getExerciseImageUri(entity.getMotionEntity().getDefImage()));
            switch (entity.getMotionEntity().getType()) {
                case 0:
                    typeImage.setImageResource(R.mipmap.cat0m);
                    break;
                case 1:
                    typeImage.setImageResource(R.mipmap.cat1m);
                    break;
                case 2:
                    typeImage.setImageResource(R.mipmap.cat2m);
                    break;
                case 3:
                    typeImage.setImageResource(R.mipmap.cat3m);
                    break;
                case 4:
                    typeImage.setImageResource(R.mipmap.cat4m);
                    break;
                case 5:
                    typeImage.setImageResource(R.mipmap.cat5m);
                    break;
                case 6:
                    typeImage.setImageResource(R.mipmap.cat6m);
                    break;
                case 7:
                    typeImage.setImageResource(R.mipmap.cat7m);
                    break;
                case 8:
                    typeImage.setImageResource(R.mipmap.cat8m);
                    break;
                case 9:
                    typeImage.setImageResource(R.mipmap.cat9m);
                    break;

            }
        }
    }

    /**
     * Parent row holder that shows only the group's day label in titleTv.
     */
    static class ParentHolder extends ViewHolder {

        TextView mTvTitle;

        public ParentHolder(View itemView, ExpandableAdapter expandableAdapter) {
            super(itemView, expandableAdapter);
            mTvTitle = (TextView) itemView.findViewById(R.id.titleTv);
        }

        public void setData(RecommendWeekActivity.GroupGuideWorksEntity entity) {
            mTvTitle.setText(entity.getName());
        }
    }
}
