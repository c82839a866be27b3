/*
 * Covers building a custom workout. Motions are picked in CustomFitSelectActivity, sets get a
 * weight and reps, and the workout is saved to the local cache and the test backend, then seen,
 * opened and deleted from the home tab. A second test checks the login gate, the five-motion limit
 * for non-VIP users, the VIP-only tab and the required title. PlanTestKit supplies login, backend
 * calls and view helpers and is stopped after each test. setUp removes cached users and motions,
 * so no saved plans carry over.
 */
package com.talvelix.smallcoup.business.fit.custom;

import static com.talvelix.smallcoup.business.motion.PlanTestKit.follow;
import static com.talvelix.smallcoup.business.motion.PlanTestKit.row;
import static com.talvelix.smallcoup.business.motion.PlanTestKit.tab;
import static com.talvelix.smallcoup.business.motion.PlanTestKit.waitFor;
import static com.talvelix.smallcoup.business.run.HomeKit.text;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.manager.ResulJsonParse;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.DbCache;
import com.talvelix.smallcoup.business.MainActivity;
import com.talvelix.smallcoup.business.entity.ConfigEntity;
import com.talvelix.smallcoup.business.entity.STMotionEntity;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.motion.GuideWorksListDetailsActivity;
import com.talvelix.smallcoup.business.motion.PlanTestKit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 自定义运动: 选动作(登录, VIP 标签), 设组, 保存到本地与后台, 首页显示、打开、删除; 非 VIP 最多 5 个动作 */
@RunWith(RobolectricTestRunner.class)
public class CustomWorkTest {
    private PlanTestKit kit;

    @Before
    public void setUp() {
        kit = new PlanTestKit();
        DbCache.getDbCache().delAll(User.class);
        DbCache.getDbCache().delAll(STMotionEntity.class);
        // Config entry 5 (is_custom_work_first) is written before any screen opens, so every
        // screen that reads it finds it already set.
        CacheDeful.saveConfig(new ConfigEntity(5, "第一次创建运动", "is_custom_work_first"));
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so the kit is released before the next test.
        kit.stop();
    }

    /** Opens the motion picker from {@code custom}, ticks rows {@code picks[t]} on tab t, confirms; the picker closes. */
    private static CustomFitSelectActivity pick(CustomWorkActivity custom, int[]... picks) {
        // The rightBtn on the custom screen starts the picker; its intent is taken from the shadow
        // and built into a real activity.
        custom.findViewById(R.id.rightBtn).performClick();
        ActivityController<CustomFitSelectActivity> select = Robolectric.buildActivity(CustomFitSelectActivity.class,
                shadowOf(custom).getNextStartedActivity()).setup();
        RecyclerView list = select.get().findViewById(R.id.listView);
        for (int t = 0; t < picks.length; t++) {
            // picks[t] applies to tab t. The same list view serves every tab, so row indices count
            // within the current tab.
            tab(select.get().findViewById(R.id.tablayout), t);
            // Ticking a row means clicking its infoView.
            for (int r : picks[t]) row(list, r).findViewById(R.id.infoView).performClick();
        }
        // Confirming sends the picks back; the controller is then driven through pause, stop and
        // destroy so the picker closes.
        select.get().findViewById(R.id.rightBtn).performClick();
        select.pause().stop().destroy();
        // The destroyed picker is still returned, so callers can read the intents it started, such
        // as login or VIP payment.
        return select.get();
    }

    private static String started(android.app.Activity from) {
        // Consumes the next started intent and gives its short class name, which callers match
        // with endsWith.
        return shadowOf(from).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void planIsSavedShownOpenedAndDeleted() {
        User me = kit.login("13900000091");
        // The logged-in user is cached so the app's requests carry the user's token.
        CacheDeful.saveUser(me);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for the step images in the files dir, so rows can show a motion image, as asserted
        // below.
        PlanTestKit.waitForStepImages(main.get().getFilesDir());
        // The floating action label opens the custom workout screen, and follow builds it from the
        // started intent.
        main.get().findViewById(R.id.fab_label).performClick();
        CustomWorkActivity custom = follow(main.get(), CustomWorkActivity.class);

        pick(custom, new int[]{0});                              // 卷腹
        RecyclerView list = custom.findViewById(R.id.rvBaseRecycler);
        View first = row(list, 0);
        assertNotNull(((ImageView) first.findViewById(R.id.motionImage)).getDrawable());
        first.findViewById(R.id.infoView).performClick();        // set 1 from the sets dialog
        // addTv in the dialog adds one set, and the dialog is then dismissed by hand.
        ShadowDialog.getLatestDialog().findViewById(R.id.addTv).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(1, ((ViewGroup) first.findViewById(R.id.groupLayout)).getChildCount());   // the dialog's set gets its row
        first.findViewById(R.id.addGroup).performClick();        // set 2 inline, with its weight and reps
        assertEquals("2组", text(first, R.id.org));
        View set2 = ((ViewGroup) first.findViewById(R.id.groupLayout)).getChildAt(1);
        assertEquals("2", text(set2, R.id.indexTv));
        ((EditText) set2.findViewById(R.id.weightEdi)).setText("30");
        ((EditText) set2.findViewById(R.id.numEdi)).setText("8");

        pick(custom, new int[]{1}, new int[]{2});               // + 平板支撑 (腹肌), 硬拉 (背部): the list is drawn again
        assertEquals("3个练习", text(custom, R.id.sizeTv));
        ViewGroup sets = row(list, 0).findViewById(R.id.groupLayout);
        assertEquals(2, sets.getChildCount());                   // each set keeps its row
        // The weight typed for set 2 survives the redraw.
        assertEquals("30", text(sets.getChildAt(1), R.id.weightEdi));

        ((EditText) custom.findViewById(R.id.titleEdi)).setText("核心日");
        // Saving goes to the backend, so the test then waits until the screen finishes rather than
        // checking at once.
        PlanTestKit.click(custom.findViewById(R.id.save));
        waitFor(custom::isFinishing);
        // Reads the plan back from the backend with the user's id and token; the first plan
        // returned is this one because the user saved no other.
        STMotionEntity onServer = ResulJsonParse.getObjs(kit.call("work/getWorkInfo?uid=" + me.id, me.getToken()), STMotionEntity.class).get(0);
        assertEquals("核心日", onServer.getName());
        // The motion JSON must hold set 2's weight and reps as the numbers 30 and 8, as typed into
        // the fields.
        assertTrue(onServer.getMotionJson(), onServer.getMotionJson().contains("{\"kg\":30,\"rep\":8"));

        main.pause().resume();                                    // back on the home tab
        RecyclerView grid = main.get().findViewById(R.id.my_plan_list);
        // The saved title appears on the first card of the home grid.
        assertEquals("核心日", text(row(grid, 0), R.id.runListNameTv));
        row(grid, 0).performClick();
        GuideWorksListDetailsActivity day = follow(main.get(), GuideWorksListDetailsActivity.class);
        // The opened plan lists the three motions picked earlier.
        assertEquals("3", text(day, R.id.worksNumTv));
        assertEquals("2", text(day, R.id.setpNumTv));

        row(grid, 0).performLongClick();                          // delete mode
        row(grid, 0).findViewById(R.id.delImg).performClick();
        // Confirming the dialog removes the plan from the grid and from the local cache alike.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals(0, CacheDeful.getMySTMotionEntity().size());
    }

    @Test
    public void nonVipGetsFiveMotionsAndANameIsNeeded() {
        // No user is cached, so the picker must refuse.
        ActivityController<CustomWorkActivity> loggedOut = Robolectric.buildActivity(CustomWorkActivity.class).setup();
        CustomFitSelectActivity select = pick(loggedOut.get(), new int[]{0});   // logged out: picking asks for login
        assertTrue(started(select).endsWith("LoginActivity"));
        // Nothing is added when login is needed.
        assertEquals("0个练习", text(loggedOut.get(), R.id.sizeTv));
        loggedOut.pause().stop().destroy();

        CacheDeful.saveUser(kit.login("13900000092"));                        // non-VIP
        CustomWorkActivity custom = Robolectric.buildActivity(CustomWorkActivity.class).setup().get();
        pick(custom, new int[]{0, 1, 2}, new int[]{0, 1, 2});                   // six in one go
        assertEquals("非Vip，最多只能加5个动作", ShadowToast.getTextOfLatestToast());
        // Three from tab 0 and two from tab 1 make five; tabs 2 and 3 get empty arrays only to
        // step past them to tab 4.
        select = pick(custom, new int[]{0, 1, 2}, new int[]{0, 1}, new int[]{}, new int[]{}, new int[]{0});
        assertTrue(started(select).endsWith("VipPayActivity"));                // 胸部 is a VIP tab: not picked
        assertEquals("5个练习", text(custom, R.id.sizeTv));
        pick(custom, new int[]{}, new int[]{}, new int[]{0});                    // the sixth
        assertEquals("非Vip，最多只能加5个动作", ShadowToast.getTextOfLatestToast());
        assertEquals("5个练习", text(custom, R.id.sizeTv));

        // Saving without a title is refused: the screen stays open and no plan is cached.
        PlanTestKit.click(custom.findViewById(R.id.save));
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!custom.isFinishing() && CacheDeful.getMySTMotionEntity().isEmpty());
    }
}
