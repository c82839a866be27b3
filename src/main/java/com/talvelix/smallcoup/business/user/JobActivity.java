/*
 * Lets the user pick a job from the fixed list in AppContents. The chosen JobType goes back to the
 * caller as the "data" extra with RESULT_OK, under request code 11.
 */
package com.talvelix.smallcoup.business.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.business.contents.AppContents;
import com.talvelix.smallcoup.business.entity.JobType;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择职业: 选中的 JobType 以 "data" 返回 (请求码 11)
 */
public class JobActivity extends BaseActivity {
    public static final int REQUEST_CODE = 11;

    ListView jobList;

    public static void start(Activity context) {
        // The caller receives the choice in onActivityResult under REQUEST_CODE. Leaving with back
        // returns no data.
        context.startActivityForResult(new Intent(context, JobActivity.class), REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_activity;
    }

    @Override
    public void initView() {
        jobList = findViewById(R.id.jobList);
    }

    @Override
    public void initData() {
        List<JobType> jobs = AppContents.ListData.getJobs();
        List<String> names = new ArrayList<>();
        for (JobType jobType : jobs) {
            names.add(jobType.getTypeName());
        }
        jobList.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        jobList.setOnItemClickListener((parent, view, position, id) -> {
            // names was built in the same order as jobs, so the tapped position picks the matching
            // JobType. For example, position 1 returns id 2.
            setResult(RESULT_OK, new Intent().putExtra("data", jobs.get(position)));
            finish();
        });
    }

    @Override
    public void initEvent() {

    }
}
