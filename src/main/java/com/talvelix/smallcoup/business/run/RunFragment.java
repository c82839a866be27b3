/*
 * Home dashboard fragment with a grid of saved plans, a list of workouts, and circular progress
 * for weight, water intake and today's workout time against a target. Each onResume reads the
 * user, config and lists from CacheDeful, fills the adapters, switches each list against its empty
 * placeholder, and then calls showWaterAndWeight, which pulls numbers from a RunUtil into the
 * progress views. The adapters created in initView are used by onResume and initEvent, so initView
 * must run before them. Weight and water changes go through RunUtil with a callback that redraws
 * on the UI thread. A scroll listener slides the floating menu out and back, and a one-time guide
 * highlights the main cards.
 */
package com.talvelix.smallcoup.business.run;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.animation.UseEvenBus;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.talvelix.smallcoup.base.glide.progress.CircleProgressView;
import com.talvelix.smallcoup.base.mvp.ui.fragment.BaseFragment;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.contents.AppContents;
import com.talvelix.smallcoup.business.contents.WorkSettingConfig;
import com.talvelix.smallcoup.business.entity.BusEntity;
import com.talvelix.smallcoup.business.entity.ConfigEntity;
import com.talvelix.smallcoup.business.entity.MotionEntity;
import com.talvelix.smallcoup.business.entity.STMotionEntity;
import com.talvelix.smallcoup.business.entity.STWorkout;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.fit.custom.CustomWorkActivity;
import com.talvelix.smallcoup.business.login.LoginActivity;
import com.talvelix.smallcoup.business.motion.GuideWorksListDetailsActivity;
import com.talvelix.smallcoup.business.run.adapter.RunAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.talvelix.smallcoup.business.user.VipPayActivity;
import com.talvelix.smallcoup.business.fit.WorkDetailsGroupActivity;
import com.talvelix.smallcoup.business.fit.adapter.AllWorkAdapter;
import com.talvelix.smallcoup.business.user.DataSyncActivity;
import com.talvelix.smallcoup.business.user.NoticeActivity;
import com.talvelix.smallcoup.business.utils.HideAnimationUtils;
import com.talvelix.smallcoup.business.view.ObservableScrollView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

/**
 * isShowing and sayingIndex are shared between the scroll listener, the menu listener and
 * initData, so they keep their values across callbacks for the life of this fragment.
 */
@UseEvenBus
public class RunFragment extends BaseFragment {

	/**
	 * Returns a new fragment on every call and passes no arguments, because all data is read from
	 * the cache when the fragment resumes.
	 */
	public static RunFragment getInstance() {
		return new RunFragment();
	}

	@BindView(R.id.run_title)
	TextView titleTv;

	@BindView(R.id.run_my_plan_list)
	RecyclerView myPlanList;

	@BindView(R.id.run_date_layout)
	LinearLayout runDataLayout;

	@BindView(R.id.scroll)
	ObservableScrollView scroll;

	@BindView(R.id.floatingActionsMenu)
	FloatingActionsMenu floatingActionsMenu;

	@BindView(R.id.my_plan_list_null_tv)
	LinearLayout planListEmpty;


	@BindView(R.id.run_drink_data_layout)
	LinearLayout drinkLayout;

	@BindView(R.id.drinking_circle)
	CircleProgressView drinkingPro;

	@BindView(R.id.run_weight_layout)
	LinearLayout weightLayout;

	@BindView(R.id.run_weight_circle)
	CircleProgressView weightPro;

	@BindView(R.id.work_time_clert)
	CircleProgressView workProgress;

	@BindView(R.id.run_my_work_list)
	RecyclerView myRunList;

	@BindView(R.id.run_list_null_layout)
	LinearLayout runListEmpy;

	@BindView(R.id.currt_weight_tv)
	TextView currentWeightTv;

	@BindView(R.id.indicator_weight_tv)
	TextView differWeightTv;


	@BindView(R.id.fab_custom)
	FloatingActionButton customFit;

	@BindView(R.id.notice_tv)
	ImageView noticeTv;

	/**
	 * Overlay made visible when the floating menu expands and hidden again when it collapses.
	 */
	LinearLayout addBg;

	@BindView(R.id.run_list_recy)
	RecyclerView recordList;

	@BindView(R.id.add_run_null_tv)
	LinearLayout recordEmpty;

	@BindView(R.id.run_water_tv)
	TextView waterIngTv;

	@BindView(R.id.run_date_waterTv)
	TextView waterOrg;

	@BindView(R.id.total_water_text)
	TextView totleWaterTv;

	@BindView(R.id.run_mj_tv)
	TextView titleMJ;

	@BindView(R.id.today_work_time)
	TextView todyWorkTimeTv;

	/**
	 * Used both as the millilitre threshold and as the divisor. For example, 1500 ml is shown as
	 * 1.5 L, but 800 ml stays in ml.
	 */
	private static final int MILL = 1000;
	/**
	 * Default daily workout target. onResume replaces it with config 14 when that exists, and it
	 * becomes the max of workProgress.
	 */
	private int workTargetTime=7;
	/**
	 * Re-read on every resume. The click handlers treat null as logged out and route to login.
	 */
	private User user;

	/**
	 * Lazily built the first time the user scrolls back to the top. It is then reused to bring the
	 * menu back in.
	 */
	private HideAnimationUtils hideAnimationUtils;

	/**
	 * Lazily built the first time the user scrolls away from the top. It is then reused to move
	 * the menu out.
	 */
	private HideAnimationUtils showAnimationUtils;

	/**
	 * Flipped only when the scroll crosses zero, so each animation runs once per crossing and not
	 * on every scroll event.
	 */
	private boolean isShowing = true;

	private RunAdapter planAdapter;

	private AllWorkAdapter runAdapter;

	private List<String> stringList;

	/**
	 * Index into stringList. It starts at 0, so initData shows the first saying.
	 */
	private int sayingIndex;

	/**
	 * Created once in onResume and kept for later resumes. showWaterAndWeight, weightUpdate and
	 * drinkingBtn need it to exist first.
	 */
	RunUtil runUtil;

	@Override
	public void initView() {
		planAdapter = new RunAdapter(context);
		myPlanList.setAdapter(planAdapter);
		// Plans are laid out three per row.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
		myPlanList.setLayoutManager(gridLayoutManager);
		runAdapter = new AllWorkAdapter(context);
		myRunList.setAdapter(runAdapter);
		myRunList.setLayoutManager(new LinearLayoutManager(context));
		// The same asset font is applied to the three numeric readouts.
		Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "barlowsemicondensed_black.ttf");
		waterIngTv.setTypeface(typeface);
		currentWeightTv.setTypeface(typeface);
		todyWorkTimeTv.setTypeface(typeface);

		scroll.setOnScrollListener(new ObservableScrollView.ScrollViewListener() {
			@Override
			public void onScroll(int scrollY) {
				// Example: scrollY 5 with the menu showing hides it once, and further downward
				// scrolls do nothing. Returning to scrollY 0 shows it again.
				if (scrollY > 0 && isShowing) {
					isShowing = false;
					if (showAnimationUtils == null)
						showAnimationUtils = new HideAnimationUtils(isShowing, null, floatingActionsMenu);
					showAnimationUtils.setView_bottom(isShowing, floatingActionsMenu);
				} else if (scrollY <= 0 && !isShowing) {
					isShowing = true;
					if (hideAnimationUtils == null)
						hideAnimationUtils = new HideAnimationUtils(isShowing, null, floatingActionsMenu);
					hideAnimationUtils.setView_bottom(isShowing, floatingActionsMenu);
				}
			}
		});
	}



	@Override
	public void onResume() {
		super.onResume();
		user = CacheDeful.getUser();
		// The content of config 14 is parsed as an int, so non-numeric content would throw
		// NumberFormatException here.
		if (CacheDeful.getConfigId(14)!=null){
			workTargetTime = Integer.parseInt(CacheDeful.getConfigId(14).getContent());
		}

		// A flag value of 1 shows the card, and any other value removes it from the layout.
		if (WorkSettingConfig.showWeight==1){
			weightLayout.setVisibility(View.VISIBLE);
		}else {
			weightLayout.setVisibility(View.GONE);
		}

		if (WorkSettingConfig.showWater==1){
			drinkLayout.setVisibility(View.VISIBLE);
		}else {
			drinkLayout.setVisibility(View.GONE);
		}

		List<STMotionEntity> lists = CacheDeful.getMySTMotionEntity();
		if (lists != null && lists.size() > 0) {
			planAdapter.refresh(lists);
			planListEmpty.setVisibility(View.GONE);
			myPlanList.setVisibility(View.VISIBLE);
			// Long-pressing a plan turns on the adapter's check mode. Returning false leaves the
			// event unconsumed.
			planAdapter.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
					planAdapter.setCheck(true);
					return false;
				}
			});

		} else {
			planListEmpty.setVisibility(View.VISIBLE);
			myPlanList.setVisibility(View.GONE);
		}

		// isEmpty is called below, so this result must be non-null.
		List<STWorkout> works = CacheDeful.getMyWorkList(1);
		runAdapter.refresh(works);
		runListEmpy.setVisibility(works.isEmpty() ? View.VISIBLE : View.GONE);
		myRunList.setVisibility(works.isEmpty() ? View.GONE : View.VISIBLE);

		WorkInfoUtil workInfoUtil = new WorkInfoUtil();

		// The time is stored as plain integer text because showWaterAndWeight parses it back from
		// this view.
		todyWorkTimeTv.setText(""+workInfoUtil.getTodyTotleTime());
		planAdapter.notifyDataSetChanged();

		if (runUtil==null)
			runUtil = new RunUtil(context);

		// Runs after runUtil exists and after today's time is written, since it depends on both.
		showWaterAndWeight();

	}

	@Override
	public void initData() {
		// If the list is null or empty, the title keeps its layout text.
		stringList = AppContents.ListData.getListMJ();
		if (stringList != null && stringList.size() > 0) {
			titleTv.setText(stringList.get(sayingIndex));
		}
	}

	/*初始化体重和喝水，工作量*/
	public void showWaterAndWeight() {
		// Reloads RunUtil's values before any getter below is read.
		runUtil.refresh();

		// The max is the absolute gap between the start and target weights, truncated to int.
		// Example: start 80 and target 70 give a max of 10.
		if(runUtil.getTargetWeight()>runUtil.getInitWeight())
			weightPro.setMax((int)(runUtil.getTargetWeight()-runUtil.getInitWeight()));
		else
			weightPro.setMax((int)(runUtil.getInitWeight()-runUtil.getTargetWeight()));

		// Progress is the max minus the remaining absolute gap. Example: current 75 and target 70
		// leave a gap of 5, so progress is 10 - 5 = 5.
		if(runUtil.getTargetWeight()>runUtil.getCurrentWeight()){
			float differ = runUtil.getTargetWeight()-runUtil.getCurrentWeight();
			weightPro.setProgress((int) (weightPro.getMax()-differ));
		}else {
			float differ = runUtil.getCurrentWeight()-runUtil.getTargetWeight();
			weightPro.setProgress((int) (weightPro.getMax()-differ));
		}
		weightPro.setTextVisible(false);
		currentWeightTv.setText(""+runUtil.getCurrentWeight());
		// The remaining difference is shown with one decimal, for example 5 becomes 5.0 followed
		// by kg.
		differWeightTv.setText("还差"+new DecimalFormat("0.0").format(runUtil.getDiff())+"kg");

		// The daily water target is the full circle, and setWaterData fills it.
		drinkingPro.setMax(runUtil.getTotleWater());
		setWaterData(runUtil.getDrinkingCup(), runUtil.getTotleWater());
		drinkingPro.setTextVisible(false);

		workProgress.setMax(workTargetTime);
		// Reads back the integer that onResume wrote into todyWorkTimeTv.
		workProgress.setProgress(Integer.parseInt(todyWorkTimeTv.getText().toString()));
		workProgress.setTextVisible(false);
	}

	/**
	 * Formats the drunk amount and the target separately in L or ml. Progress is capped at the
	 * target: drinking 2500 against 2000 sets progress 2000.
	 */
	public void setWaterData(int drunk, int target) {
		if (drunk >= MILL){
			waterIngTv.setText(division(drunk,MILL)+" ");
			waterOrg.setText(" L");
		}else {
			waterIngTv.setText(""+drunk);
			waterOrg.setText(" ml");
		}
		if (target>=MILL){
			totleWaterTv.setText(division(target,MILL)+" L");
		}else {
			totleWaterTv.setText(target+" ml");
		}
		if (drunk<=target){
			drinkingPro.setProgress(drunk);
		}else {
			drinkingPro.setProgress(target);
		}
	}

	/**
	 * Uses float division rounded to one decimal, for example 2000 / 1000 gives "2.0".
	 */
	public String division(int dividend,int divisor){
		return new DecimalFormat("0.0").format(((float)dividend/divisor));
	}

	/*保存用户体重*/
	public void weightUpdate() {

		// The callback passes through runUiThread, so the redraw happens on the UI thread whatever
		// thread RunUtil calls back on.
		runUtil.updateWeight(new RunUtil.CallDataLicense() {
			@Override
			public void call() {
				runUiThread(new Runnable() {
					@Override
					public void run() {
						showWaterAndWeight();
					}
				});
			}
		});
	}

	/*喝水*/
	public void drinkingBtn() {

		// Same pattern as weightUpdate: RunUtil records the water, then the callback redraws on
		// the UI thread.
		runUtil.addWater(new RunUtil.CallDataLicense() {
			@Override
			public void call() {
				runUiThread(new Runnable() {
					@Override
					public void run() {
						showWaterAndWeight();
					}
				});
			}
		});

	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void callExercise(BusEntity busEntity) {
		// Only event code 5 is handled. The adapter data is not refreshed here; only the
		// visibility of the list against its placeholder is.
		if (busEntity.code == 5) {
			List<STMotionEntity> lists = CacheDeful.getMySTMotionEntity();
			if (lists != null && lists.size() > 0) {
				planListEmpty.setVisibility(View.GONE);
				myPlanList.setVisibility(View.VISIBLE);
			} else {
				planListEmpty.setVisibility(View.VISIBLE);
				myPlanList.setVisibility(View.GONE);
				// When the last plan is gone, check mode is toggled along with showing the
				// placeholder.
				planAdapter.setCheck(!planAdapter.isCheck());
			}
		}
	}

	/**
	 * Copies exercises onto each item of list1 whose nameResName matches an item in list2,
	 * changing list1 in place. If list2 has duplicate names, the last one wins.
	 */
	public void intersectList(List<STWorkout> list1, List<STWorkout> list2) {
		Map<String, STWorkout> map = new HashMap<>();
		for (STWorkout s : list2) {
			map.put(s.nameResName, s);
		}
		for (STWorkout p : list1) {
			if (map.containsKey(p.nameResName)) {
				p.setExercises(map.get(p.nameResName).getExercises());
			}
		}
	}

	public void runDataLayout() {
		RunDataCalenderActivity.start(context);
	}

	/**
	 * Toggles the plan adapter's check mode on and off.
	 */
	public void ediCoum() {
		planAdapter.setCheck(!planAdapter.isCheck());
	}

	@Override
	public void initEvent() {
		floatingActionsMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
			@Override
			public void onMenuExpanded() {
				addBg.setVisibility(View.VISIBLE);
				// The index wraps before it is incremented. With three sayings, the sequence is 0
				// → 1 → 2 → 1 → 2, so index 0 only appears from initData.
				if (sayingIndex >= stringList.size() - 1)
					sayingIndex = 0;
				sayingIndex++;
				if (stringList != null && stringList.size() > 0) {
					titleMJ.setText(stringList.get(sayingIndex));
					titleTv.setText(stringList.get(sayingIndex));
				}
			}

			@Override
			public void onMenuCollapsed() {
				addBg.setVisibility(View.GONE);
			}
		});
		// The plan stores its motions as JSON. They are parsed with Gson and attached to the
		// entity before the details screen opens.
		planAdapter.setOnItemClickListener((parent, view, position, id) -> {
			STMotionEntity motionEntity = planAdapter.getItem(position);
			List<MotionEntity> lists = new Gson().fromJson(motionEntity.getMotionJson(), new MotionListTypeToken().getType());
			motionEntity.setMotions(lists);
			GuideWorksListDetailsActivity.start(context, motionEntity.getName(), motionEntity);
		});
		// Opening a workout needs a logged-in user whose vip value is above 0. Otherwise the user
		// goes to login or payment first.
		runAdapter.setOnItemClickListener((parent, view, position, id) -> {
			if (user == null) {
				LoginActivity.start(context);
			} else if (user.getVip() <= 0) {
				VipPayActivity.start(context);
			} else {
				WorkDetailsGroupActivity.start(context, runAdapter.getItem(position));
			}
		});
		// A custom workout needs login only. The menu is collapsed after launching so it is closed
		// on return.
		customFit.setOnClickListener(view -> {
			if (user == null) {
				LoginActivity.start(context);
			} else {
				CustomWorkActivity.start(context);
				floatingActionsMenu.collapse();
			}
		});
		// Tapping either empty placeholder opens the floating menu, which offers the add actions.
		runListEmpy.setOnClickListener(v -> {
			if (!floatingActionsMenu.isExpanded()) {
				floatingActionsMenu.expand();
			}
		});
		planListEmpty.setOnClickListener(v -> {
			if (!floatingActionsMenu.isExpanded()) {
				floatingActionsMenu.expand();
			}
		});
		// Called after all listeners are set, so the guide highlights views that are already
		// wired.
		setFristView();
	}

	public void noticeTv() {
		NoticeActivity.start(context);
	}


	public void startDrink() {
		DrinkingDetailsActivity.start(context);
	}

	public void startWeight() {
		WeightDetailsActivity.start(context);
	}


	@Override
	protected int getLayoutId() {
		// Layout that the @BindView fields are bound from.
		return R.layout.run_fragment;
	}


	public void setFristView(){
		// The guide runs only while the is_home_first config is absent. Once it is saved on
		// removal, later calls skip everything.
		if (CacheDeful.getConfig("is_home_first")==null) {
			// A zero delay still posts to the end of the message queue, so the guide is built
			// after the current pass, when the highlighted views are in place.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					// One fade-in and one fade-out, each 600 ms, are shared by all four pages.
					// fillAfter keeps the final alpha.
					Animation enterAnimation = new AlphaAnimation(0f, 1f);
					enterAnimation.setDuration(600);
					enterAnimation.setFillAfter(true);

					Animation exitAnimation = new AlphaAnimation(1f, 0f);
					exitAnimation.setDuration(600);
					exitAnimation.setFillAfter(true);

					// Four pages highlight, in order, the run data card, the weight card, the
					// water card and the floating menu. Each page's text opens DataSyncActivity.
					NewbieGuide.with(getActivity())
							.setLabel("grid_view_guide")
							.alwaysShow(true)//总是显示
							.setOnGuideChangedListener(new OnGuideChangedListener() {
								@Override
								public void onShowed(Controller controller) {

								}

								@Override
								public void onRemoved(Controller controller) {
									// Saved only when the whole guide is removed. If the guide is
									// left before removal, it shows again next time.
									CacheDeful.saveConfig(new ConfigEntity(1,"我的新手引导","is_home_first"));
								}
							})
							.addGuidePage(GuidePage.newInstance()
									.setLayoutRes(R.layout.view_guide_rv1, R.id.konwe)
									.addHighLight(runDataLayout, HighLight.Shape.RECTANGLE, 20)
									.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
										@Override
										public void onLayoutInflated(View view, Controller controller) {
											TextView tv = view.findViewById(R.id.tv);
											tv.setText("运动打卡记录");
											tv.setOnClickListener(v -> toActivity(new Intent(context, DataSyncActivity.class)));
										}
									}).setEverywhereCancelable(false)
									.setEnterAnimation(enterAnimation)
									.setExitAnimation(exitAnimation))
							.addGuidePage(GuidePage.newInstance()
									.setLayoutRes(R.layout.view_guide_rv1, R.id.konwe)
									.addHighLight(weightLayout, HighLight.Shape.RECTANGLE, 20)
									.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
										@Override
										public void onLayoutInflated(View view, Controller controller) {
											TextView tv = view.findViewById(R.id.tv);
											tv.setText("体重记录");
											tv.setOnClickListener(v -> {
												toActivity(new Intent(context, DataSyncActivity.class));
											});
										}
									}).setEverywhereCancelable(false)
									.setEnterAnimation(enterAnimation)
									.setExitAnimation(exitAnimation))
							.addGuidePage(GuidePage.newInstance()
									.setLayoutRes(R.layout.view_guide_rv1, R.id.konwe)
									.addHighLight(drinkLayout, HighLight.Shape.RECTANGLE, 20)
									.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
										@Override
										public void onLayoutInflated(View view, Controller controller) {
											TextView tv = view.findViewById(R.id.tv);
											tv.setText("喝水打卡记录");
											tv.setOnClickListener(v -> {
												toActivity(new Intent(context, DataSyncActivity.class));
											});
										}
									}).setEverywhereCancelable(false)
									.setEnterAnimation(enterAnimation)
									.setExitAnimation(exitAnimation))
							.addGuidePage(GuidePage.newInstance()
									.setLayoutRes(R.layout.view_guide_rv1, R.id.konwe)
									.addHighLight(floatingActionsMenu, HighLight.Shape.RECTANGLE, 20)
									.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
										@Override
										public void onLayoutInflated(View view, Controller controller) {
											TextView tv = view.findViewById(R.id.tv);
											tv.setText("创建自定义运动");
											tv.setOnClickListener(v -> {
												toActivity(new Intent(context, DataSyncActivity.class));
											});
										}
									}).setEverywhereCancelable(false)
									.setEnterAnimation(enterAnimation)
									.setExitAnimation(exitAnimation))
							.show();
				}
			}, 0);
		}
	}

}
