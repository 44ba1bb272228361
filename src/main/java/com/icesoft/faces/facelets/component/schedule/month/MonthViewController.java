/*
 * Builds the month view as a list of seven-day weeks that start on the calendar's first day of
 * week and cover every day of the cursor's month. It then fills all the days in one pass, so
 * multi-day events keep the same line across weeks. previousCalendar and nextCalendar shift the
 * cursor by a month and call refreshModel.
 */
package com.icesoft.faces.facelets.component.schedule.month;

import com.icesoft.faces.facelets.component.schedule.AbstractCalendarViewController;
import com.icesoft.faces.facelets.component.schedule.common.CalendarViewModel;
import com.icesoft.faces.facelets.component.schedule.common.EventSlot;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.faces.event.ActionEvent;

/**
 * The month view: the weeks that hold the days of the date cursor's month; days of the months
 * beside it are not of the current month.
 */
public class MonthViewController extends AbstractCalendarViewController {

    private List<List<EventSlot>> weeks;

    public MonthViewController() {
        viewModel = CalendarViewModel.getInstance(CalendarViewModel.MONTH_VIEW);
    }

    public void initialize() {
        int month = viewModel.getDateCursor().get(Calendar.MONTH);
        Calendar day = EventSlot.dayAfter(viewModel.getDateCursor(), 0);
        day.set(Calendar.DAY_OF_MONTH, 1);
        // Steps back to the first day of the week that holds the 1st. Example: with Sunday (1) as
        // first day and the 1st a Wednesday (4), (7 + 4 - 1) % 7 = 3 days back; with Monday (2)
        // first and the 1st a Sunday (1), (7 + 1 - 2) % 7 = 6.
        day.add(Calendar.DAY_OF_MONTH, -((7 + day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek()) % 7));
        weeks = new ArrayList<List<EventSlot>>();
        List<EventSlot> days = new ArrayList<EventSlot>();
        do {
            List<EventSlot> week = new ArrayList<EventSlot>();
            // The same calendar is advanced each time; EventSlot clones it, so earlier slots keep
            // their own dates.
            for (int i = 0; i < 7; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
                week.add(new EventSlot(day, day.get(Calendar.MONTH) == month));
            }
            weeks.add(week);
            days.addAll(week);
        } while (day.get(Calendar.MONTH) == month);
        EventSlot.fill(days, calendarViewService);
    }

    public void dispose() {
        weeks = null;
    }

    public void previousCalendar(ActionEvent actionEvent) {
        // Calendar.add clamps the day to the new month's length, so 31 March moved back one month
        // becomes the last day of February.
        viewModel.getDateCursor().add(Calendar.MONTH, -1);
        refreshModel();
    }

    public void nextCalendar(ActionEvent actionEvent) {
        viewModel.getDateCursor().add(Calendar.MONTH, 1);
        refreshModel();
    }

    public List<List<EventSlot>> getWeeks() {
        return weeks;
    }
}
