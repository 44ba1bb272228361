package com.icesoft.faces.facelets.component.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.faces.context.FacesContext;

/**
 * The calendar's settings (managed bean calendarViewUtil): the hours the day and week views
 * list, 12 from 7 by default, and calendars in the view's locale.
 */
public class CalendarViewUtil implements Serializable {

    private int hoursInDay = 12;

    private int startHour = 7;

    /** @return now, as a calendar in the view's locale. */
    public Calendar getLocalizedCalendar() {
        FacesContext context = FacesContext.getCurrentInstance();
        Locale locale = context != null && context.getViewRoot() != null
                ? context.getViewRoot().getLocale() : Locale.getDefault();
        return Calendar.getInstance(locale);
    }

    public void setHoursInDay(int hoursInDay) {
        this.hoursInDay = hoursInDay;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    /** @return the hours the day and week views list. */
    public List<Integer> getHours() {
        List<Integer> hours = new ArrayList<Integer>();
        for (int hour = startHour; hour < startHour + hoursInDay; hour++) {
            hours.add(Integer.valueOf(hour));
        }
        return hours;
    }
}
