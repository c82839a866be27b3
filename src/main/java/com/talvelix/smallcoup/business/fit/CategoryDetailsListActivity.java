/*
 * Shows the workouts of one category. start puts a CategoryEntity into the Intent under "data",
 * and initData reads it back. initData then fetches that category's workouts from
 * WorkDate.getCategoryHash() by id, fills the RecyclerView through AllWorkAdapter, and fills the
 * header image, name, description and count. Tapping a workout opens WorkDetailsGroupActivity only
 * when isLogin passes. Otherwise it sends the user to login or to VIP purchase. The view fields
 * are assigned by CategoryDetailsListActivity$$ViewBinder and set back to null by its unbind.
 */
package com.talvelix.smallcoup.business.fit;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.glide.GlideImageView;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.entity.STWorkout;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.fit.adapter.AllWorkAdapter;
import com.talvelix.smallcoup.business.login.LoginActivity;
import com.talvelix.smallcoup.business.recommend.entity.CategoryEntity;
import com.talvelix.smallcoup.business.user.VipPayActivity;
import com.talvelix.smallcoup.business.utils.WorkDate;

import java.util.List;

public class CategoryDetailsListActivity extends BaseActivity {
    /**
     * Package-private so the ViewBinder in the same package can assign these fields directly.
     */
    RecyclerView workListView;
    GlideImageView categoryHeadImage;
    TextView categoryName;
    TextView categoryDesc;
    TextView workSize;
    private AllWorkAdapter allWorkAdapter;
    private List<STWorkout> list;
    private CategoryEntity categoryType;
    private User user;

    /**
     * The entity is read back with getSerializableExtra under the same "data" key and cast to
     * CategoryEntity.
     */
    public static void start(Context context, CategoryEntity entity){
        Intent intent=new Intent(context,CategoryDetailsListActivity.class);
        intent.putExtra("data", entity);
        context.startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the cached user each time the screen returns to the front. A login or VIP
        // purchase made in the screens that isLogin opens is then seen on the next tap.
        user = CacheDeful.getUser();
    }

    @Override
    public void initData() {
        user = CacheDeful.getUser();
        categoryType = (CategoryEntity) getIntent().getSerializableExtra("data");
        // Without the extra nothing is set up, so the list stays without an adapter and the header
        // stays empty.
        if (categoryType != null){
            // The category id is the map key. list is whatever the map holds for that id.
            list = WorkDate.getCategoryHash().get(categoryType.getId());
            allWorkAdapter = new AllWorkAdapter(context );
            workListView.setLayoutManager(new LinearLayoutManager(context));
            allWorkAdapter.refresh(list);
            workListView.setAdapter(allWorkAdapter);
            categoryHeadImage.setBackgroundResource(categoryType.getCategoryImageId());
            categoryName.setText(categoryType.getClassifyName());
            categoryDesc.setText(categoryType.getDescStringId());
            // Shows the number of workouts followed by a fixed text suffix.
            workSize.setText(list.size() + "个练习");

            // The click is handled only after isLogin returns true. A failed check has already
            // opened the login or purchase screen.
            allWorkAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (isLogin()){
                        WorkDetailsGroupActivity.start(context,allWorkAdapter.getItem(position));
                    }
                }
            });
        }
    }


    @Override
    public void initEvent() {

    }

    /**
     * Checks, in order, that a user is cached and that its vip value is above 0. For example, a
     * user with vip 0 opens VipPayActivity and the method returns false. No cached user opens
     * LoginActivity and also returns false.
     */
    public boolean isLogin(){
        if (user == null){
            LoginActivity.start(context);
            return false;
        }
        if (user.getVip() <= 0){
            VipPayActivity.start(context);//购买专区
            return false;
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.category_details_list_activity;
    }

    @Override
    public void initView() {
    }

    /**
     * Connected to the back view's click by the ViewBinder.
     */
    public void back(){
        finish();
    }
}
