package com.talvelix.smallcoup.base.glide.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.talvelix.instrumentfit.R;

/**
 * Description : 圆环进度 (ProgressBar 的 progress/max 画成圆环, 中间可显示百分比)
 */
public class CircleProgressView extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean textVisible = true;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setTextVisible(boolean textVisible) {
        this.textVisible = textVisible;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float stroke = getResources().getDisplayMetrics().density * 6;
        oval.set(getPaddingLeft() + stroke / 2, getPaddingTop() + stroke / 2,
                getWidth() - getPaddingRight() - stroke / 2, getHeight() - getPaddingBottom() - stroke / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0x22000000);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(getResources().getColor(R.color.main_color));
        float percent = getMax() > 0 ? (float) getProgress() / getMax() : 0;
        canvas.drawArc(oval, -90, 360 * percent, false, paint);
        if (textVisible) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(oval.height() / 4);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText((int) (percent * 100) + "%", oval.centerX(),
                    oval.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
