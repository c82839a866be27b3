/*
 * Stand-in for NCalendar (com.necer.ncalendar), not served by any registry: why the checked date changed,
 * passed to OnCalendarChangedListener.
 */
package com.necer.enumeration;

public enum DateChangeBehavior {
    INITIALIZE, CLICK, API
}
