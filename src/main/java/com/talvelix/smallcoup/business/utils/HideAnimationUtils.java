/*
 * Slides a title bar up and a bottom bar down out of sight, or back to rest, over 300 ms; the
 * constructor itself starts both animations and skips a null view.
 */
package com.talvelix.smallcoup.business.utils;

import android.view.View;

/**
 * Description : 显示/隐藏的平移动画: 标题向上移出, 底部控件向下移出
 */
public class HideAnimationUtils {
    private static final int DURATION = 300;

    public HideAnimationUtils(boolean isShow, View title, View bottom) {
        if (title != null) {
            title.animate().translationY(isShow ? 0 : -title.getHeight()).setDuration(DURATION);
        }
        if (bottom != null) {
            setView_bottom(isShow, bottom);
        }
    }

    public void setView_bottom(boolean isShow, View bottom) {
        // The hidden offset is the parent's height minus the view's top, which puts its top edge
        // on the parent's bottom: parent 1000 px, top 850 px gives a 150 px slide.
        bottom.animate().translationY(isShow ? 0 : ((View) bottom.getParent()).getHeight() - bottom.getTop()).setDuration(DURATION);
    }
}
