/*
 * Builds one list of day slots per month for the date cursor's year. It walks day by day from
 * January 1 until the year changes, so it makes 365 or 366 slots. Each slot goes both into its
 * month's list and into a flat list. Only the flat list is passed to EventSlot.fill, and the month
 * lists hold those same slots. Previous and next move the cursor one year and call refreshModel.
 */
package com.icesoft.faces.facelets.component.schedule.year;

import com.icesoft.faces.facelets.component.schedule.AbstractCalendarViewController;
import com.icesoft.faces.facelets.component.schedule.common.CalendarViewModel;
import com.icesoft.faces.facelets.component.schedule.common.EventSlot;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.faces.event.ActionEvent;

/**
 * The year view: the twelve months of the date cursor's year, each with its days.
 */
public class YearViewController extends AbstractCalendarViewController {

    private List<List<EventSlot>> months;

    public YearViewController() {
        viewModel = CalendarViewModel.getInstance(CalendarViewModel.YEAR_VIEW);
    }

    public void initialize() {
        Calendar day = EventSlot.dayAfter(viewModel.getDateCursor(), 0);
        day.set(Calendar.DAY_OF_YEAR, 1);
        int year = day.get(Calendar.YEAR);
        months = new ArrayList<List<EventSlot>>();
        List<EventSlot> days = new ArrayList<EventSlot>();
        for (; day.get(Calendar.YEAR) == year; day.add(Calendar.DAY_OF_MONTH, 1)) {
            // A month list opens on each first day of a month. The walk starts on January 1, so a
            // list already exists before the first slot is added below.
            if (day.get(Calendar.DAY_OF_MONTH) == 1) {
                months.add(new ArrayList<EventSlot>());
            }
            EventSlot slot = new EventSlot(day, true);
            months.get(months.size() - 1).add(slot);
            days.add(slot);
        }
        // One fill call for the whole year covers every month list, since each of them holds these
        // same slots.
        EventSlot.fill(days, calendarViewService);
    }

    public void dispose() {
        months = null;
    }

    public void previousCalendar(ActionEvent actionEvent) {
        viewModel.getDateCursor().add(Calendar.YEAR, -1);
        refreshModel();
    }

    public void nextCalendar(ActionEvent actionEvent) {
        viewModel.getDateCursor().add(Calendar.YEAR, 1);
        refreshModel();
    }

    public List<List<EventSlot>> getMonths() {
        return months;
    }
}
