/*
 * Horizontal ruler for picking a whole number by dragging: the value is a float kept between
 * minimum and maximum, shown under a fixed centre marker, snapped to the nearest integer on
 * release, and reported whenever its rounded value changes.
 */
package com.talvelix.smallcoup.business.view.scaleruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Description : 整数刻度尺, 左右拖动选值 (每格 1, 每 10 格一个长刻度和数字), 松手时停在最近的刻度
 */
public class ScaleRulerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int lineSpace = DrawUtil.dip2px(8);
    private float mValue;
    private float mMaxValue = 100;
    private float mMinValue;
    private float mLastX;
    /**
     * Starting at Integer.MIN_VALUE means that without initViewParam the first touch reports the
     * current value.
     */
    private int mNotified = Integer.MIN_VALUE;
    private OnValueChangeListener mListener;

    public ScaleRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The maximum comes before the minimum here; a default outside the range is clamped to the
     * nearer end, and it is not reported.
     */
    public void initViewParam(float defaultValue, float maxValue, float minValue) {
        mMaxValue = maxValue;
        mMinValue = minValue;
        mValue = Math.max(minValue, Math.min(maxValue, defaultValue));
        mNotified = Math.round(mValue);
        invalidate();
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // One unit is 8 dp of travel: at density 2 a finger moving 48 px left adds 3, and
                // moving right subtracts.
                mValue = Math.max(mMinValue, Math.min(mMaxValue, mValue + (mLastX - event.getX()) / lineSpace));
                break;
            default:
                // Any action other than down and move, such as up or cancel, snaps to the nearest
                // integer.
                mValue = Math.round(mValue);
                break;
        }
        mLastX = event.getX();
        if (Math.round(mValue) != mNotified) {
            mNotified = Math.round(mValue);
            if (mListener != null) mListener.onValueChange(mNotified);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getWidth() / 2f;
        int height = getHeight();
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(DrawUtil.dip2px(1));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DrawUtil.dip2px(12));
        int half = (int) (getWidth() / 2f / lineSpace) + 1;
        for (int i = (int) mValue - half; i <= (int) mValue + half; i++) {
            // Ticks outside the range are skipped, so blank space shows beyond the ends of the
            // ruler.
            if (i < mMinValue || i > mMaxValue) continue;
            float x = center + (i - mValue) * lineSpace;
            boolean big = i % 10 == 0;
            // Every tenth tick is half the view height and labelled at 80% of the height; the
            // others are a quarter high.
            canvas.drawLine(x, 0, x, height / (big ? 2f : 4f), paint);
            if (big) canvas.drawText(String.valueOf(i), x, height * 0.8f, paint);
        }
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(DrawUtil.dip2px(3));
        canvas.drawLine(center, 0, center, height / 2f, paint);
    }

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }
}
