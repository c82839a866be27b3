/*
 * Renders one STMotionEntity row for RunAdapter. createView caches the child views, and bindView
 * sets the name, a random image from AppContents.RunCustomids and the item background. In the
 * adapter's check mode the delete icon is shown. After the user confirms in a CoupDialog, the row
 * is removed from the adapter's list and from CacheDeful, the list is redrawn, and a BusEntity
 * with code 5 is posted on the EventBus.
 */
package com.talvelix.smallcoup.business.run.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.glide.GlideImageView;
import com.talvelix.smallcoup.base.mvp.ui.adapter.BaseView;
import com.alibaba.fastjson.JSON;
import com.talvelix.smallcoup.base.utils.log.L;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.contents.AppContents;
import com.talvelix.smallcoup.business.entity.BusEntity;
import com.talvelix.smallcoup.business.entity.STMotionEntity;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.view.dialog.CoupDialog;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class FitRunView extends BaseView<STMotionEntity> {
    private LinearLayout itemLayout;
    private ImageView delImg;
    private TextView runListNameTv;
    private GlideImageView workImage;
    private User user;
    private RunAdapter runAdapter;


    public FitRunView(Activity context, int itemLayoutRes, ViewGroup parent, RunAdapter runAdapter) {
        super(context, itemLayoutRes, parent);
        this.runAdapter = runAdapter;
        // The user is read once, when the view is built, so a later change in VIP state is not
        // seen by bindView.
        this.user = CacheDeful.getUser();
    }

    @Override
    public View createView() {
        // These lookups fill the fields that bindView writes into on every bind.
        runListNameTv = findView(R.id.runListNameTv);
        workImage = findView(R.id.workImage);
        delImg = findView(R.id.delImg);
        itemLayout = findView(R.id.itemLayout);

        return super.createView();
    }

    @Override
    public void bindView(STMotionEntity data, int position, int viewType) {
        super.bindView(data, position, viewType);
        runListNameTv.setText(data.getName());
        L.e("================:" + JSON.toJSONString(data));
        // A new random pick is made on every bind, so a row's image can change each time it is
        // rebound.
        workImage.setImageResource(AppContents.RunCustomids[new Random().nextInt(AppContents.RunCustomids.length)]);

        // Every branch sets fit_run_item_round_bg3, so the background is the same whatever the VIP
        // state or position.
        if (user != null && user.getVip() > 0) {
            itemLayout.setBackgroundResource(R.drawable.fit_run_item_round_bg3);
        } else {
            if (position <= 1) {
                itemLayout.setBackgroundResource(R.drawable.fit_run_item_round_bg3);
            } else {
                itemLayout.setBackgroundResource(R.drawable.fit_run_item_round_bg3);
            }
        }
        if (runAdapter.isCheck()) {
            delImg.setVisibility(View.VISIBLE);
            delImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CoupDialog coupDialog = new CoupDialog.Builder(context)
                            .setTitle("提示")
                            .setMessage("确定删除：" + data.getName() + " 吗？")
                            .setShowConentTv(true)
                            .setPositiveButtonListener((dialog, which) -> {
                                // Removes the element at the position captured when this row was
                                // bound. notifyDataSetChanged then rebinds every row, so later
                                // rows get their new positions.
                                runAdapter.getList().remove(position);

                                // Deletes the cached workout by its id turned into a string,
                                // keeping the cache in step with the list.
                                CacheDeful.rmSTWorkout(data.id+"");

                                runAdapter.notifyDataSetChanged();
                                EventBus.getDefault().post(new BusEntity<>(5));
                            })
                            .build();
                    coupDialog.show();
                }
            });
        } else {
            // Outside check mode the icon is hidden. Any listener set earlier stays on it, but a
            // gone view takes no taps.
            delImg.setVisibility(View.GONE);
        }

    }
}
