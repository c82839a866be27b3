/*
 * ScrollView that reports each vertical scroll step to a listener, ignoring small steps.
 */
package com.talvelix.smallcoup.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Description : 可监听滑动的 ScrollView, 回调每次滑动的距离 (大于 15 像素才回调)
 */
public class ObservableScrollView extends ScrollView {
    private ScrollViewListener scrollViewListener;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Each change is judged on its own: steps of 15 px or less are dropped, not added up, so a
        // slow scroll moving 10 px per frame never notifies.
        if (scrollViewListener != null && Math.abs(t - oldt) > 15) {
            // dy is positive when scrollY grows, that is when the content moves toward its end,
            // and negative when it moves back toward the top.
            scrollViewListener.onScroll(t - oldt);
        }
    }

    public interface ScrollViewListener {
        void onScroll(int dy);
    }
}
