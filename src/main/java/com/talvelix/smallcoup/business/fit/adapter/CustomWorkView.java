/*
 * Edits one exercise's sets, each set a RepEntity holding a weight in kg and a rep count. bindView
 * rebuilds the row from the exercise's list, adding one CustomWorkGroupItemView per set, numbered
 * from 1, whose weight and count callbacks write straight into that set. The add button appends an
 * empty set and a row without a full rebind. The info button hands the list to a CustomWorkDialog
 * and, when it returns, replaces the list, stores it as JSON in repsJson and rebinds.
 */
package com.talvelix.smallcoup.business.fit.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.adapter.BaseView;
import com.talvelix.smallcoup.business.entity.MotionEntity;
import com.talvelix.smallcoup.business.entity.RepEntity;
import com.talvelix.smallcoup.business.fit.AssetsManger;
import com.talvelix.smallcoup.business.fit.custom.CustomWorkDialog;
import com.talvelix.smallcoup.business.fit.custom.CustomWorkGroupItemView;
import com.talvelix.smallcoup.business.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class CustomWorkView extends BaseView<MotionEntity> {
    private TextView nameTv;
    private TextView org;
    private TextView addGroup;
    private RoundImageView imageView;
    private ImageView infoView;
    private LinearLayout groupLayout;
    int index = 1;
    private CustomWorkAdpter.CheckFitLisenten checkFitLisenten;

    public CustomWorkView(Activity context, int layoutId, ViewGroup parent, CustomWorkAdpter.CheckFitLisenten checkFitLisenten) {
        super(context, layoutId, parent);
        this.checkFitLisenten = checkFitLisenten;
    }

    @Override
    public View createView() {
        imageView = (RoundImageView) findView(R.id.motionImage);
        nameTv = (TextView) findView(R.id.name);
        infoView = (ImageView) findView(R.id.infoView);
        org = (TextView) findView(R.id.org);
        addGroup = (TextView) findView(R.id.addGroup);
        groupLayout = (LinearLayout) findView(R.id.groupLayout);

        // All four corners get the same radius of 14 so the image is rounded evenly.
        imageView.setLeftTopCornerRadius(14);
        imageView.setRightTopCornerRadius(14);
        imageView.setRightBottomCornerRadius(14);
        imageView.setLeftBottomCornerRadius(14);
        imageView.setType(1);
        return super.createView();
    }

    @Override
    public void bindView(MotionEntity data) {
        super.bindView(data);
        nameTv.setText(data.getName());
        // Clearing first keeps a rebind, including the one after the dialog, from stacking a
        // second copy of each set row.
        groupLayout.removeAllViews();
        if (data.getRepEntityList() != null) {   // 重绘时按这个动作自己的组画出每一行
            for (RepEntity repEntity : data.getRepEntityList()) {
                // The number is the current child count plus one, so a list of three sets gives
                // rows 1, 2 and 3 in list order.
                CustomWorkGroupItemView customWorkGroupItemView = addGroupView(repEntity, groupLayout.getChildCount() + 1);
                ((EditText) customWorkGroupItemView.findViewById(R.id.weightEdi)).setText(repEntity.getKg() + "");
                ((EditText) customWorkGroupItemView.findViewById(R.id.numEdi)).setText(repEntity.getRep() + "");
            }
        }
        imageView.setImageURI(AssetsManger.getExerciseImageUri(data.getDefImage()));
        infoView.setBackgroundResource(R.mipmap.tableview_checkmark_selected);
        // A null list shows 0 sets; otherwise the label is the list size, so three sets show "3组".
        org.setText((data.getRepEntityList() != null ? data.getRepEntityList().size() : 0) + "组");
        addGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RepEntity repEntity = new RepEntity();
                // The list is created lazily because an exercise may arrive without one. The new
                // set is added to the list and given a row, so the list size is both its number
                // and the new count: with 2 sets the new row is number 3.
                if (data.getRepEntityList() == null) {
                    data.setRepEntityList(new ArrayList<>());
                }
                data.getRepEntityList().add(repEntity);
                addGroupView(repEntity, data.getRepEntityList().size());
                org.setText(data.getRepEntityList().size() + "组");
                index += 1;
            }
        });

        infoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getRepEntityList() == null) {
                    data.setRepEntityList(new ArrayList<>());
                }
                // The dialog gets the exercise's own list, created above if missing, so it never
                // starts from null.
                CustomWorkDialog customWorkDialog = new CustomWorkDialog(context, data.getRepEntityList());
                customWorkDialog.setCustomWorkDialogCall(new CustomWorkDialog.CustomWorkDialogCall() {
                    @Override
                    public void callData(List<RepEntity> reps) {
                        // The returned list replaces the old one before the rebind, and bindView
                        // then redraws every row from it.
                        data.setRepEntityList(reps);
                        data.setRepsJson(new Gson().toJson(reps));
                        org.setText(reps.size() + "组");
                        bindView(data);
                    }
                });
                customWorkDialog.show();
            }
        });
    }

    /** 一组的行 (第几组, 重量, 次数), 输入写回这一组 */
    private CustomWorkGroupItemView addGroupView(RepEntity repEntity, int index) {
        // Each callback closes over its own RepEntity, so edits in a row change only that set,
        // whatever its position.
        CustomWorkGroupItemView customWorkGroupItemView = new CustomWorkGroupItemView(context);
        customWorkGroupItemView.setCallData(new CustomWorkGroupItemView.CallData() {
            @Override
            public void callWeight(int weight) {
                repEntity.setKg(weight);
            }

            @Override
            public void callNum(int num) {
                repEntity.setRep(num);
            }
        });
        // This index is the parameter, not the field of the same name.
        customWorkGroupItemView.setIndexTv(index);
        groupLayout.addView(customWorkGroupItemView);
        return customWorkGroupItemView;
    }
}
