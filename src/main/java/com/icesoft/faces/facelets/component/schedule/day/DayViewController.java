/*
 * Holds one EventSlot for the date cursor's day and fills it with the service's events when
 * initialize runs. previousCalendar and nextCalendar move the shared cursor by one day and then
 * call refreshModel. getSlots returns null before initialize and after dispose.
 */
package com.icesoft.faces.facelets.component.schedule.day;

import com.icesoft.faces.facelets.component.schedule.AbstractCalendarViewController;
import com.icesoft.faces.facelets.component.schedule.common.CalendarViewModel;
import com.icesoft.faces.facelets.component.schedule.common.EventSlot;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.faces.event.ActionEvent;

/**
 * The day view: the day of the date cursor with its events.
 */
public class DayViewController extends AbstractCalendarViewController {

    private List<EventSlot> slots;

    public DayViewController() {
        viewModel = CalendarViewModel.getInstance(CalendarViewModel.DAY_VIEW);
    }

    public void initialize() {
        // dayAfter with 0 copies the cursor truncated to midnight, so the cursor itself is left
        // unchanged and the event query starts at the beginning of the day.
        slots = Collections.singletonList(new EventSlot(EventSlot.dayAfter(viewModel.getDateCursor(), 0), true));
        EventSlot.fill(slots, calendarViewService);
    }

    public void dispose() {
        slots = null;
    }

    public void previousCalendar(ActionEvent actionEvent) {
        viewModel.getDateCursor().add(Calendar.DAY_OF_MONTH, -1);
        refreshModel();
    }

    public void nextCalendar(ActionEvent actionEvent) {
        viewModel.getDateCursor().add(Calendar.DAY_OF_MONTH, 1);
        refreshModel();
    }

    public List<EventSlot> getSlots() {
        return slots;
    }
}
