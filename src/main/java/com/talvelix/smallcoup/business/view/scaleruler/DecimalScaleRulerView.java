/*
 * Horizontal ruler for picking a decimal value by dragging: the position is held as a fractional
 * tick count, drawn so it sits under a fixed centre marker, snapped to the nearest tick when the
 * finger lifts, and reported each time the nearest tick changes. initViewParam sets the range and
 * span, while setParam only changes sizes.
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
 * Description : 小数刻度尺, 每格 0.1 x span, 左右拖动选值, 松手时停在最近的刻度
 */
public class DecimalScaleRulerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mLineSpace = DrawUtil.dip2px(15);
    private int mMaxLineHeight = DrawUtil.dip2px(60);
    private int mMiddleLineHeight = DrawUtil.dip2px(40);
    private int mMinLineHeight = DrawUtil.dip2px(30);
    private int mTextMarginTop;
    private int mTextSize = DrawUtil.dip2px(20);
    /** 以刻度格数计的位置: 值 = mMinValue + mLine * 0.1 * mSpan */
    private float mLine;
    private int mTotalLine;
    private float mMinValue;
    private int mSpan = 1;
    private float mLastX;
    private int mNotified = -1;
    private OnValueChangeListener mListener;

    public DecimalScaleRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParam(int itemSpacing, int maxLineHeight, int middleLineHeight, int minLineHeight, int textMarginTop, int textSize) {
        mLineSpace = itemSpacing;
        mMaxLineHeight = maxLineHeight;
        mMiddleLineHeight = middleLineHeight;
        mMinLineHeight = minLineHeight;
        mTextMarginTop = textMarginTop;
        mTextSize = textSize;
        invalidate();
    }

    public void initViewParam(float defaultValue, float minValue, float maxValue, int spanValue) {
        mMinValue = minValue;
        mSpan = spanValue;
        // Tick count over the range: min 30, max 150, span 1 gives (150 − 30) × 10 / 1 = 1200
        // ticks of 0.1 each.
        mTotalLine = Math.round((maxValue - minValue) * 10 / spanValue);
        // The default is rounded to the nearest tick and clamped, so 60.54 with the values above
        // becomes tick 305, and an out-of-range default lands on an end.
        mLine = Math.max(0, Math.min(mTotalLine, Math.round((defaultValue - minValue) * 10 / spanValue)));
        // Marks the starting tick as already reported, so setup does not fire the listener, and a
        // drag across a tick fires it only once.
        mNotified = Math.round(mLine);
        invalidate();
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        mListener = listener;
    }

    private float valueOf(int line) {
        return Math.round(mMinValue * 10 + line * mSpan) / 10f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging left raises the value: with 15 px spacing, a finger moving 30 px left
                // adds 2 ticks, measured from the previous event's x.
                mLine = Math.max(0, Math.min(mTotalLine, mLine + (mLastX - event.getX()) / mLineSpace));
                break;
            default:
                // Up, cancel and any other action snap to the nearest whole tick.
                mLine = Math.round(mLine);
                break;
        }
        mLastX = event.getX();
        if (Math.round(mLine) != mNotified) {
            mNotified = Math.round(mLine);
            if (mListener != null) mListener.onValueChange(valueOf(mNotified));
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getWidth() / 2f;
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(DrawUtil.dip2px(1));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(mTextSize);
        int half = (int) (getWidth() / 2f / mLineSpace) + 1;
        for (int i = (int) mLine - half; i <= (int) mLine + half; i++) {
            if (i < 0 || i > mTotalLine) continue;
            float x = center + (i - mLine) * mLineSpace;
            // Ticks are numbered from the scale's zero, not from the minimum, so long and middle
            // ticks fall on round values: min 30, span 1, i = 5 gives 305, a middle tick; i = 10
            // gives 310, a long tick labelled 31.
            int unit = Math.round(mMinValue * 10 / mSpan) + i;
            int lineHeight = unit % 10 == 0 ? mMaxLineHeight : unit % 5 == 0 ? mMiddleLineHeight : mMinLineHeight;
            canvas.drawLine(x, 0, x, lineHeight, paint);
            if (unit % 10 == 0) {
                canvas.drawText(String.valueOf((int) valueOf(i)), x, mMaxLineHeight + mTextMarginTop + mTextSize, paint);
            }
        }
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(DrawUtil.dip2px(3));
        canvas.drawLine(center, 0, center, mMaxLineHeight, paint);
    }

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }
}
