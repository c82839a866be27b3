/*
 * Contract for building calendar header text from a type, a date range and the current date, and
 * for naming days.
 */
package com.talvelix.smallcoup.base.calendar.manager;

import org.joda.time.LocalDate;

public interface Formatter {
    String getHeaderText(int type, LocalDate startDate, LocalDate endDate, LocalDate currentDate);

    String getDayName(LocalDate date);
}
