/*
 * Keeps a fixed list of sample calendar events, built when the service is constructed and placed
 * by day offsets from the current date. getEvents returns a new list of each event that overlaps
 * the asked window and leaves the stored list unchanged.
 */
package example;

import com.icesoft.faces.facelets.component.schedule.CalendarViewService;
import com.icesoft.faces.facelets.component.schedule.common.CalendarEventBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Example events for the calendar of 013, placed around the day the application started; the
 * night shift runs into the next day and the conference spans three days. faces-config hands it
 * to calendarController.
 */
public class ExampleCalendarService implements CalendarViewService, Serializable {

    private final List<CalendarEventBean> events = new ArrayList<CalendarEventBean>();

    public ExampleCalendarService() {
        add("Stand-up", 0, 9, 0, 10);
        add("Design review", 0, 13, 0, 15);
        add("Night shift", 0, 20, 1, 6);
        add("Conference", 1, 9, 3, 17);
        add("Dentist", 2, 8, 2, 9);
        add("Release", 10, 16, 10, 18);
    }

    private void add(String title, int startDay, int startHour, int endDay, int endHour) {
        events.add(new CalendarEventBean(title, at(startDay, startHour), at(endDay, endHour)));
    }

    /**
     * Day is an offset from today, not a day of the month. For day 1 and hour 9 the result is
     * tomorrow at 09:00:00.000 in the default time zone, because the smaller fields are zeroed.
     */
    private static Date at(int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public List<CalendarEventBean> getEvents(Date start, Date end) {
        List<CalendarEventBean> found = new ArrayList<CalendarEventBean>();
        for (CalendarEventBean event : events) {
            // Both bounds are exclusive. For a window from tomorrow 00:00 to 24:00, the night
            // shift (today 20:00 to tomorrow 06:00) is found, but an event ending exactly at 00:00
            // would not be.
            if (event.getStart().before(end) && event.getEnd().after(start)) {
                found.add(event);
            }
        }
        return found;
    }
}
