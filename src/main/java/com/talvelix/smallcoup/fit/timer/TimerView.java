/*
 * Circular countdown display: a white ring with a gradient arc over it, whose length is the share
 * of time left, starting at 12 o'clock and running clockwise; each timer callback stores the times
 * and redraws.
 */
package com.talvelix.smallcoup.fit.timer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * 计时圆环: 背景圆环上画剩余时间的渐变弧
 */
public class TimerView extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int argbStart = 0xff9BDFFC;
    private int argbEnd = 0xff23A1EC;
    private int millisTotal;
    private int millisLeft;

    public TimerView(Context context) {
        this(context, null);
    }

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both the ring and the arc use a stroke of 8 dp.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(stroke);
        backgroundPaint.setColor(Color.WHITE);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStrokeWidth(stroke);
        foregroundPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setForegroundArcPaint(int argbStart, int argbEnd) {
        this.argbStart = argbStart;
        this.argbEnd = argbEnd;
        // Clearing the shader makes the next draw build a gradient with the new colours.
        foregroundPaint.setShader(null);
        invalidate();
    }

    public void onTimerStarted(int millisTotal, int millisLeft) {
        onTimerUpdate(millisTotal, millisLeft);
    }

    public void onTimerPaused(int millisTotal, int millisLeft) {
        onTimerUpdate(millisTotal, millisLeft);
    }

    public void onTimerStopped(int millisTotal, int millisLeft) {
        onTimerUpdate(millisTotal, millisLeft);
    }

    public void onTimerUpdate(int millisTotal, int millisLeft) {
        this.millisTotal = millisTotal;
        this.millisLeft = millisLeft;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = backgroundPaint.getStrokeWidth() / 2;
        // The rectangle is inset by half the stroke so the stroke stays inside the view's bounds.
        arcRect.set(half, half, getWidth() - half, getHeight() - half);
        if (foregroundPaint.getShader() == null) {
            // The gradient is built lazily here because its centre depends on the laid-out size,
            // which is not known in the constructor.
            foregroundPaint.setShader(new SweepGradient(arcRect.centerX(), arcRect.centerY(), argbStart, argbEnd));
        }
        canvas.drawOval(arcRect, backgroundPaint);
        // Sweep is the share of time left in a full turn: 11000 of 33000 ms gives 120 degrees; a
        // zero total draws no arc instead of dividing by zero.
        float sweep = millisTotal > 0 ? 360f * millisLeft / millisTotal : 0;
        canvas.drawArc(arcRect, -90, sweep, false, foregroundPaint);
    }
}
