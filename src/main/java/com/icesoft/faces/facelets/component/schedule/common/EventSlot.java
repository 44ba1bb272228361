package com.icesoft.faces.facelets.component.schedule.common;

import com.icesoft.faces.facelets.component.schedule.CalendarViewService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A day of a calendar view with the events on it, each on its own line; a multi-day event keeps
 * its line on every day it covers, with spacers below it where needed.
 */
public class EventSlot extends Slot {

    private final Calendar date;

    public EventSlot(Calendar date, boolean isCurrentMonth) {
        super(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), isCurrentMonth);
        this.date = (Calendar) date.clone();
        this.calEvents = new ArrayList();
    }

    /** @return a new calendar at the start of the day that is days after the given one's day. */
    public static Calendar dayAfter(Calendar date, int days) {
        Calendar day = (Calendar) date.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, days);
        return day;
    }

    /** Puts the event on line slot, filling the lines above it with spacers. */
    public void addEvent(CalendarEventBean calendarEvent, int slot) {
        isEvent = true;
        while (calEvents.size() < slot) {
            calEvents.add(CalendarEventBean.spacer());
        }
        if (calEvents.size() == slot) {
            calEvents.add(calendarEvent);
        } else {
            calEvents.set(slot, calendarEvent);
        }
    }

    public java.util.Date getDate() {
        return date.getTime();
    }

    /** @return the events on this day that start on it at that hour, for the hour rows of the views. */
    public List<CalendarEventBean> eventsStartingAt(int hour) {
        List<CalendarEventBean> starting = new ArrayList<CalendarEventBean>();
        Calendar start = (Calendar) date.clone();
        start.set(Calendar.HOUR_OF_DAY, hour);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.HOUR_OF_DAY, 1);
        for (Object event : calEvents) {
            CalendarEventBean calendarEvent = (CalendarEventBean) event;
            if (!calendarEvent.isSpacer() && !calendarEvent.getStart().before(start.getTime())
                    && calendarEvent.getStart().before(end.getTime())) {
                starting.add(calendarEvent);
            }
        }
        return starting;
    }

    /** @return whether the event covers any part of this day. */
    private boolean covers(CalendarEventBean event) {
        Calendar next = (Calendar) date.clone();
        next.add(Calendar.DAY_OF_MONTH, 1);
        return event.getStart().before(next.getTime()) && event.getEnd().after(date.getTime());
    }

    private boolean free(int line) {
        return line >= calEvents.size() || ((CalendarEventBean) calEvents.get(line)).isSpacer();
    }

    /**
     * Places the service's events of the period the days cover, in the order it gives them, each
     * on the first line free on all the days it covers.
     */
    public static void fill(List<EventSlot> days, CalendarViewService service) {
        if (days.isEmpty() || service == null) {
            return;
        }
        Calendar end = (Calendar) days.get(days.size() - 1).date.clone();
        end.add(Calendar.DAY_OF_MONTH, 1);
        for (CalendarEventBean event : service.getEvents(days.get(0).getDate(), end.getTime())) {
            List<EventSlot> covered = new ArrayList<EventSlot>();
            int line = 0;
            for (EventSlot day : days) {
                if (day.covers(event)) {
                    covered.add(day);
                    line = Math.max(line, day.getFirstFreeSlot());
                }
            }
            for (boolean free = false; !free; line++) {
                free = true;
                for (EventSlot day : covered) {
                    free &= day.free(line);
                }
                if (free) {
                    for (EventSlot day : covered) {
                        day.addEvent(event, line);
                    }
                }
            }
        }
    }
}
