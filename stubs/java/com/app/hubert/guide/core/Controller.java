/*
 * Stand-in for NewbieGuide (com.app.hubert.guide), not served by any registry: puts each page's layout over the
 * activity's window; without alwaysShow a label is shown once (kept in SharedPreferences "NewbieGuide").
 */
package com.app.hubert.guide.core;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

public class Controller {
    private final Builder builder;
    private ViewGroup decorView;
    private FrameLayout current;
    private int index;

    Controller(Builder builder) {
        this.builder = builder;
    }

    void show() {
        if (!builder.alwaysShow) {
            SharedPreferences sp = builder.activity.getSharedPreferences("NewbieGuide", 0);
            if (sp.getBoolean(builder.label, false)) return;
            sp.edit().putBoolean(builder.label, true).apply();
        }
        decorView = (ViewGroup) builder.activity.getWindow().getDecorView();
        showPage(0);
        if (builder.onGuideChangedListener != null) builder.onGuideChangedListener.onShowed(this);
    }

    private void showPage(int i) {
        index = i;
        GuidePage page = builder.guidePages.get(i);
        current = new FrameLayout(builder.activity) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                int[] own = new int[2];
                getLocationInWindow(own);
                canvas.save();
                for (View v : page.highLights.keySet()) {
                    int[] at = new int[2];
                    v.getLocationInWindow(at);
                    int pad = page.highLights.get(v);
                    canvas.clipOutRect(new Rect(at[0] - own[0] - pad, at[1] - own[1] - pad,
                            at[0] - own[0] + v.getWidth() + pad, at[1] - own[1] + v.getHeight() + pad));
                }
                canvas.drawColor(0xB0000000);
                canvas.restore();
                super.dispatchDraw(canvas);
            }
        };
        View content = LayoutInflater.from(builder.activity).inflate(page.layoutRes, current, false);
        current.addView(content);
        for (int id : page.clickToDismissIds) {
            content.findViewById(id).setOnClickListener(v -> next());
        }
        current.setOnClickListener(page.everywhereCancelable ? v -> next() : null);
        current.setClickable(true);
        decorView.addView(current, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (page.onLayoutInflatedListener != null) page.onLayoutInflatedListener.onLayoutInflated(content, this);
        if (page.enterAnimation != null) current.startAnimation(page.enterAnimation);
    }

    /**
     * The page is removed at once. This stub never plays the page's exitAnimation, while
     * NewbieGuide runs that animation before taking the page away.
     */
    private void next() {
        decorView.removeView(current);
        if (index + 1 < builder.guidePages.size()) {
            showPage(index + 1);
        } else if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }
}
