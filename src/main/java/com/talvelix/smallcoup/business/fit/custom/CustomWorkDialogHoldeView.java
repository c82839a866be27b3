/*
 * Binds one set row in the workout-group dialog to a RepEntity. Edited weight and reps are written
 * straight back into the bound entity, and the row shows its 1-based set number.
 */
package com.talvelix.smallcoup.business.fit.custom;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.adapter.BaseView;
import com.talvelix.smallcoup.business.entity.RepEntity;

/**
 * 动作组弹窗的一行 (CustomWorkGroupItemView): 第几组, 重量(kg), 次数
 */
public class CustomWorkDialogHoldeView extends BaseView<RepEntity> {
    private CustomWorkGroupItemView groupItemView;

    public CustomWorkDialogHoldeView(Activity context, int layoutId, ViewGroup parent) {
        super(context, layoutId, parent);
    }

    @Override
    public View createView() {
        groupItemView = (CustomWorkGroupItemView) super.createView();
        // Edits land on the entity held in data, so the list's items change in place as the user
        // types. While data is null, edits are dropped.
        groupItemView.setCallData(new CustomWorkGroupItemView.CallData() {
            @Override
            public void callWeight(int weight) {
                if (data != null)
                    data.setKg(weight);
            }

            @Override
            public void callNum(int num) {
                if (data != null)
                    data.setRep(num);
            }
        });
        return groupItemView;
    }

    @Override
    public void bindView(RepEntity data, int position, int viewType) {
        // Clearing data first means any callback fired while the two fields are refilled finds
        // null. A reused row therefore writes nothing while its fields are being refilled.
        this.data = null;
        ((EditText) findView(R.id.weightEdi)).setText(data.getKg() + "");
        ((EditText) findView(R.id.numEdi)).setText(data.getRep() + "");
        super.bindView(data, position, viewType);
        groupItemView.setIndexTv(position + 1);
    }
}
