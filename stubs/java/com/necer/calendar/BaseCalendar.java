/*
 * Stand-in for NCalendar (com.necer.ncalendar), not served by any registry: the month (or week) grid of days.
 * Each day is a TextView tagged with its LocalDate; tapping it checks the day and calls the listener.
 */
package com.necer.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.InnerPainter;

import org.joda.time.LocalDate;

public class BaseCalendar extends LinearLayout {
    private final InnerPainter painter = new InnerPainter(this);
    private LocalDate checkedDate = new LocalDate();
    private boolean weekMode;
    private OnCalendarChangedListener listener;

    public BaseCalendar(Context context) {
        super(context);
        setOrientation(VERTICAL);
        refresh();
    }

    InnerPainter getPainter() {
        return painter;
    }

    void setWeekMode(boolean weekMode) {
        this.weekMode = weekMode;
        refresh();
    }

    void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
        check(checkedDate, DateChangeBehavior.INITIALIZE);
    }

    void check(LocalDate date, DateChangeBehavior behavior) {
        checkedDate = date;
        refresh();
        if (listener != null) {
            listener.onCalendarChange(this, date.getYear(), date.getMonthOfYear(), date, behavior);
        }
    }

    public void refresh() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        LocalDate first = checkedDate.withDayOfMonth(1);
        LocalDate day = first.minusDays(first.getDayOfWeek() - 1);
        LocalDate weekStart = checkedDate.minusDays(checkedDate.getDayOfWeek() - 1);
        // Only the checked date's month is drawn, with blank cells for the neighbouring months'
        // days and no way to swipe to another month; NCalendar pages between months.
        while (day.getMonthOfYear() == first.getMonthOfYear() || day.isBefore(first)) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++, day = day.plusDays(1)) {
                TextView cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, (int) (8 * density), 0, (int) (8 * density));
                if (day.getMonthOfYear() == first.getMonthOfYear()) {
                    final LocalDate date = day;
                    cell.setTag(date);
                    cell.setText(String.valueOf(date.getDayOfMonth()));
                    cell.setSelected(date.equals(checkedDate));
                    cell.setTextColor(date.equals(checkedDate) ? Color.RED : Color.DKGRAY);
                    if (painter.isPoint(date)) {
                        ShapeDrawable dot = new ShapeDrawable(new OvalShape());
                        dot.setIntrinsicWidth((int) (4 * density));
                        dot.setIntrinsicHeight((int) (4 * density));
                        dot.getPaint().setColor(Color.RED);
                        cell.setCompoundDrawablesWithIntrinsicBounds(null, null, null, dot);
                    }
                    cell.setOnClickListener(v -> check(date, DateChangeBehavior.CLICK));
                }
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            if (!weekMode || day.minusDays(7).equals(weekStart)) {
                addView(row);
            }
        }
    }
}
