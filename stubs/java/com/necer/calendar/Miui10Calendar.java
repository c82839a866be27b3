/*
 * Stand-in for NCalendar's Miui10Calendar (com.necer.ncalendar), not served by any registry: a vertical layout
 * with the day grid (BaseCalendar) on top of its one child from XML; only the members the app calls.
 */
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.InnerPainter;

import org.joda.time.LocalDate;

public class Miui10Calendar extends LinearLayout {
    private final BaseCalendar calendar;

    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        calendar = new BaseCalendar(context);
        addView(calendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void toWeek() {
        calendar.setWeekMode(true);
    }

    public void toMonth() {
        calendar.setWeekMode(false);
    }

    public void toToday() {
        calendar.check(new LocalDate(), DateChangeBehavior.API);
    }

    public void setCheckMode(CheckModel checkModel) {
        // only SINGLE_DEFAULT_CHECKED is used: today is checked from the start
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        calendar.setOnCalendarChangedListener(listener);
    }

    public InnerPainter getCalendarPainter() {
        return calendar.getPainter();
    }
}
