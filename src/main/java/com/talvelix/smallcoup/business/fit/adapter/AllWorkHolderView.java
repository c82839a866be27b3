/*
 * Shows one workout as a name, an icon and an optional check button, and toggles the workout's
 * check flag when the button is tapped. bindView sets the button's look from the isCheckEnbel and
 * check fields. The click handler gates selection by the user's VIP level, flips the flag, redraws
 * the button and reports the workout to the callback.
 */
package com.talvelix.smallcoup.business.fit.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.glide.GlideImageView;
import com.talvelix.smallcoup.base.mvp.ui.adapter.BaseView;
import com.talvelix.smallcoup.base.utils.log.L;
import com.talvelix.smallcoup.base.utils.toast.CommonUtil;
import com.talvelix.smallcoup.business.entity.STWorkout;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.fit.WorkoutIconType;

public class AllWorkHolderView extends BaseView<STWorkout> {
    private TextView workNameTv;
    private GlideImageView icon;
    private Button checkTv;

    /**
     * Copied from the adapter's showCheck and used only to decide whether the button is visible.
     */
    private boolean check;
    private AllWorkAdapter.ChekcWork checkWork;
    private User user;

    public AllWorkHolderView(Activity context, int layoutId, ViewGroup parent, boolean showCheck, AllWorkAdapter.ChekcWork checkWork, User user) {
        super(context, layoutId, parent);
        this.check = showCheck;
        this.checkWork = checkWork;
        this.user = user;
    }

    @Override
    public View createView() {
        workNameTv = (TextView) findView(R.id.workName);
        icon = (GlideImageView) findView(R.id.icon);
        checkTv = (Button) findView(R.id.checkTv);
        return super.createView();
    }


    @Override
    public void bindView(STWorkout data, int position, int viewType) {
        super.bindView(data, position, viewType);
        workNameTv.setText(data.getNameResName());
        icon.setBackgroundDrawable(data.getIcon(context, WorkoutIconType.ICON_REGULAR));
        checkTv.setVisibility(check ? View.VISIBLE : View.GONE);
        // A workout that cannot be checked gets its own image and, below, a disabled button, so
        // its check flag is drawn only when checking is enabled.
        if (!data.isCheckEnbel) {
            checkTv.setBackgroundResource(R.mipmap.select_enabeld_icon);
        } else {
            checkTv.setBackgroundResource(data.check ? R.mipmap.tableview_checkmark_selected : R.mipmap.tableview_unselected);
        }
        checkTv.setEnabled(data.isCheckEnbel);
        // The listener is replaced on every bind and captures this bind's position and data, so a
        // recycled row acts on the workout it now shows.
        checkTv.setOnClickListener(v -> {
            // Non-VIP users may only select the leading items
            if (user != null && user.getVip() <= 0 && position > 1) {
                CommonUtil.showShortToast(context, "非vip，只能选择前1个");
                return;
            }
            data.check = !data.check;
            L.e("------------------:" + data.check);
            checkTv.setBackgroundResource(data.check ? R.mipmap.tableview_checkmark_selected : R.mipmap.tableview_unselected);
            if (checkWork != null) {
                checkWork.check(data);
            }
        });
    }

}
