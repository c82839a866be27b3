package com.talvelix.smallcoup.business.fit.custom;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.adapter.BaseView;
import com.talvelix.smallcoup.business.entity.RepEntity;

/**
 * 动作组弹窗的一行: 第几组, 重量(kg), 次数
 */
public class CustomWorkDialogHoldeView extends BaseView<RepEntity> {
    private TextView indexTv;
    private EditText weightEdi;
    private EditText numEdi;

    public CustomWorkDialogHoldeView(Activity context, int layoutId, ViewGroup parent) {
        super(context, layoutId, parent);
    }

    @Override
    public View createView() {
        indexTv = findView(R.id.indexTv);
        weightEdi = findView(R.id.weightEdi);
        numEdi = findView(R.id.numEdi);
        weightEdi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (data != null && s.length() > 0)
                    data.setKg(Integer.parseInt(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        numEdi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (data != null && s.length() > 0)
                    data.setRep(Integer.parseInt(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return super.createView();
    }

    @Override
    public void bindView(RepEntity data, int position, int viewType) {
        this.data = null;
        weightEdi.setText(data.getKg() + "");
        numEdi.setText(data.getRep() + "");
        super.bindView(data, position, viewType);
        indexTv.setText(position + 1 + "");
    }
}
