/*
 * Base for a calendar cell at a given year, month and day. The cell holds a list of event beans in
 * which spacer entries mark positions that can be reused. getFirstFreeSlot finds a position that
 * can be passed to addEvent.
 */
package com.icesoft.faces.facelets.component.schedule.common;

import java.util.List;

public abstract class Slot {
    protected boolean isEvent;
    protected boolean isCurrentMonth;
    /**
     * A raw list whose entries are cast to CalendarEventBean. It must be non-null before
     * getFirstFreeSlot is called, because size() is read first.
     */
    protected List calEvents;
    protected int year;
    protected int month;
    protected int day;

    /**
     * Defaults isCurrentMonth to false.
     */
    public Slot(int year, int month, int day) {
        this(year, month, day, false);
    }

    public Slot(int year, int month, int day, boolean isCurrentMonth) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.isCurrentMonth = isCurrentMonth;
    }

    public boolean isEvent() {
        return isEvent;
    }

    /**
     * Returns the index of the first spacer, or else the list size as the append position. For
     * example, [event, spacer, event] gives 1, [event, event] gives 2, and an empty list gives 0.
     */
    public int getFirstFreeSlot() {
        int freeSlot = calEvents.size();
        if (freeSlot > 0) {
            int max = calEvents.size();
            for (int i = 0; i < max; i++) {
                if (((CalendarEventBean) calEvents.get(i)).isSpacer()) {
                    return i;
                }
            }
        }
        return freeSlot;
    }

    public abstract void addEvent(CalendarEventBean calendarEvent, int slot);

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    public List getCalEvents() {
        return calEvents;
    }
}
