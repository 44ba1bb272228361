/*
 * Switches the schedule between day, week, month and year controllers, and re-initializes the
 * active one when its service or its viewable hours change. changeCalendarView reads the requested
 * view type and an optional date cursor from request parameters. It disposes the old controller,
 * builds a fresh one through getInstance, puts the cursor on the new model, and then initializes
 * it with the stored service. Every initialization path passes calendarViewService, so it should
 * be set before views are switched.
 */
package com.icesoft.faces.facelets.component.schedule;

import com.icesoft.faces.facelets.component.names.BeanNames;
import com.icesoft.faces.facelets.component.names.ParameterNames;
import com.icesoft.faces.facelets.component.schedule.common.CalendarViewModel;
import com.icesoft.faces.facelets.component.schedule.day.DayViewController;
import com.icesoft.faces.facelets.component.schedule.month.MonthViewController;
import com.icesoft.faces.facelets.component.schedule.week.WeekViewController;
import com.icesoft.faces.facelets.component.schedule.year.YearViewController;
import com.icesoft.faces.facelets.component.util.CalendarViewUtil;
import com.icesoft.faces.facelets.component.util.Util;

import java.util.Calendar;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CalendarController {
    protected final Log logger = LogFactory.getLog(CalendarController.class);
    protected CalendarViewService calendarViewService;
    /**
     * Starts as a day controller and is replaced on each view change that is accepted.
     */
    private AbstractCalendarViewController currentCalViewController;
    private boolean calendar24Hour;

    public CalendarController() {
        currentCalViewController = new DayViewController();
        this.calendar24Hour = false;
    }

    public void changeCalendarView(ActionEvent actionEvent) {
        String calendarViewType = Util.getRequestParameter(ParameterNames.CALENDAR_VIEW_TYPE);

        if (currentCalViewController != null) {
            // Reselecting the current view, or a type other than the four view names, returns
            // early, keeping its model and date cursor.
            if (currentCalViewController.getViewModel().getViewName().equals(calendarViewType)
                    || getInstance(calendarViewType) == null) {
                return;
            }
            // dispose runs only after both checks pass, so a rejected request leaves the old
            // controller untouched.
            currentCalViewController.dispose();
            currentCalViewController = getInstance(calendarViewType);
            logger.info("Changed calendar view: " + calendarViewType);
            // Only the day parameter is tested for presence. When it is non-empty, month and year
            // must also be integer strings, or parseInt throws NumberFormatException.
            if (Util.getRequestParameter(ParameterNames.DAY_DATE_CURSOR) != null &&
                    Util.getRequestParameter(ParameterNames.DAY_DATE_CURSOR).length() > 0) {
                int day = Integer.parseInt(Util.getRequestParameter(ParameterNames.DAY_DATE_CURSOR));
                int month = Integer.parseInt(Util.getRequestParameter(ParameterNames.MONTH_DATE_CURSOR));
                int year = Integer.parseInt(Util.getRequestParameter(ParameterNames.YEAR_DATE_CURSOR));
                CalendarViewUtil cvu =
                        (CalendarViewUtil) Util.getManagedBean(BeanNames.CALENDAR_VIEW_UTIL);
                Calendar newDateCursor = cvu.getLocalizedCalendar();
                // Calendar.set takes a zero-based month, so a monthCursor of 0 means January. The
                // hour and minute keep the values that getLocalizedCalendar gave.
                newDateCursor.set(year, month, day);
                // The cursor goes on the new model before setInitializeDataModel, so initialize
                // runs with it in place. Without a day parameter, the new model keeps its own
                // cursor.
                currentCalViewController.getViewModel().setDateCursor(newDateCursor);
                logger.info("setting date cursor: " + year + " " + month + " " + day);
            }
            currentCalViewController.setInitializeDataModel(calendarViewService);
        }
    }

    public void setCalendarViewService(CalendarViewService calendarViewService) {
        this.calendarViewService = calendarViewService;
        // Besides storing the service, this immediately initializes the current controller, so
        // setting the service also builds that controller's model.
        currentCalViewController.setInitializeDataModel(this.calendarViewService);
    }

    /**
     * Maps a view name to a new controller on every call. Any other value, including null, yields
     * null, which changeCalendarView treats as a no-op.
     */
    private AbstractCalendarViewController getInstance(String viewType) {
        if (CalendarViewModel.DAY_VIEW.equals(viewType)) {
            return new DayViewController();
        } else if (CalendarViewModel.WEEK_VIEW.equals(viewType)) {
            return new WeekViewController();
        } else if (CalendarViewModel.MONTH_VIEW.equals(viewType)) {
            return new MonthViewController();
        } else if (CalendarViewModel.YEAR_VIEW.equals(viewType)) {
            return new YearViewController();
        } else {
            return null;
        }
    }

    /**
     * true gives 24 hours starting at hour 0. false gives 12 hours starting at 7, which is hours 7
     * through 18. The current controller is then re-initialized without dispose. A null new value
     * fails on unboxing. calendar24Hour is not changed here; only setCalendar24Hour sets it.
     */
    public void viewableHoursValueChangeListener(ValueChangeEvent e) {
        CalendarViewUtil cvu =
                (CalendarViewUtil) Util.getManagedBean(BeanNames.CALENDAR_VIEW_UTIL);
        if ((Boolean) e.getNewValue()) {
            cvu.setHoursInDay(24);
            cvu.setStartHour(0);
        } else {
            cvu.setHoursInDay(12);
            cvu.setStartHour(7);
        }
        currentCalViewController.setInitializeDataModel(calendarViewService);
    }

    public boolean isCalendar24Hour() {
        return calendar24Hour;
    }

    public void setCalendar24Hour(boolean calendar24Hour) {
        this.calendar24Hour = calendar24Hour;
    }

    public AbstractCalendarViewController getCurrentCalViewController() {
        return currentCalViewController;
    }

    public void setCurrentCalViewController(AbstractCalendarViewController currentCalViewController) {
        this.currentCalViewController = currentCalViewController;
    }
}
