/*
 * Image view that can clip its drawing to a rectangle with separately sized rounded corners; radii
 * are given in dp, stored in pixels, and used only while type is 1.
 */
package com.talvelix.smallcoup.business.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.talvelix.smallcoup.base.utils.DensityUtil;

/**
 * 圆角图片:四个角可分别设置半径(dp),type 为 1 时按圆角裁剪
 */
public class RoundImageView extends ImageView {
    /**
     * Four x/y radius pairs in the order Path.addRoundRect expects: top-left, top-right,
     * bottom-right, bottom-left.
     */
    private final float[] radii = new float[8];
    private final Path path = new Path();
    private int type;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLeftTopCornerRadius(int radius) {
        setRadius(0, radius);
    }

    public void setRightTopCornerRadius(int radius) {
        setRadius(2, radius);
    }

    public void setRightBottomCornerRadius(int radius) {
        setRadius(4, radius);
    }

    public void setLeftBottomCornerRadius(int radius) {
        setRadius(6, radius);
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    private void setRadius(int index, int radius) {
        // Writes the same value to a corner's x and y radius so the corner is a circular arc;
        // setRightTopCornerRadius(10) fills indices 2 and 3.
        radii[index] = radii[index + 1] = DensityUtil.dip2px(radius);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Any other type draws the image unclipped, whatever radii are set.
        if (type == 1) {
            path.reset();
            // The path is rebuilt on every draw from the current size, so it follows layout
            // changes.
            path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
