/*
 * Stand-in for NCalendar (com.necer.ncalendar), not served by any registry: the check mode the callers pass
 * (RunDataCalenderActivity: today is checked by default).
 */
package com.necer.enumeration;

public enum CheckModel {
    SINGLE_DEFAULT_CHECKED
}
