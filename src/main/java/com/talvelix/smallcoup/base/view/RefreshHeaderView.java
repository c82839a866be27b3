/*
 * Draws a pull-to-refresh header for SmartRefreshLayout: a caption above an image whose drawable
 * follows the pull. The layout drives it through the RefreshHeader callbacks. onPullingDown picks
 * one of two still frames by pull percent. onStateChanged fades the caption and lifts the image on
 * release, plays a looping two-frame animation while refreshing, and otherwise resets to a resting
 * frame. onFinish stops the animation kept in a field.
 */
package com.talvelix.smallcoup.base.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.talvelix.instrumentfit.R;

/**
 * 自定义刷新头部
 */
public class RefreshHeaderView extends RelativeLayout implements RefreshHeader {

    /**
     * Built anew each time the state becomes Refreshing; onFinish stops whichever instance was
     * built last.
     */
    private AnimationDrawable mProgressDrawableing;
    private ImageView mProgressView;
    /**
     * Caption above the image; it becomes GONE after release and VISIBLE again when the header
     * returns to other states.
     */
    private TextView textView;

    public RefreshHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors route here, so children are built the same way whether the header is
     * created in code or from XML.
     */
    private void initView(Context context) {

        setGravity(Gravity.CENTER);

        mProgressView = new ImageView(context);
        mProgressView.setPadding(0, DensityUtil.dp2px(30), 0, DensityUtil.dp2px(30));

        // The TextView must exist before setText runs below, since setText writes straight into
        // it.
        textView = new TextView(context);
        setText("守护万家灯火 看遍人间星河");
        textView.setTextColor(Color.parseColor("#ECF1F5"));
        textView.setTextSize(9);
        textView.setPadding(0, DensityUtil.dp2px(8), 0, DensityUtil.dp2px(5));
        textView.setGravity(Gravity.CENTER);

        addView(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mProgressView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Keeps the header at least 75 dp tall even if its children measure smaller.
        setMinimumHeight(DensityUtil.dp2px(75));

    }

    public void setText(String text) {
        textView.setText(text);
    }

    @Override
    public View getView() {
        // The refresh layout places this view itself as the header, so no wrapper view is created.
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
        // Drops any pending view animation on the image before a new frame is chosen.
        mProgressView.clearAnimation();
        // Index is the pull fraction divided by 0.076, truncated: percent 0.05 gives 0 (loading1),
        // 0.1 gives 1 (loading2), and 0.5 gives 6, which the else branch clamps to loading2.
        int index = (int) ((percent / 0.076));
        int[] drawbleLoading = new int[]{R.mipmap.loading1, R.mipmap.loading2};
        if (index < 2) {
            mProgressView.setImageResource(drawbleLoading[index]);
        } else {
            mProgressView.setImageResource(drawbleLoading[1]);
        }
    }

    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int headerHeight, int extendHeight) {

    }

    @Override
    public void onRefreshReleased(RefreshLayout layout, int headerHeight, int extendHeight) {

    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Stops the looping refresh frames; returning 0 asks SmartRefreshLayout to close the
        // header with no extra delay.
        mProgressDrawableing.stop();
        return 0;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.FixedBehind; // 定义 Header 的显示样式（平移、拉伸、固定、背景、指定背景）
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

        // Applied on every state change, so the layout's rebound duration stays 300 ms while this
        // header is attached.
        refreshLayout.setReboundDuration(300);//设置回弹动画执行耗时
        switch (newState) {
            case Refreshing:
                // oneShot is never set, so the animation loops, cycling loading3 and loading4
                // every 100 ms until onFinish stops it.
                mProgressDrawableing = new AnimationDrawable();
                int[] drawbleLoading = new int[]{R.mipmap.loading3, R.mipmap.loading4};
                int duration = 100; // 每帧的时间间隔 单位ms
                for (int i = 0; i < drawbleLoading.length; i++) {
                    Drawable drawable = getResources().getDrawable(drawbleLoading[i]);
                    mProgressDrawableing.addFrame(drawable, duration); // 动画帧
                }
                mProgressView.setImageDrawable(mProgressDrawableing); // 加载动画
                mProgressDrawableing.start(); // 启动动画
                break;
            case RefreshReleased:
                // The caption fades out over 300 ms and is then made GONE; as the fade starts, the
                // image shifts up 15 dp over the same 300 ms.
                textView.animate().alpha(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        textView.setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        mProgressView.animate().translationY(DensityUtil.dp2px(-15)).setDuration(300).start();
                    }
                }).start();

                break;
            default:
                // Any other state restores the caption's opacity. When that fade ends, the image
                // slides back to its resting position in 100 ms, its padding returns to the 30 dp
                // set in initView, and the caption is shown again. ViewPropertyAnimator starts
                // this on its own without an explicit start().
                textView.animate().alpha(1).setDuration(300).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mProgressView.clearAnimation();
                        mProgressView.animate().translationY(0).setDuration(100).start();
                        mProgressView.setPadding(0, DensityUtil.dp2px(30), 0, DensityUtil.dp2px(30));
                        textView.setVisibility(VISIBLE);
                    }
                });
                mProgressView.clearAnimation();
                // The resting frame appears at once, before the caption fade completes.
                mProgressView.setImageResource(R.mipmap.loading5);
                break;
        }

    }

}
