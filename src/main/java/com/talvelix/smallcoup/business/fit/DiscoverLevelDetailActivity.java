/*
 * Shows a workout level's header and builds one titled, tappable workout list for each group that
 * WorkLeveDate supplies for that level. initData reads the category from the intent and fills the
 * header. initEvent then picks the level's map by category id and, for every entry, creates a bold
 * title and a RecyclerView and appends both to listContent, so the page holds one pair of views
 * per map key, in the map's iteration order. initEvent reads categoryType, so it depends on
 * initData having run first.
 */
package com.talvelix.smallcoup.business.fit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.glide.GlideImageView;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.base.utils.DensityUtil;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.entity.STWorkout;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.fit.adapter.AllWorkAdapter;
import com.talvelix.smallcoup.business.login.LoginActivity;
import com.talvelix.smallcoup.business.recommend.entity.CategoryEntity;
import com.talvelix.smallcoup.business.user.VipPayActivity;
import com.talvelix.smallcoup.business.utils.WorkDate;
import com.talvelix.smallcoup.business.utils.WorkLeveDate;

import java.util.List;
import java.util.Map;

public class DiscoverLevelDetailActivity extends BaseActivity {
    @BindView(R.id.categoryHeadImage)
    GlideImageView categoryHeadImage;
    @BindView(R.id.categoryName)
    TextView categoryName;
    @BindView(R.id.categoryDesc)
    TextView categoryDesc;
    @BindView(R.id.listContent)
    LinearLayout listContent;
    private CategoryEntity categoryType;
    private User user;
    /**
     * The extra key "data" must match the one initData reads back as a Serializable
     * CategoryEntity.
     */
    public static void start(Context context, CategoryEntity data) {
        Intent intent = new Intent(context, DiscoverLevelDetailActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.discover_level_details_activity;
    }

    /**
     * Nothing is prepared here, since the lists are created per group in initEvent.
     */
    @Override
    public void initView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the user again here lets a login or payment made on another screen take effect
        // when the user returns.
        user = CacheDeful.getUser();
    }

    @Override
    public void initData() {
        user = CacheDeful.getUser();
        categoryType = (CategoryEntity) getIntent().getSerializableExtra("data");
        if (categoryType != null) {
            categoryHeadImage.setBackgroundResource(categoryType.getCategoryImageId());
            categoryName.setText(categoryType.getClassifyName());
            categoryDesc.setText(categoryType.getDescStringId());
        }
    }

    @Override
    public void initEvent() {
        Map<String, List<STWorkout>> workList = null;
        if (categoryType.getId() == WorkDate.DISCOVER_LEVEL_BEGINNER_DETAIL) {
            workList = WorkLeveDate.getListBeginnerLevel();
        } else if (categoryType.getId() == WorkDate.DISCOVER_LEVEL_INTERMEDIATE_DETAIL) {
            workList = WorkLeveDate.getListIntermediateLevel();
        } else if (categoryType.getId() == WorkDate.DISCOVER_LEVEL_ADVANCED_DETAIL) {
            workList = WorkLeveDate.getListAdvancedLevel();
        }
        for (Map.Entry<String, List<STWorkout>> entry : workList.entrySet()) {
            // Each group gets its own adapter, and the listener below captures this local, so a
            // tap's position is looked up only in that group's list.
            AllWorkAdapter allWorkAdapter1 = new AllWorkAdapter(context);
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The margins apply to the title alone; the RecyclerView is added with whatever
            // default parameters listContent supplies.
            layoutParams.setMargins(DensityUtil.dip2px(15), DensityUtil.dip2px(15), DensityUtil.dip2px(15), DensityUtil.dip2px(15));
            textView.setTextColor(getResources().getColor(R.color.c_333333));
            // The size is given in raw pixels, so the dip2px result is used as is and not scaled
            // again as sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(8));
            textView.setTypeface(null, Typeface.BOLD);
            textView.setLayoutParams(layoutParams);
            RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setAdapter(allWorkAdapter1);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            textView.setText(entry.getKey());
            allWorkAdapter1.refresh(entry.getValue());
            // The title is added before its list, which keeps each heading directly above the
            // workouts it names.
            listContent.addView(textView);
            listContent.addView(recyclerView);
            allWorkAdapter1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (isLogin()) {
                        WorkDetailsGroupActivity.start(context, allWorkAdapter1.getItem(position));
                    }
                }
            });
        }

    }
    /**
     * Returns true only for a cached user whose getVip is above zero; otherwise it opens login or
     * the payment screen and returns false.
     */
    public boolean isLogin(){
        if (user == null) {
            LoginActivity.start(context);
            return false;
        } else if (user.getVip() <= 0) {
            VipPayActivity.start(context);
            return false;
        } else {
            return true;
        }
    }
    public void back() {
        finish();
    }
}
