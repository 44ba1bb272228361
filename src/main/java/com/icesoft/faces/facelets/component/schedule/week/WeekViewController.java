/*
 * Builds the seven day slots of the week that holds the view model's date cursor, starting on the
 * calendar's first day of the week, then fills them through the inherited calendarViewService.
 * Previous and next move the cursor one week and call refreshModel. getSlots returns null until
 * initialize runs, and again after dispose.
 */
package com.icesoft.faces.facelets.component.schedule.week;

import com.icesoft.faces.facelets.component.schedule.AbstractCalendarViewController;
import com.icesoft.faces.facelets.component.schedule.common.CalendarViewModel;
import com.icesoft.faces.facelets.component.schedule.common.EventSlot;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.faces.event.ActionEvent;

/**
 * The week view: the seven days of the date cursor's week, from the locale's first day of the
 * week.
 */
public class WeekViewController extends AbstractCalendarViewController {

    private List<EventSlot> slots;

    public WeekViewController() {
        viewModel = CalendarViewModel.getInstance(CalendarViewModel.WEEK_VIEW);
    }

    public void initialize() {
        Calendar first = EventSlot.dayAfter(viewModel.getDateCursor(), 0);
        // Steps back to the week's first day, and the added 7 keeps the value non-negative before
        // the modulo. A Wednesday (4) with Sunday (1) first gives (7+4-1)%7 = 3 days back. A
        // Sunday (1) with Monday (2) first gives 6 days back.
        first.add(Calendar.DAY_OF_MONTH, -((7 + first.get(Calendar.DAY_OF_WEEK) - first.getFirstDayOfWeek()) % 7));
        slots = new ArrayList<EventSlot>();
        for (int i = 0; i < 7; i++) {
            slots.add(new EventSlot(EventSlot.dayAfter(first, i), true));
        }
        EventSlot.fill(slots, calendarViewService);
    }

    public void dispose() {
        slots = null;
    }

    public void previousCalendar(ActionEvent actionEvent) {
        viewModel.getDateCursor().add(Calendar.WEEK_OF_YEAR, -1);
        refreshModel();
    }

    public void nextCalendar(ActionEvent actionEvent) {
        viewModel.getDateCursor().add(Calendar.WEEK_OF_YEAR, 1);
        refreshModel();
    }

    public List<EventSlot> getSlots() {
        return slots;
    }
}
