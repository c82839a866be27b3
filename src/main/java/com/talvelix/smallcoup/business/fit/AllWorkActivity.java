/*
 * Lists every workout and opens a workout's group detail on tap, but only for a logged-in member.
 * The user is reloaded from the cache in initData and again on each onResume, so returning from
 * login or payment lets the next tap through. isLogin makes that check and also opens the screen
 * that can satisfy it.
 */
package com.talvelix.smallcoup.business.fit;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.fit.adapter.AllWorkAdapter;
import com.talvelix.smallcoup.business.login.LoginActivity;
import com.talvelix.smallcoup.business.user.VipPayActivity;

/**
 * 全部锻炼
 */
public class AllWorkActivity extends BaseActivity {
    RecyclerView workListView;
    private AllWorkAdapter allWorkAdapter;
    private User user;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AllWorkActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.all_work_activity;
    }

    @Override
    public void initView() {
        workListView = findViewById(R.id.workListView);
        allWorkAdapter = new AllWorkAdapter(context);
        workListView.setLayoutManager(new LinearLayoutManager(context));
        workListView.setAdapter(allWorkAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up a user that LoginActivity saved, or that payment changed, while
        // this screen was hidden.
        user = CacheDeful.getUser();
    }

    @Override
    public void initData() {
        user = CacheDeful.getUser();
        allWorkAdapter.refresh(STWorkoutManager.getAllWorkouts(getResources()));
    }

    @Override
    public void initEvent() {
        allWorkAdapter.setOnItemClickListener((parent, view, position, id) -> {
            if (isLogin()) {
                WorkDetailsGroupActivity.start(context, allWorkAdapter.getItem(position));
            }
        });
    }

    public boolean isLogin() {
        // A null user opens login, and a user with vip of 0 or less opens payment. Both cases
        // return false, so the tap goes no further.
        if (user == null) {
            LoginActivity.start(context);
            return false;
        } else if (user.getVip() <= 0) {
            VipPayActivity.start(context);
            return false;
        }
        return true;
    }
}
