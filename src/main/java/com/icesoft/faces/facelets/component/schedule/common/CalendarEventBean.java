package com.icesoft.faces.facelets.component.schedule.common;

import java.io.Serializable;
import java.util.Date;

/**
 * A calendar event, or a spacer that keeps a multi-day event on the same line from one Slot to
 * the next.
 */
public class CalendarEventBean implements Serializable {

    private String title;
    private Date start;
    private Date end;
    private boolean spacer;

    public CalendarEventBean(String title, Date start, Date end) {
        this.title = title;
        this.start = start;
        this.end = end;
    }

    /** @return an empty entry holding a line of a Slot. */
    public static CalendarEventBean spacer() {
        CalendarEventBean spacer = new CalendarEventBean("", null, null);
        spacer.spacer = true;
        return spacer;
    }

    public String getTitle() {
        return title;
    }

    public Date getStart() {
        return start;
    }

    public Date getEnd() {
        return end;
    }

    public boolean isSpacer() {
        return spacer;
    }
}
