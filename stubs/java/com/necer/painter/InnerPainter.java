/*
 * Stand-in for NCalendar (com.necer.ncalendar), not served by any registry: marks the days of setPointList
 * ("yyyy-MM-dd") with a dot under the day number.
 */
package com.necer.painter;

import com.necer.calendar.BaseCalendar;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.LocalDate;

public class InnerPainter {
    private final BaseCalendar calendar;
    private final Set<String> pointSet = new HashSet<>();

    public InnerPainter(BaseCalendar calendar) {
        this.calendar = calendar;
    }

    public void setPointList(List<String> pointList) {
        pointSet.clear();
        pointSet.addAll(pointList);
        calendar.refresh();
    }

    public boolean isPoint(LocalDate date) {
        return pointSet.contains(date.toString());
    }
}
