/*
 * Shows one guided workout plan. An STMotionEntity and an optional title arrive as intent extras;
 * initView reads them and sets up a vertical list of the plan's motions, and initData fills the
 * list and the summary counts. Tapping a row opens MotionDetailsActivity for that motion, and the
 * start button passes the title and the whole plan to StartWorkActivity. The view fields are
 * assigned by the ViewBinder in this package.
 */
package com.talvelix.smallcoup.business.motion;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.business.contents.AppContents;
import com.talvelix.smallcoup.business.entity.MotionEntity;
import com.talvelix.smallcoup.business.entity.STMotionEntity;

/**
 * 指导用户详情
 */
public class GuideWorksListDetailsActivity extends BaseActivity {
    RecyclerView listView;
    TextView worksNumTv;
    TextView setpNumTv;
    TextView muscleTv;
    TextView titleTv;

    private GuideWorksListAdapter guideWorksListAdapter;
    private STMotionEntity stMotionEntity;
    private String title;


    /**
     * The title travels under the "type" key, which initView reads back into title.
     */
    public static void start(Context context, String title, STMotionEntity data) {
        Intent intent = new Intent(context, GuideWorksListDetailsActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("type", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.motion_list_details_activity;
    }

    public void backBtn() {
        finish();
    }

    public void startWork(){
        // With no title extra, this falls back to the text currently shown in titleTv.
        if (TextUtils.isEmpty(title)) {
            title = titleTv.getText().toString();
        }
        StartWorkActivity.start(context,title,stMotionEntity);
    }

    @Override
    public void initView() {
        stMotionEntity = (STMotionEntity) getIntent().getSerializableExtra("data");
        title = getIntent().getStringExtra("type");

        guideWorksListAdapter = new GuideWorksListAdapter(context);
        listView.setAdapter(guideWorksListAdapter);
        listView.setLayoutManager(new LinearLayoutManager(context));
        // Opens MotionDetailsActivity for the tapped motion.
        guideWorksListAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MotionEntity data = guideWorksListAdapter.getItem(position);
                MotionDetailsActivity.start(context, data);
            }
        });

        // Turns off the list's own nested scrolling.
        listView.setNestedScrollingEnabled(false);

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // Uses the adapter created in initView and the plan read there, so initView must already
        // have run.
        guideWorksListAdapter.refresh(stMotionEntity.getMotions());
        worksNumTv.setText(stMotionEntity.getMotions().size() + "");
        StringBuilder muscle = new StringBuilder();
        // rep counts sets, not repetitions: motions with 4 sets, 3 sets and a null set list give
        // 7.
        int rep = 0;
        for (MotionEntity motions : stMotionEntity.getMotions()) {
            if (motions.getRepEntityList() != null)
                rep += motions.getRepEntityList().size();
            // Each muscle name is added once, followed by a space: types mapping to A, B, A give
            // "A B ". The check is a substring match, so a name already contained in an earlier
            // entry is also skipped.
            if (!muscle.toString().contains(AppContents.MOTION_MUSCLE.getMuscleType(motions.getType()))) {
                muscle.append(AppContents.MOTION_MUSCLE.getMuscleType(motions.getType())).append(" ");
            }
        }
        // Without a title extra, titleTv keeps its layout text.
        if (!TextUtils.isEmpty(title))
            titleTv.setText(title);
        muscleTv.setText(muscle.toString());
        setpNumTv.setText(rep + "");
    }
}
