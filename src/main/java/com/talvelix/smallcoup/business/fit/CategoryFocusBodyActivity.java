/*
 * Shows one workout category as a header image, name and description above three graded workout
 * lists, and opens a workout's detail screen on tap, but only for a cached user whose VIP value is
 * positive. initView creates and attaches the three adapters, initData reads the category from the
 * launching intent and fills the adapters from WorkDate by category id, and initEvent installs the
 * tap handlers. Both of the later steps use the adapters, so initView must run first. The cached
 * user is read again on every resume, so isLogin sees a login or payment made on another screen.
 */
package com.talvelix.smallcoup.business.fit;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.glide.GlideImageView;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.fit.adapter.AllWorkAdapter;
import com.talvelix.smallcoup.business.login.LoginActivity;
import com.talvelix.smallcoup.business.recommend.entity.CategoryEntity;
import com.talvelix.smallcoup.business.user.VipPayActivity;
import com.talvelix.smallcoup.business.utils.WorkDate;

public class CategoryFocusBodyActivity extends BaseActivity {

    @BindView(R.id.workListView1)
    RecyclerView workListView1;
    @BindView(R.id.workListView2)
    RecyclerView workListView2;
    @BindView(R.id.workListView3)
    RecyclerView workListView3;
    @BindView(R.id.categoryHeadImage)
    GlideImageView categoryHeadImage;
    @BindView(R.id.categoryName)
    TextView categoryName;
    @BindView(R.id.categoryDesc)
    TextView categoryDesc;
    @BindView(R.id.workGrade1)
    TextView workGrade1;
    @BindView(R.id.workGrade2)
    TextView workGrade2;
    @BindView(R.id.workGrade3)
    TextView workGrade3;
    /**
     * There is one adapter per graded list: adapter n feeds workListViewn, and its tap handler
     * looks items up in that same adapter.
     */
    private AllWorkAdapter allWorkAdapter1;
    private AllWorkAdapter allWorkAdapter2;
    private AllWorkAdapter allWorkAdapter3;
    /**
     * Set from the launching intent; if the intent had no such extra it is null, and the header
     * and lists stay unfilled.
     */
    private CategoryEntity categoryType;
    private User user;

    /**
     * The extra key must match the one initData reads with getSerializableExtra, so the entity
     * travels as a Serializable.
     */
    public static void start(Context context, CategoryEntity data) {
        Intent intent = new Intent(context, CategoryFocusBodyActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.category_focus_body_activity;
    }

    @Override
    public void initView() {
        allWorkAdapter1 = new AllWorkAdapter(context);
        allWorkAdapter2 = new AllWorkAdapter(context);
        allWorkAdapter3 = new AllWorkAdapter(context);
        workListView1.setAdapter(allWorkAdapter1);
        workListView2.setAdapter(allWorkAdapter2);
        workListView3.setAdapter(allWorkAdapter3);
        workListView1.setLayoutManager(new LinearLayoutManager(context));
        workListView2.setLayoutManager(new LinearLayoutManager(context));
        workListView3.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the user again means that coming back from the login or VIP payment screen
        // unlocks taps without recreating the activity.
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
            // Each id test is a separate if rather than else-if, so with distinct ids at most one
            // branch runs. An id that matches none leaves all three lists empty under their grade
            // labels.
            if (WorkDate.DISCOVER_FOCUS_FULLBODY == categoryType.getId()) {
                allWorkAdapter1.refresh(WorkDate.getFullBodyGread1());
                allWorkAdapter2.refresh(WorkDate.getFullBodyGread2());
                allWorkAdapter3.refresh(WorkDate.getFullBodyGread3());
            }
            if (WorkDate.DISCOVER_FOCUS_UPPERBODY == categoryType.getId()) {
                allWorkAdapter1.refresh(WorkDate.getUpperbodyGread1());
                allWorkAdapter2.refresh(WorkDate.getUpperbodyGread2());
                allWorkAdapter3.refresh(WorkDate.getUpperbodyGread3());
            }
            if (WorkDate.DISCOVER_FOCUS_CORE == categoryType.getId()) {
                allWorkAdapter1.refresh(WorkDate.getCorebodyGread1());
                allWorkAdapter2.refresh(WorkDate.getCorebodyGread2());
                allWorkAdapter3.refresh(WorkDate.getCorebodyGread3());
            }
            if (WorkDate.DISCOVER_FOCUS_LOWERBODY == categoryType.getId()) {
                allWorkAdapter1.refresh(WorkDate.getLowerbodyGread1());
                allWorkAdapter2.refresh(WorkDate.getLowerbodyGread2());
                allWorkAdapter3.refresh(WorkDate.getLowerbodyGread3());
            }
            if (WorkDate.DISCOVER_TYPE_CARDIO == categoryType.getId()) {
                allWorkAdapter1.refresh(WorkDate.getDiscoverTypeCardio1());
                allWorkAdapter2.refresh(WorkDate.getDiscoverTypeCardio2());
                allWorkAdapter3.refresh(WorkDate.getDiscoverTypeCardio3());
            }

            // The strength category has no first grade, so its label and list are hidden and
            // adapter 1 stays empty.
            if (WorkDate.DISCOVER_TYPE_STRENGTH == categoryType.getId()) {
                workGrade1.setVisibility(View.GONE);
                workListView1.setVisibility(View.GONE);
                allWorkAdapter2.refresh(WorkDate.getDiscoverTypeStrength2());
                allWorkAdapter3.refresh(WorkDate.getDiscoverTypeStrength3());
            }
            // Mobility is the mirror case: grades one and two are filled, and the third label and
            // list are hidden.
            if (WorkDate.DISCOVER_TYPE_MOBILITY == categoryType.getId()) {
                allWorkAdapter1.refresh(WorkDate.getDiscoverTypeMobility1());
                allWorkAdapter2.refresh(WorkDate.getDiscoverTypeMobility2());
                workGrade3.setVisibility(View.GONE);
                workListView3.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initEvent() {
        allWorkAdapter1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // isLogin both checks and redirects, so a refused tap opens the login or payment
                // screen instead of the details.
                if (isLogin()) {
                    WorkDetailsGroupActivity.start(context, allWorkAdapter1.getItem(position));
                }
            }
        });
        allWorkAdapter2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isLogin()) {
                    WorkDetailsGroupActivity.start(context, allWorkAdapter2.getItem(position));
                }
            }
        });
        allWorkAdapter3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isLogin()) {
                    WorkDetailsGroupActivity.start(context, allWorkAdapter3.getItem(position));
                }
            }
        });
    }


    /**
     * Returns true only when a user is cached and getVip is above zero. A null user opens login,
     * and a zero or negative VIP value opens the payment screen; both of those cases return false.
     */
    public boolean isLogin() {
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

    /**
     * The view binder calls this on a back-view click; finishing closes this screen.
     */
    public void back() {
        finish();
    }
}
