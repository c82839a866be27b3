/*
 * Stand-in for NewbieGuide (com.app.hubert.guide), not served by any registry: one page of a guide.
 */
package com.app.hubert.guide.model;

import android.view.View;
import android.view.animation.Animation;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.LinkedHashMap;
import java.util.Map;

public class GuidePage {
    public int layoutRes;
    public int[] clickToDismissIds = new int[0];
    public final Map<View, Integer> highLights = new LinkedHashMap<>();
    public OnLayoutInflatedListener onLayoutInflatedListener;
    public boolean everywhereCancelable = true;
    public Animation enterAnimation;
    public Animation exitAnimation;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setLayoutRes(int layoutRes, int... clickToDismissIds) {
        this.layoutRes = layoutRes;
        this.clickToDismissIds = clickToDismissIds;
        return this;
    }

    /**
     * The shape is ignored in this stub: every highlight is clipped as a rectangle grown by the
     * padding, whereas NewbieGuide draws the given shape.
     */
    public GuidePage addHighLight(View view, HighLight.Shape shape, int padding) {
        highLights.put(view, padding);
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.onLayoutInflatedListener = listener;
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    public GuidePage setEnterAnimation(Animation enterAnimation) {
        this.enterAnimation = enterAnimation;
        return this;
    }

    public GuidePage setExitAnimation(Animation exitAnimation) {
        this.exitAnimation = exitAnimation;
        return this;
    }
}
