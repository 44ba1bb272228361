/*
 * Base for the per-view calendar controllers. Subclasses implement navigation, initialize and
 * dispose, while this class holds the shared service and view model and orders the setup steps.
 * setInitializeDataModel stores the service and then calls initialize, and refreshModel calls
 * dispose before initialize.
 */
package com.icesoft.faces.facelets.component.schedule;

import com.icesoft.faces.facelets.component.schedule.common.CalendarViewModel;

import javax.faces.event.ActionEvent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class AbstractCalendarViewController {
    protected final Log logger = LogFactory.getLog(AbstractCalendarViewController.class);
    protected CalendarViewService calendarViewService;
    /**
     * This class never assigns it, so getViewModel returns whatever a subclass has put here, or
     * null.
     */
    protected CalendarViewModel viewModel;

    public abstract void previousCalendar(ActionEvent actionEvent);

    public abstract void nextCalendar(ActionEvent actionEvent);

    public abstract void initialize();

    public abstract void dispose();

    /**
     * The service is stored first so that it is already set when initialize runs.
     */
    public void setInitializeDataModel(final CalendarViewService calendarViewService) {
        this.setCalendarViewService(calendarViewService);
        initialize();
    }

    public void setCalendarViewService(CalendarViewService calendarViewService) {
        this.calendarViewService = calendarViewService;
    }

    protected void refreshModel() {
        dispose();
        initialize();
    }

    public CalendarViewModel getViewModel() {
        return viewModel;
    }
}
