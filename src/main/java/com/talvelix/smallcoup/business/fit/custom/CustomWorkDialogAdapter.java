/*
 * Binds RepEntity rows for CustomWorkDialog. The list and refresh behaviour are inherited from
 * BaseAdapter, and createView builds every row as a CustomWorkDialogHoldeView from the
 * custom_work_dialog_item layout, whatever the viewType.
 */
package com.talvelix.smallcoup.business.fit.custom;

import android.app.Activity;
import android.view.ViewGroup;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.adapter.BaseAdapter;
import com.talvelix.smallcoup.business.entity.RepEntity;

public class CustomWorkDialogAdapter extends BaseAdapter<RepEntity, CustomWorkDialogHoldeView> {

    public CustomWorkDialogAdapter(Activity context) {

        super(context);

    }

    @Override
    public CustomWorkDialogHoldeView createView(int viewType, ViewGroup container) {
        return new CustomWorkDialogHoldeView(context, R.layout.custom_work_dialog_item, container);
    }

}
