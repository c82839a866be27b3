/*
 * Exercises the discover tab. Each category grid opens its screen with a CategoryEntity extra,
 * those screens list workouts, and opening a workout passes through login and VIP checks. The
 * @Before resets the click debounce, removes cached users and shows tab 1 of a fresh MainActivity,
 * so every test starts logged out. The static helpers tap, started and open are also used by
 * WorkDetailsTest. Each action is followed by idle, so posted work runs before assertions.
 */
package com.talvelix.smallcoup.business.fit;

import static com.talvelix.smallcoup.business.run.HomeKit.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.DbCache;
import com.talvelix.smallcoup.business.MainActivity;
import com.talvelix.smallcoup.business.entity.STWorkout;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.login.LoginActivity;
import com.talvelix.smallcoup.business.motion.PlanTestKit;
import com.talvelix.smallcoup.business.recommend.entity.CategoryEntity;
import com.talvelix.smallcoup.business.user.VipPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** 发现页: 四个分类网格 → 分类/部位/难度页面 → 锻炼列表, 以及登录/VIP 门槛 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    private MainActivity main;

    @Before
    public void discoverTab() throws Exception {
        // Click debounce state lives beyond a single test; without the reset, a debounce left
        // armed earlier could drop this test's first click.
        PlanTestKit.resetClickDebounce();
        // With no cached user, login-gated actions take the logged-out path.
        DbCache.getDbCache().delAll(User.class);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        idle();
    }

    static void tap(RecyclerView list, int position) {
        // The row must already be bound: findViewHolderForAdapterPosition returns null for a
        // position that is not laid out, and the dereference then throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    static Intent started(Activity activity) {
        // Takes the next recorded start off the activity's shadow, so each call returns a
        // different intent, or null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent openGrid(int gridId, int position) {
        // Any grid id works here because each grid is a RecyclerView; the intent the tap starts is
        // read from main.
        tap(main.findViewById(gridId), position);
        return started(main);
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Fails before building anything if the intent targets another activity; setup then runs
        // create, start and resume.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    static String name(RecyclerView list, int position) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // Reads the workName label inside the row's item view.
        return ((TextView) item.findViewById(R.id.workName)).getText().toString();
    }

    @Test
    public void gridsOpenTheirScreens() {
        // The expected ids and the image resource come from the category data behind each grid;
        // the position picks the cell, so the order of that data matters.
        assertEquals(1, ((CategoryEntity) openGrid(R.id.classifyList, 0).getSerializableExtra("data")).getId());
        assertEquals(1008, ((CategoryEntity) openGrid(R.id.concentrationList, 0).getSerializableExtra("data")).getId());
        assertEquals(1006, ((CategoryEntity) openGrid(R.id.typeList, 1).getSerializableExtra("data")).getId());
        CategoryEntity advanced = (CategoryEntity) openGrid(R.id.gradeList, 2).getSerializableExtra("data");
        assertEquals(1014, advanced.getId());
        assertEquals(R.mipmap.discover_level_advanced_detail, advanced.getCategoryImageId());
        // The getAllWork button leads to AllWorkActivity, as does the search button in
        // allWorkoutsListed.
        main.findViewById(R.id.getAllWork).performClick();
        idle();
        assertEquals(AllWorkActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void categoryListsItsWorkouts() {
        CategoryDetailsListActivity page = open(CategoryDetailsListActivity.class, openGrid(R.id.classifyList, 0));
        RecyclerView list = page.findViewById(R.id.workListView);
        assertEquals("开始", ((TextView) page.findViewById(R.id.categoryName)).getText().toString());
        // The count label and the adapter size must agree: category 1 lists three workouts.
        assertEquals("3个练习", ((TextView) page.findViewById(R.id.workSize)).getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("经典七分钟", name(list, 0));
    }

    @Test
    public void typeListsWorkoutsByGrade() {
        CategoryFocusBodyActivity page = open(CategoryFocusBodyActivity.class, openGrid(R.id.typeList, 1));
        // workListView1 is hidden for this type, so the first list with content on this screen is
        // workListView2.
        assertEquals(View.GONE, page.findViewById(R.id.workListView1).getVisibility());
        assertEquals(5, ((RecyclerView) page.findViewById(R.id.workListView2)).getAdapter().getItemCount());
        assertEquals(7, ((RecyclerView) page.findViewById(R.id.workListView3)).getAdapter().getItemCount());
        assertEquals("高强度挑战", name(page.findViewById(R.id.workListView3), 0));
    }

    @Test
    public void levelShowsItsSections() {
        DiscoverLevelDetailActivity page = open(DiscoverLevelDetailActivity.class, openGrid(R.id.gradeList, 0));
        LinearLayout content = page.findViewById(R.id.listContent);
        String[] titles = {"开始", "瘦身锻炼", "海滩预备", "健身", "专注", "挑战自我", "特别锻炼"};
        // The level page adds a title TextView and a RecyclerView for each section, alternating,
        // so child 2i is section i's title and child 2i+1 its list.
        assertEquals(titles.length * 2, content.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) content.getChildAt(2 * i)).getText().toString());
            assertEquals(1, ((RecyclerView) content.getChildAt(2 * i + 1)).getAdapter().getItemCount());
        }
        // Child 1 is the list of the first section, "开始".
        assertEquals("晨间唤醒", name((RecyclerView) content.getChildAt(1), 0));
    }

    @Test
    public void allWorkoutsListed() {
        main.findViewById(R.id.searchBtn).performClick();
        // The search button starts AllWorkActivity, and the intent is read back with
        // started(main).
        AllWorkActivity page = open(AllWorkActivity.class, started(main));
        RecyclerView list = page.findViewById(R.id.workListView);
        assertEquals(22, list.getAdapter().getItemCount());
        assertEquals("经典七分钟", name(list, 0));
    }

    @Test
    public void workoutOpensOnlyForVip() {
        Intent category = openGrid(R.id.classifyList, 0);
        // The controller is kept so the page can be paused and resumed after each change to the
        // saved user.
        ActivityController<CategoryDetailsListActivity> controller =
                Robolectric.buildActivity(CategoryDetailsListActivity.class, category).setup();
        idle();
        CategoryDetailsListActivity page = controller.get();
        RecyclerView list = page.findViewById(R.id.workListView);

        // While logged out, tapping a workout row starts login instead of the details.
        tap(list, 1);
        assertEquals(LoginActivity.class.getName(), started(page).getComponent().getClassName());

        User user = new User();
        user.id = 7;
        CacheDeful.saveUser(user);
        // The page is cycled through pause and resume so it sees the newly saved user before the
        // next tap on the same row.
        controller.pause().resume();
        tap(list, 1);
        // A user who is logged in but not VIP is sent to the payment screen.
        assertEquals(VipPayActivity.class.getName(), started(page).getComponent().getClassName());

        // With vip set to 1 the tap opens the details and carries the row's STWorkout; row 1 of
        // category 1 is workout 9.
        user.setVip(1);
        CacheDeful.saveUser(user);
        controller.pause().resume();
        tap(list, 1);
        Intent details = started(page);
        assertEquals(WorkDetailsGroupActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(9, ((STWorkout) details.getSerializableExtra("data")).getId());
    }
}
