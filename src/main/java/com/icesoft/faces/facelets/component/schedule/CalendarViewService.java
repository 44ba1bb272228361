package com.icesoft.faces.facelets.component.schedule;

import com.icesoft.faces.facelets.component.schedule.common.CalendarEventBean;

import java.util.Date;
import java.util.List;

/**
 * The source of the calendar's events; the application hands one to CalendarController.
 */
public interface CalendarViewService {

    /** @return the events that fall, wholly or in part, between start (inclusive) and end. */
    List<CalendarEventBean> getEvents(Date start, Date end);
}
