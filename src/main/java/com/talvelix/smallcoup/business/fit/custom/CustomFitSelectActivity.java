/*
 * Lets the user pick exercises from per-category lists and hands the picks back over EventBus. A
 * vertical strip of ten category tabs chooses which MotionDataUtil list the MotionAdapter shows.
 * The selected tab index is kept in positon to gate access: tabs 0 to 3 are open to any logged-in
 * user, and later tabs need a user whose vip is above zero. Checked items are copied into
 * motionEntities, and the title bar's right button posts that list as a BusEntity with code 1 and
 * closes. onDestroy clears the check flags in the shared singleton data, and user is reloaded from
 * cache on every onResume.
 */
package com.talvelix.smallcoup.business.fit.custom;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.base.utils.DensityUtil;
import com.talvelix.smallcoup.base.view.TitleBar;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.entity.BusEntity;
import com.talvelix.smallcoup.business.entity.MotionEntity;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.login.LoginActivity;
import com.talvelix.smallcoup.business.motion.MenuBean;
import com.talvelix.smallcoup.business.motion.MotionAdapter;
import com.talvelix.smallcoup.business.motion.MotionDetailsActivity;
import com.talvelix.smallcoup.business.user.VipPayActivity;
import com.talvelix.smallcoup.business.utils.MotionDataUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;
import q.rorbin.verticaltablayout.widget.TabView;

public class CustomFitSelectActivity extends BaseActivity {

    VerticalTabLayout tabLayout;
    RecyclerView listView;
    TitleBar titleBar;
    private MotionAdapter motionAdapter;
    /**
     * Index of the selected tab; it starts at 0, which matches the first category list loaded in
     * initData.
     */
    private int positon;
    /**
     * Reloaded from CacheDeful in onResume; null means no logged-in user.
     */
    private User user;
    /**
     * Holds copies of the checked entities, not the adapter's own objects, so later changes to
     * check flags don't reach them.
     */
    List<MotionEntity> motionEntities = new ArrayList<>();

    public static void start(Context context) {
      context.  startActivity(new Intent(context, CustomFitSelectActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.custom_fit_select_activity;
    }

    @Override
    public void initView() {
        // MotionAdapter calls this with an entity whose check flag is read here. With no user,
        // isLogin opens login and the tick is undone. With a user on tab 4 or later and no vip,
        // the pay screen opens and the tick is undone. Otherwise a checked entity is added and an
        // unchecked one is removed.
        motionAdapter = new MotionAdapter(context,new MotionAdapter.CheckFitLisenten() {
            @Override
            public void CheckFit(MotionEntity entity) {
                if(isLogin()){
                    // Example: positon 2 passes for any logged-in user, while positon 5 passes
                    // only when getVip() returns more than 0.
                    if(positon<=3||user.getVip()>0){
                        if (entity.check) {
                            // The Gson round trip copies the entity, so the list keeps its own
                            // object.
                            motionEntities.add(new Gson().fromJson(new Gson().toJson(entity), MotionEntity.class));
                        }else {
                            // Removal matches by id because the list holds copies, so reference
                            // equality would never match.
                            for (int i = 0; i < motionEntities.size(); i++) {
                                if(entity.getId()==motionEntities.get(i).getId()){
                                    motionEntities.remove(i);
                                }
                            }
                        }

                    }else {
                        VipPayActivity.start(getActivity());
                        // Resetting check and redrawing undoes the tick the user just made.
                        entity.check=false;
                        motionAdapter.notifyDataSetChanged();
                    }
                }else {
                    entity.check=false;
                    motionAdapter.notifyDataSetChanged();
                }
            }
        });

        tabLayout.setTabAdapter(new MyTabAdapter());
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // The adapter is refreshed only when the map has a list for this index; otherwise
                // the previous category stays shown, but positon still updates.
                if (MotionDataUtil.getSingleton().getMotionsByType().get(position) != null) {
                    motionAdapter.refresh(MotionDataUtil.getSingleton().getMotionsByType().get(position));
                }
                positon = position;
            }

            @Override
            public void onTabReselected(TabView tab, int position) {
            }
        });

        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(motionAdapter);
        motionAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Vip users can open details from any tab, and anyone can open them from tabs 0 to
                // 3, logged in or not. Past tab 3, a missing user goes to login and a non-vip user
                // goes to the pay screen.
                if(user!=null&&user.getVip()>0){
                    MotionDetailsActivity.start(context, ((MotionEntity) motionAdapter.getItem(position)));
                }else if(positon<=3){
                    MotionDetailsActivity.start(context, (MotionEntity) motionAdapter.getItem(position));
                }else if( user==null){
                    LoginActivity.start(getActivity());

                }else {
                    VipPayActivity.start(getActivity());
                }

           }
        });
        titleBar.setRightText("确定").setRightBtnOnClickListen(new TitleBar.RightBtnOnClickListener() {
            @Override
            public void rightBtnOnClick() {
                // Code 1 is the code CustomWorkActivity.callExercise checks before adding these
                // picks to its list.
                EventBus.getDefault().post(new BusEntity<List<MotionEntity>>(1,motionEntities));
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Shows the first category at start, in line with positon's initial value of 0.
        motionAdapter.refresh(MotionDataUtil.getSingleton().getMotionsByType().get(0));
    }

    @Override
    public void initEvent() {

    }



    /**
     * Supplies a fixed set of ten tabs. Each MenuBean pairs a selected icon and a normal icon with
     * a title, and a tab's index here is the position onTabSelected uses to look up
     * getMotionsByType.
     */
    private class MyTabAdapter implements TabAdapter {

        List<MenuBean> menus;

        public MyTabAdapter() {
            menus = new ArrayList<>();
            Collections.addAll(menus,
                    new MenuBean(R.mipmap.cat0m, R.mipmap.cat0n, " 腹肌"),
                    new MenuBean(R.mipmap.cat1m, R.mipmap.cat1n, " 背部"),
                    new MenuBean(R.mipmap.cat2m, R.mipmap.cat2n, " 二头"),
                    new MenuBean(R.mipmap.cat3m, R.mipmap.cat3n, " 小腿"),
                    new MenuBean(R.mipmap.cat4m, R.mipmap.cat4n, " 胸部"),
                    new MenuBean(R.mipmap.cat5m, R.mipmap.cat5n, " 前臂"),
                    new MenuBean(R.mipmap.cat6m, R.mipmap.cat6n, " 腿部"),
                    new MenuBean(R.mipmap.cat7m, R.mipmap.cat7n, " 肩部"),
                    new MenuBean(R.mipmap.cat8m, R.mipmap.cat8n, " 三头"),
                    new MenuBean(R.mipmap.cat9m, R.mipmap.cat9n, " 其他")
            );
        }

        @Override
        public int getCount() {
            return menus.size();
        }

        @Override
        public ITabView.TabBadge getBadge(int position) {
            // Every tab gets the same badge, with number 0.
            return new ITabView.TabBadge.Builder()
                    .setBadgeNumber(0)
                    .setBackgroundColor(0xFF2FAAE5)
                    .build();
        }

        @Override
        public ITabView.TabIcon getIcon(int position) {
            MenuBean menuBean = menus.get(position);
            return new ITabView.TabIcon.Builder()
                    .setIcon(menuBean.mSelectIcon, menuBean.mNormalIcon)
                    .setIconGravity(Gravity.START)
                    .setIconMargin(DensityUtil.dip2px(5))
                    .setIconSize(DensityUtil.dip2px(18),
                            DensityUtil.dip2px(18)).build();
        }

        @Override
        public ITabView.TabTitle getTitle(int position) {
            MenuBean menuBean = menus.get(position);
            return new ITabView.TabTitle.Builder()
                    .setContent(menuBean.mTitle)
                    .setTextSize(16)
                    .setTextColor(0xFFffffff, 0xFF909090)
                    .build();
        }

        @Override
        public int getBackground(int position) {
            return -1;
        }


    }

    @Override
    protected void onDestroy() {
        // Check flags live on the shared MotionDataUtil entities, so they are reset here; without
        // this, items ticked in this visit would show as ticked on the next one.
        motionEntities.clear();
        for (List<MotionEntity> tab : MotionDataUtil.getSingleton().getMotionsByType().values()) {
            for (MotionEntity item: tab) {
                item.check=false;
            }
        }
       
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        user=CacheDeful.getUser();
    }


 /**
  * Returns whether a cached user is present, and as a side effect opens the login screen when
  * there isn't one, so callers only need to undo their own state.
  */
 public boolean   isLogin(){
        if(user==null){
            LoginActivity.start(context);
            return false;
        }else {
            return true;
        }
 }
}
