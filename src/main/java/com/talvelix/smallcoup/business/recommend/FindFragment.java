/*
 * Shows the discover screen as four two-column grids: workout categories, body-focus areas,
 * workout types and difficulty levels. Each grid is backed by a fixed list of CategoryEntity built
 * in initData. initView creates one ClassifyListAdapter per grid, and initData fills the lists and
 * hands them to those adapters. initEvent then maps a tapped position back to that grid's list to
 * open the matching detail screen. Both header buttons open the full workout list. The cached user
 * is reloaded in initData and on every resume for isLogin, which sends the user to login or VIP
 * payment when access is not allowed.
 */
package com.talvelix.smallcoup.business.recommend;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.fragment.BaseFragment;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.fit.AllWorkActivity;
import com.talvelix.smallcoup.business.fit.CategoryDetailsListActivity;
import com.talvelix.smallcoup.business.fit.CategoryFocusBodyActivity;
import com.talvelix.smallcoup.business.fit.DiscoverLevelDetailActivity;
import com.talvelix.smallcoup.business.login.LoginActivity;
import com.talvelix.smallcoup.business.recommend.adapter.ClassifyListAdapter;
import com.talvelix.smallcoup.business.recommend.entity.CategoryEntity;
import com.talvelix.smallcoup.business.user.VipPayActivity;
import com.talvelix.smallcoup.business.utils.WorkDate;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment {
    /**
     * The four grids are set by FindFragment$$ViewBinder and nulled on unbind, so they can be used
     * only while the view is bound.
     */
    @BindView(R.id.classifyList)
    RecyclerView classifyList;
    @BindView(R.id.concentrationList)
    RecyclerView concentrationList;
    @BindView(R.id.typeList)
    RecyclerView typeList;
    @BindView(R.id.gradeList)
    RecyclerView gradeList;
    /**
     * One adapter per grid, all created in initView; initData and initEvent use them, so initView
     * must run first.
     */
    private ClassifyListAdapter classifyListAdapter;
    private ClassifyListAdapter concenAdapter;
    private ClassifyListAdapter typeAdapter;
    private ClassifyListAdapter gradeAdapter;
    /**
     * Backing lists for the grids; the click handlers index them by the tapped position, so each
     * item's index here must match its position on screen.
     */
    List<CategoryEntity> classifyEntities = new ArrayList<>();
    List<CategoryEntity> discoverList = new ArrayList<>();
    List<CategoryEntity> typeListEntity = new ArrayList<>();
    List<CategoryEntity> gradeListEntity = new ArrayList<>();

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them;
     * getInstance simply calls it.
     */
    public FindFragment() {

    }

    public static FindFragment getInstance() {
        return new FindFragment();
    }

    @Override
    public void initView() {
        classifyListAdapter = new ClassifyListAdapter(context);
        // Two columns per grid: the eight categories take four rows, the four focus areas two
        // rows, and the three types and three levels two rows each, with one cell in the second
        // row.
        classifyList.setLayoutManager(new GridLayoutManager(context, 2));
        classifyList.setAdapter(classifyListAdapter);
        concenAdapter = new ClassifyListAdapter(context);
        concentrationList.setLayoutManager(new GridLayoutManager(context, 2));
        concentrationList.setAdapter(concenAdapter);
        typeAdapter = new ClassifyListAdapter(context);
        typeList.setLayoutManager(new GridLayoutManager(context, 2));
        typeList.setAdapter(typeAdapter);
        gradeAdapter = new ClassifyListAdapter(context);
        gradeList.setLayoutManager(new GridLayoutManager(context, 2));
        gradeList.setAdapter(gradeAdapter);
    }

    /**
     * Cached signed-in user, where null means nobody is logged in; it is refreshed on resume, so a
     * login or VIP purchase made on another screen is seen on return.
     */
    private User user;

    @Override
    public void onResume() {
        super.onResume();
        user = CacheDeful.getUser();
    }

    @Override
    public void initData() {
        user = CacheDeful.getUser();
        // Entries are appended without clearing the lists first, so every extra call to initData
        // adds all of them again.
        classifyEntities.add(new CategoryEntity(WorkDate.WORKOUT_CATEGORY_GET_STARTED, "开始", R.mipmap.discover_category_getstarted, "开始你的健身之旅",R.drawable.discover_category_getstarted_detail, R.string.workout_category_get_started_description));
        classifyEntities.add(new CategoryEntity(WorkDate.WORKOUT_CATEGORY_LOSE_WEIGHT, "瘦身锻炼", R.mipmap.discover_category_loseweight, "燃烧你的卡路里",R.drawable.discover_category_loseweight_detail, R.string.workout_category_lose_weight_description));
        classifyEntities.add(new CategoryEntity(WorkDate.WORKOUT_CATEGORY_BEACH_READY, "塑形减肥锻炼", R.mipmap.discover_category_beachready, "运动减肥健身塑形",R.drawable.discover_category_beachready, R.string.workout_category_beach_ready_description));
        classifyEntities.add(new CategoryEntity(WorkDate.WORKOUT_CATEGORY_GET_FIT, "健身", R.mipmap.discover_category_getfit, "提高你的健身水平",R.drawable.discover_category_getfit_detail, R.string.workout_category_get_fit_description));
        classifyEntities.add(new CategoryEntity(WorkDate.WORKOUT_CATEGORY_FOCUS, "专注", R.mipmap.discover_category_focus, "专注锻炼身体的每个部位",R.drawable.discover_category_focus_detail, R.string.workout_category_focus_description));
        classifyEntities.add(new CategoryEntity(WorkDate.WORKOUT_CATEGORY_MOBILITY, "活动性", R.mipmap.discover_category_mobility, "获得健康身体灵活的肌肉",R.drawable.discover_category_mobility_detail, R.string.workout_category_mobility_description));
        classifyEntities.add(new CategoryEntity(WorkDate.WORKOUT_CATEGORY_SPECIAL, "万能锻炼", R.mipmap.discover_category_special, "适合各种场所的锻炼",R.drawable.discover_category_special_detail, R.string.workout_category_special_description));
        classifyEntities.add(new CategoryEntity(WorkDate.WORKOUT_CATEGORY_BE_CHALLENGED, "挑战自我", R.mipmap.discover_category_bechallenged, "挑战我们的极限",R.drawable.discover_category_bechallenged_detail, R.string.workout_category_be_challenged_description));
        // Each adapter is refreshed with the same list object that initEvent later indexes by
        // click position.
        classifyListAdapter.refresh(classifyEntities);
        discoverList.add(new CategoryEntity(WorkDate.DISCOVER_FOCUS_FULLBODY, "全身", R.drawable.discover_focus_fullbody, "锻炼你全身的每个部位",R.drawable.discover_focus_fullbody_detail, R.string.full_body_description));
        discoverList.add(new CategoryEntity(WorkDate.DISCOVER_FOCUS_UPPERBODY, "上半身", R.drawable.discover_focus_upperbody, "专注锻炼上半身的部位",R.drawable.discover_focus_upperbody_detail, R.string.upper_body_description));
        discoverList.add(new CategoryEntity(WorkDate.DISCOVER_FOCUS_CORE, "中部位置", R.drawable.discover_focus_core, "专注锻炼身体中部位置",R.drawable.discover_focus_core_detail, R.string.core_description));
        discoverList.add(new CategoryEntity(WorkDate.DISCOVER_FOCUS_LOWERBODY, "下半身", R.drawable.discover_focus_lowerbody, "专注锻炼下半身的部位",R.drawable.discover_focus_lowerbody_detail, R.string.lower_body_description));
        concenAdapter.refresh(discoverList);
        typeListEntity.add(new CategoryEntity(WorkDate.DISCOVER_TYPE_CARDIO, "有氧运动", R.mipmap.discover_type_cardio_detail, "提升脉搏及检验耐力",R.drawable.discover_type_cardio_detail, R.string.cardio_description));
        typeListEntity.add(new CategoryEntity(WorkDate.DISCOVER_TYPE_STRENGTH, "力量练习", R.mipmap.discover_type_strength_detail, "增强功能力量及健身",R.drawable.discover_type_strength_detail, R.string.strength_description));
        typeListEntity.add(new CategoryEntity(WorkDate.DISCOVER_TYPE_MOBILITY, "活动性", R.mipmap.discover_type_mobility_detail, "提高灵活性，有助于肌肉生长",R.drawable.discover_type_mobility_detail, R.string.mobility_description));
        typeAdapter.refresh(typeListEntity);
        // Levels use the mipmap image for both image arguments, unlike the other groups.
        gradeListEntity.add(new CategoryEntity(WorkDate.DISCOVER_LEVEL_BEGINNER_DETAIL, "新手", R.mipmap.discover_level_beginner_detail, "新手从这里开始你的健身",R.mipmap.discover_level_beginner_detail, R.string.beginner_description));
        gradeListEntity.add(new CategoryEntity(WorkDate.DISCOVER_LEVEL_INTERMEDIATE_DETAIL, "中等", R.mipmap.discover_level_intermediate_detail, "有过健身经验的中等水平",R.mipmap.discover_level_intermediate_detail, R.string.intermediate_description));
        gradeListEntity.add(new CategoryEntity(WorkDate.DISCOVER_LEVEL_ADVANCED_DETAIL, "高级", R.mipmap.discover_level_advanced_detail, "这里动作有点难度，需要一定的力量",R.mipmap.discover_level_advanced_detail, R.string.advanced_description));
        gradeAdapter.refresh(gradeListEntity);

    }

    @OnClick(R.id.getAllWork)
    public void getAllWork() {
        AllWorkActivity.start(context);
    }

    /**
     * The search button opens the same AllWorkActivity as getAllWork.
     */
    @OnClick(R.id.searchBtn)
    public void searchBtn() {
        AllWorkActivity.start(context);
    }

    /**
     * Returns true only for a cached user whose getVip() is above zero. Otherwise it opens
     * LoginActivity when no user is cached, or VipPayActivity when vip is zero or negative, and
     * returns false.
     */
    public boolean isLogin() {
        if (user == null) {
            LoginActivity.start(context);
            return false;
        } else if (user != null && user.getVip() <= 0) {
            VipPayActivity.start(context);
            return false;
        }
        return true;
    }

    @Override
    public void initEvent() {
        // Each handler reads the tapped position from the list that was passed to that adapter's
        // refresh.
        classifyListAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CategoryDetailsListActivity.start(context, classifyEntities.get(position));
            }
        });
        // Focus areas and workout types both open CategoryFocusBodyActivity with the tapped
        // entity.
        concenAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CategoryFocusBodyActivity.start(context, discoverList.get(position));
            }
        });
        typeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CategoryFocusBodyActivity.start(context, typeListEntity.get(position));
            }
        });
        gradeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Levels take the item from the adapter itself rather than indexing
                // gradeListEntity directly.
                DiscoverLevelDetailActivity.start(context, gradeAdapter.getItem(position));
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.find_fragment;
    }
}
