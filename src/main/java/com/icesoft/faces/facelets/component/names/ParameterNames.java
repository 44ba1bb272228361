/*
 * Request parameter names for the calendar view type, the year, month and day date cursors, and an
 * event id, kept as constants.
 */
package com.icesoft.faces.facelets.component.names;

public class ParameterNames {
    public static final String CALENDAR_VIEW_TYPE = "calendarViewType";
    public static final String YEAR_DATE_CURSOR = "yearCursor";
    public static final String MONTH_DATE_CURSOR = "monthCursor";
    public static final String DAY_DATE_CURSOR = "dayCursor";
    public static final String EVENT_ID = "eventId";

    /**
     * These instance getters return the same constants, so code holding a ParameterNames object
     * can read the names without static access.
     */
    public String getCalendarViewType() {
        return CALENDAR_VIEW_TYPE;
    }

    public String getYearDateCursor() {
        return YEAR_DATE_CURSOR;
    }

    public String getMonthDateCursor() {
        return MONTH_DATE_CURSOR;
    }

    public String getDayDateCursor() {
        return DAY_DATE_CURSOR;
    }

    public String getEventId() {
        return EVENT_ID;
    }
}
