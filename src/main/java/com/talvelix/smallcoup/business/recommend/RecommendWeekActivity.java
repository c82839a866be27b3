/*
 * Shows a weekly training plan. A vertical tab strip picks two to five training days per week, and
 * the list shows one row per training day with its day label and the muscle groups it works.
 * initData reads the launch extras, sets the bar title, calls guide(type) on the shared
 * MotionDataUtil singleton and loads the first tab. Each tab selection reloads the rows through
 * getData. Tapping a row opens the plan details when a cached user exists, and the login screen
 * otherwise.
 */
package com.talvelix.smallcoup.business.recommend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.base.utils.log.L;
import com.talvelix.smallcoup.base.view.TitleBar;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.contents.AppContents;
import com.talvelix.smallcoup.business.entity.GuideWorksEntity;
import com.talvelix.smallcoup.business.entity.MotionEntity;
import com.talvelix.smallcoup.business.entity.STMotionEntity;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.login.LoginActivity;
import com.talvelix.smallcoup.business.motion.GuideWorksListDetailsActivity;
import com.talvelix.smallcoup.business.recommend.adapter.RecommendWeekDetailsAdapter;
import com.talvelix.smallcoup.business.utils.MotionDataUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;
import q.rorbin.verticaltablayout.widget.TabView;

public class RecommendWeekActivity extends BaseActivity {
    VerticalTabLayout tabLayout;
    SwipeRecyclerView recyclerView;
    TitleBar titleBar;
    private HashMap<Integer, List<GuideWorksEntity>> weekHash;
    private HashMap<Integer, ArrayList<GuideWorksEntity>> weekDeatilsHash;
    private RecommendWeekDetailsAdapter recommendWeekDetailsAdapter;
    private MyTabAdapter myTabAdapter;
    private String title;
    /**
     * Label of the selected tab, which the row click handler uses to build the details title. Its
     * start value matches the first tab label.
     */
    private String tabName = "每周两天";
    private int type;
    private User user;

    /**
     * The extras written here under "type" and "data" are read back in initData, which falls back
     * to type 1 when none was given.
     */
    public static void start(Context context, String title, int type) {
        Intent intent = new Intent(context, RecommendWeekActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", title);
        context.startActivity(intent);
    }


    /**
     * getData uses the adapter created here, so this setup has to run before initData loads the
     * first tab.
     */
    @Override
    public void initView() {
        recommendWeekDetailsAdapter = new RecommendWeekDetailsAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        myTabAdapter = new MyTabAdapter();
        tabLayout.setTabAdapter(myTabAdapter);
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // tabName is updated before the reload so that a later row click names the newly
                // chosen tab.
                tabName = myTabAdapter.menus.get(position);
                getData(position);
            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });
        recyclerView.setAdapter(recommendWeekDetailsAdapter);
        recommendWeekDetailsAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // Reads the cached user again at click time and stores it in the user field, so a
                // login that happened after initData is seen here.
                if ((user = CacheDeful.getUser()) != null) {
                    // The details title joins the bar title, the tab label and the row's day label
                    // with colons. For example, a bar title X on the first tab and first row gives
                    // "X:每周两天:周天".
                    GuideWorksListDetailsActivity.start(context, titleBar.getTitleStr() + ":" + tabName+":"+recommendWeekDetailsAdapter.getItem(position).name, recommendWeekDetailsAdapter.getItem(position).stMotionEntity);
                } else {
                    LoginActivity.start(getActivity());
                }
            }
        });

    }

    /**
     * Rows of the current tab. getData clears this same list and refills it on every call before
     * handing it to the adapter.
     */
    List<GroupGuideWorksEntity> groupGuideWorksEntityList = new ArrayList<>();

    @Override
    public void initData() {
        user = CacheDeful.getUser();
        weekHash = new HashMap<>();
        type = getIntent().getIntExtra("type", 1);
        title = getIntent().getStringExtra("data");
        titleBar.setTitle(title);
        // guide(type) runs on the shared singleton once, before the first grouping call in
        // getData.
        MotionDataUtil.getSingleton().guide(type);
        getData(0);
    }


    /**
     * Maps a tab position to a training-day count of position + 2, so tabs 0 to 3 ask for 2 to 5
     * groups. It then labels each returned group with a fixed weekday, in order. For example,
     * position 1 requests 3 groups, and a three-item result becomes rows labelled 周一, 周三 and 周五.
     * The labels follow the actual size of the returned list. Any size outside 2 to 5 adds no
     * rows.
     */
    public void getData(int position) {
        groupGuideWorksEntityList.clear();
        List<STMotionEntity> list = MotionDataUtil.getSingleton().grouping(position + 2);
        L.e("===================size:" + list.size());
        switch (list.size()) {
            case 2:
                groupGuideWorksEntityList.add(new GroupGuideWorksEntity("周天", list.get(0)));
                groupGuideWorksEntityList.add(new GroupGuideWorksEntity("周三", list.get(1)));
                break;
            case 3:
                groupGuideWorksEntityList.add(new GroupGuideWorksEntity("周一", list.get(0)));
                groupGuideWorksEntityList.add(new GroupGuideWorksEntity("周三", list.get(1)));
                groupGuideWorksEntityList.add(new GroupGuideWorksEntity("周五", list.get(2)));
                break;
            case 4:
                groupGuideWorksEntityList.add(new GroupGuideWorksEntity("周天", list.get(0)));
                groupGuideWorksEntityList.add(new GroupGuideWorksEntity("周二", list.get(1)));
                groupGuideWorksEntityList.add(new GroupGuideWorksEntity("周四", list.get(2)));
                groupGuideWorksEntityList.add(new GroupGuideWorksEntity("周六", list.get(3)));
                break;
            case 5:
                groupGuideWorksEntityList.add(new GroupGuideWorksEntity("周天", list.get(0)));
                groupGuideWorksEntityList.add(new GroupGuideWorksEntity("周二", list.get(1)));
                groupGuideWorksEntityList.add(new GroupGuideWorksEntity("周三", list.get(2)));
                groupGuideWorksEntityList.add(new GroupGuideWorksEntity("周四", list.get(3)));
                groupGuideWorksEntityList.add(new GroupGuideWorksEntity("周六", list.get(4)));

                break;
        }

        recommendWeekDetailsAdapter.refresh(groupGuideWorksEntityList);
        recommendWeekDetailsAdapter.notifyDataSetChanged();

    }

    @Override
    public void initEvent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.recommend_week_activity;
    }

    /**
     * Supplies the four tab labels. Their order must match the position + 2 mapping in getData,
     * and onTabSelected reads menus by the same position.
     */
    private class MyTabAdapter implements TabAdapter {

        List<String> menus = new ArrayList<>();

        public MyTabAdapter() {
            Collections.addAll(menus, new String[]{"每周两天", "每周三天", "每周四天", "每周五天"});
        }

        @Override
        public int getCount() {
            return menus.size();
        }

        @Override
        public ITabView.TabBadge getBadge(int position) {
            return new ITabView.TabBadge.Builder()
                    .setBadgeNumber(0)
                    .setBackgroundColor(0xFF2FAAE5)
                    .build();
        }

        @Override
        public ITabView.TabIcon getIcon(int position) {
            return null;
        }

        @Override
        public ITabView.TabTitle getTitle(int position) {
            String content = menus.get(position);

            // -1 is the ARGB int for opaque white; it is paired here with the grey 0xFF999999.
            return new ITabView.TabTitle.Builder()
                    .setContent(content)
                    .setTextSize(16)
                    .setTextColor(-1, 0xFF999999)
                    .build();
        }

        @Override
        public int getBackground(int position) {
            return Color.WHITE;
        }
    }

    /**
     * One list row: a weekday label, the grouped motions for that day, and a precomputed text of
     * the muscle groups they train. The click handler reads name and stMotionEntity directly.
     * isExpanded starts true.
     */
    public class GroupGuideWorksEntity {
        private String name;
        private STMotionEntity stMotionEntity;
        private boolean isExpanded = true;
        private String muscleType;

        public String getMuscleType() {
            return muscleType;
        }

        public GroupGuideWorksEntity(String name, STMotionEntity stMotionEntity) {
            this.name = name;
            this.stMotionEntity = stMotionEntity;
            // Collects each muscle name once, in first-seen order, with a space after each. For
            // motions whose types map to A, B, A, the result is "A B ". A name is skipped when the
            // text built so far already contains it. muscleType is set only here, so
            // setStMotionEntity does not change it.
            StringBuilder builder = new StringBuilder();
            for (MotionEntity motionEntity : stMotionEntity.getMotions()) {
                if (!builder.toString().contains(AppContents.MOTION_MUSCLE.getMuscleType(motionEntity.getType()))) {
                    builder.append(AppContents.MOTION_MUSCLE.getMuscleType(motionEntity.getType())).append(" ");
                }
            }
            muscleType = builder.toString();

        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


        public STMotionEntity getStMotionEntity() {
            return stMotionEntity;
        }

        public void setStMotionEntity(STMotionEntity stMotionEntity) {
            this.stMotionEntity = stMotionEntity;
        }

        public boolean isExpanded() {
            return isExpanded;
        }

        public void setExpanded(boolean expanded) {
            isExpanded = expanded;
        }
    }
}
