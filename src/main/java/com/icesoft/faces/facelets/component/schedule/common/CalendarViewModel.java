/*
 * Describes one calendar view: its name, the facelet file it includes, and the date cursor it is
 * positioned on. getInstance pairs each of the four view names with its matching file name. It
 * seeds the cursor from the localized calendar of the CalendarViewUtil managed bean. The public
 * no-argument constructor leaves all three fields null.
 */
package com.icesoft.faces.facelets.component.schedule.common;

import com.icesoft.faces.facelets.component.names.BeanNames;
import com.icesoft.faces.facelets.component.util.CalendarViewUtil;
import com.icesoft.faces.facelets.component.util.Util;

import java.util.Calendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CalendarViewModel {
    protected final Log logger = LogFactory.getLog(CalendarViewModel.class);
    public static final String DAY_VIEW = "dayView";
    public static final String WEEK_VIEW = "weekView";
    public static final String MONTH_VIEW = "monthView";
    public static final String YEAR_VIEW = "yearView";
    public static final String DAY_VIEW_FILE_NAME = "day-view.xhtml";
    public static final String WEEK_VIEW_FILE_NAME = "week-view.xhtml";
    public static final String MONTH_VIEW_FILE_NAME = "month-view.xhtml";
    public static final String YEAR_VIEW_FILE_NAME = "year-view.xhtml";

    protected String viewName;
    protected String fileInclude;
    protected Calendar dateCursor;

    public CalendarViewModel() {
    }

    /**
     * Only getInstance calls this, and it fetches the CalendarViewUtil bean by name on each
     * construction.
     */
    private CalendarViewModel(String currentViewName, String currentViewFileInclude) {
        CalendarViewUtil cvu =
                (CalendarViewUtil) Util.getManagedBean(BeanNames.CALENDAR_VIEW_UTIL);
        this.dateCursor = cvu.getLocalizedCalendar();
        this.viewName = currentViewName;
        this.fileInclude = currentViewFileInclude;
    }

    /**
     * Returns a new model on every call. An unknown or null type returns null rather than
     * throwing.
     */
    public static CalendarViewModel getInstance(String viewType) {
        if (DAY_VIEW.equals(viewType)) {
            return new CalendarViewModel(DAY_VIEW, DAY_VIEW_FILE_NAME);
        } else if (WEEK_VIEW.equals(viewType)) {
            return new CalendarViewModel(WEEK_VIEW, WEEK_VIEW_FILE_NAME);
        } else if (MONTH_VIEW.equals(viewType)) {
            return new CalendarViewModel(MONTH_VIEW, MONTH_VIEW_FILE_NAME);
        } else if (YEAR_VIEW.equals(viewType)) {
            return new CalendarViewModel(YEAR_VIEW, YEAR_VIEW_FILE_NAME);
        } else {
            return null;
        }
    }

    public Calendar getDateCursor() {
        return dateCursor;
    }

    /**
     * The given Calendar is kept by reference, so later changes the caller makes to it show
     * through the model.
     */
    public void setDateCursor(Calendar dateCursor) {
        this.dateCursor = dateCursor;
    }

    public String getFileInclude() {
        return fileInclude;
    }

    public String getViewName() {
        return viewName;
    }

    /**
     * These instance getters expose the view-name constants, so code holding a model can compare
     * them with getViewName.
     */
    public String getDayViewName() {
        return DAY_VIEW;
    }

    public String getWeekViewName() {
        return WEEK_VIEW;
    }

    public String getMonthViewName() {
        return MONTH_VIEW;
    }

    public String getYearViewName() {
        return YEAR_VIEW;
    }
}
