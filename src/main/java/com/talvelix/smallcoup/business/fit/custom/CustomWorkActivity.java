/*
 * Edits or creates a custom workout: a named STMotionEntity holding an ordered list of
 * MotionEntity items. An STMotionEntity passed as the "data" extra prefills the title, description
 * and list in initData. The title bar's add button opens CustomFitSelectActivity, whose confirmed
 * picks arrive in callExercise and are appended. The list supports swipe-to-delete and long-press
 * drag reordering, and both edit the adapter's list in place. save checks the input, fills the
 * entity, syncs it to the server when a user is cached, stores it through CacheDeful, and closes.
 */
package com.talvelix.smallcoup.business.fit.custom;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.google.gson.Gson;
import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.animation.UseEvenBus;
import com.talvelix.smallcoup.base.listener.OnHttpResponseListener;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.base.utils.toast.CommonUtil;
import com.talvelix.smallcoup.base.view.TitleBar;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.entity.BusEntity;
import com.talvelix.smallcoup.business.entity.ConfigEntity;
import com.talvelix.smallcoup.business.entity.MotionEntity;
import com.talvelix.smallcoup.business.entity.STMotionEntity;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.fit.adapter.CustomWorkAdpter;
import com.talvelix.smallcoup.business.http.FitHttpRequest;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@UseEvenBus
public class CustomWorkActivity extends BaseActivity {
    /**
     * Cap on the total number of exercises for a logged-in user whose vip is 0 or less.
     */
    private static int ADD_INDEX = 5;
    /**
     * Built by save; it is the same object as oldstMotionEntity when an existing workout is being
     * edited.
     */
    STMotionEntity newStMotions;
    EditText titleEdi;
    EditText decsEdi;
    TextView sizeTv;

    SwipeRecyclerView listView;
    TitleBar titleBar;

    /**
     * Non-null only when the activity was started through the two-argument start.
     */
    STMotionEntity oldstMotionEntity;
    private CustomWorkAdpter fitDetailsAdapter;
    /**
     * Set in initData and refreshed in onResume; null skips both the vip cap and the server sync.
     */
    User user;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CustomWorkActivity.class));
    }

    /**
     * The entity travels as a Serializable extra under "data" and is read back in initData.
     */
    public static void start(Context context, STMotionEntity stMotionEntity) {
        Intent intent = new Intent(context, CustomWorkActivity.class);
        intent.putExtra("data", stMotionEntity);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.custom_work_activity;
    }

    @Override
    public void initView() {
        // Picks come back through EventBus to callExercise, not as an activity result.
        titleBar.setRightText("+添加").setRightBtnOnClickListen(() -> {
            CustomFitSelectActivity.start(context);
        });
        // Drag moves are handled by the OnItemMoveListener registered in initData.
        listView.setLongPressDragEnabled(true);


    }

    /**
     * Shows a one-time guide over the add button. Posting it with zero delay defers it until the
     * current main-thread work has finished, so it runs after initData returns.
     */
    public void setFristView() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation enterAnimation = new AlphaAnimation(0f, 1f);
                enterAnimation.setDuration(600);
                enterAnimation.setFillAfter(true);
                Animation exitAnimation = new AlphaAnimation(1f, 0f);
                exitAnimation.setDuration(600);
                exitAnimation.setFillAfter(true);
                NewbieGuide.with(getActivity())
                        .setLabel("grid_view_guide") //设置引导层标示区分不同引导层
                        .alwaysShow(true)//总是显示
                        .setOnGuideChangedListener(new OnGuideChangedListener() {
                            @Override
                            public void onShowed(Controller controller) {

                            }

                            @Override
                            public void onRemoved(Controller controller) {
                                // Saving config 5 here is what stops initData from showing the
                                // guide again, since initData checks getConfigId(5) for null.
                                CacheDeful.saveConfig(new ConfigEntity(5, "第一次创建运动", "is_custom_work_first"));

                            }
                        })//监听引导层状态
                        .addGuidePage(GuidePage.newInstance()
                                .setLayoutRes(R.layout.view_guide_rv1, R
                                        .id.konwe)
                                .addHighLight(titleBar.getRightView(), HighLight.Shape.RECTANGLE
                                        , 20) //添加高亮的view
                                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                    @Override
                                    public void onLayoutInflated(View view, Controller
                                            controller) {
                                        TextView tv = view.findViewById(R.id.tv);
                                        tv.setText("点击 ‘添加’ 进行添加动作组");
                                        // Tapping the guide text presses the add button for the
                                        // user.
                                        tv.setOnClickListener(v -> {
                                            titleBar.getRightView().performClick();
                                        });
                                    }
                                })
                                .setEverywhereCancelable(false)
                                .setEnterAnimation(enterAnimation)
                                .setExitAnimation(exitAnimation)
                        )
                        .show();
            }
        }, 0);
    }

    /**
     * Receives BusEntity events on the main thread; code 1 carries the MotionEntity list posted by
     * CustomFitSelectActivity. For a non-vip user, the whole batch is rejected if it would take
     * the total above ADD_INDEX. Example: 3 already listed plus 3 picked is 6, which is more than
     * 5, so nothing is added. A null user skips the cap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callExercise(BusEntity msg) {

        if (msg.code == 1) {
            if (user != null && user.getVip() <= 0 && fitDetailsAdapter.getCount() + ((List) msg.data).size() > ADD_INDEX) {
                CommonUtil.showShortToast(context, "非Vip，最多只能加" + ADD_INDEX + "个动作");
                return;
            }
            fitDetailsAdapter.addAll((List<MotionEntity>) msg.data);
            sizeTv.setText(fitDetailsAdapter.getCount() + "个练习");
            fitDetailsAdapter.notifyDataSetChanged();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        user = CacheDeful.getUser();
    }


    @Override
    public void initData() {
        user = CacheDeful.getUser();
        // Null when the activity was started without the extra, which means a new workout is being
        // created.
        oldstMotionEntity = (STMotionEntity) getIntent().getSerializableExtra("data");
        // Menu width in pixels, captured by the swipe menu creator below.
        int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
        // 设置侧滑菜单。
        listView.setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, viewType) -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(context);
            deleteItem.setBackgroundColorResource(R.color.red);
            deleteItem.setText("删除");
            deleteItem.setTextColorResource(R.color.white);
            deleteItem.setWidth(width);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // 在Item右侧添加一个菜单。
            swipeRightMenu.addMenuItem(deleteItem);

        });

        listView.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            // 先关闭菜单。
            menuBridge.closeMenu();
            // The creator adds only the delete item, at menu position 0, so this removes that row;
            // the size check avoids removing from an empty list.
            if (menuBridge.getPosition() == 0 && fitDetailsAdapter.getList().size() > 0) {
                fitDetailsAdapter.getList().remove(adapterPosition);
                sizeTv.setText(fitDetailsAdapter.getCount() + "个练习");
                fitDetailsAdapter.notifyDataSetChanged();
            }
        });
        //拖拉
        listView.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // Swaps the two entries in the backing list and then notifies a move, so the
                // stored order follows what is shown; returning true accepts the move.
                final int fromPosition = srcHolder.getAdapterPosition();
                final int toPosition = targetHolder.getAdapterPosition();
                Collections.swap(fitDetailsAdapter.getList(), fromPosition, toPosition);
                fitDetailsAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

            }
        });

        // Created after the listeners are registered, whose lambdas read the field only later, and
        // before setAdapter and addAll, which need it.
        fitDetailsAdapter = new CustomWorkAdpter(context);

        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(fitDetailsAdapter);
        // Editing: prefill from the passed entity; a null description leaves the field empty.
        if (oldstMotionEntity != null) {
            titleEdi.setText(oldstMotionEntity.getName());
            if (oldstMotionEntity.getDescription() != null) {
                decsEdi.setText(oldstMotionEntity.getDescription());
            }

            fitDetailsAdapter.addAll(oldstMotionEntity.getMotions());
            sizeTv.setText(fitDetailsAdapter.getCount() + "个练习");
            fitDetailsAdapter.notifyDataSetChanged();
        }
        // The guide keeps appearing until config 5 has been saved.
        if (CacheDeful.getConfigId(5) == null) {
            setFristView();
        }
    }

    @Override
    public void initEvent() {

    }

    /**
     * Shows a toast and stops if the title or the list is empty. Otherwise it reuses the passed
     * entity or makes a new one. It keeps the existing onlyIdKey or creates a random UUID, and
     * sets id to the same key. The list is stored twice, once as JSON and once as the live list.
     */
    public void save() {
        if (TextUtils.isEmpty(titleEdi.getText().toString())) {
            CommonUtil.showShortToast(context, "标题不能为空");
            return;
        }
        if (!(fitDetailsAdapter.getCount() > 0)) {
            CommonUtil.showShortToast(context, "请添加动作");
            return;
        }

        newStMotions = oldstMotionEntity != null ? oldstMotionEntity : new STMotionEntity();

        if (titleEdi.getText().toString() != null) {
            newStMotions.setName(titleEdi.getText().toString());
        }
        if (decsEdi.getText().toString() != null) {
            newStMotions.setDescription(decsEdi.getText().toString());
        }
        newStMotions.onlyIdKey = oldstMotionEntity != null ? oldstMotionEntity.onlyIdKey : UUID.randomUUID().toString();
        newStMotions.id = newStMotions.onlyIdKey;
        newStMotions.setMotionJson(new Gson().toJson(fitDetailsAdapter.getList()));
        newStMotions.setMotions(fitDetailsAdapter.getList());
        showProgressDialog("保存中···");
        // With a cached user, the entity is tagged with the user's id and sent as a one-item list.
        // Any response, success or failure, dismisses the dialog and closes the screen. A 3-second
        // timer closes it anyway if nothing has done so yet.
        if (user != null) {
            List<STMotionEntity> list = new ArrayList<>();
            list.add(newStMotions);
            newStMotions.setUserId(user.id);
            FitHttpRequest.saveMotionInfo(user.id, list, new OnHttpResponseListener() {
                @Override
                public void onHttpResponse(int requestCode, String resultJson, Exception exception) {
                    dismissProgressDialog();
                    finish();
                }
            });
            titleBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        finish();
                    }
                }
            }, 3000);
        } else {
            // Without a user, only the local save below takes effect.
            CommonUtil.showShortToast(context, "未登录情况下，创建数据无法同步到运动！");
            dismissProgressDialog();
            finish();
        }
        // Runs in both branches, right after the request is started, so the local copy is saved
        // whatever the server result.
        CacheDeful.save(newStMotions);

    }
}
