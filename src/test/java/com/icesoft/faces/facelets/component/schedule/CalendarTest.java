/*
 * Drives the calendar page through its view switcher, the next and previous buttons and the
 * 24-hour checkbox, reading the view name and title from the page. It also calls EventSlot.fill
 * directly to check how events spread over consecutive days. The submit helper sends every view
 * change through the same show field with a calendarViewType, and showDay adds the day, month and
 * year cursor.
 */
package com.icesoft.faces.facelets.component.schedule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.Browser;

import com.icesoft.faces.facelets.component.schedule.common.CalendarEventBean;
import com.icesoft.faces.facelets.component.schedule.common.EventSlot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The calendar page and the placing of events on the days. */
public class CalendarTest {

    private static Browser showDay(Browser b, int year, int month, int day) throws Exception {
        // The month is zero-based, so 2026, 11, 31 is 31 December 2026, and 2027, 0, 1 is 1
        // January 2027.
        return submit(b, "dayView", "dayCursor", "" + day, "monthCursor", "" + month, "yearCursor", "" + year);
    }

    private static Browser submit(Browser b, String type, String... more) throws Exception {
        // Every switch goes through the first view's show field. The type and any cursor fields
        // follow it.
        List<String> fields = new ArrayList<String>(Arrays.asList("cal:views:0:show", "x", "calendarViewType", type));
        fields.addAll(Arrays.asList(more));
        b.submit("cal", fields.toArray(new String[0]));
        return b;
    }

    @Test
    void viewsMoveBackAndForthAcrossMonthAndYear() throws Exception {
        Browser b = new Browser();
        b.get("/example/calendar.xhtml");
        assertEquals("dayView", b.text("cal:viewName"));
        showDay(b, 2026, 11, 31);
        assertEquals("dayView", b.text("cal:viewName"));
        // Already in the day view, choosing it again returns before the cursor is read, so the
        // title still shows today.
        assertEquals(new java.text.SimpleDateFormat("EEEE d MMMM yyyy").format(new java.util.Date()),
                b.text("cal:title"), "the day view chosen again returns early");
        // Leaving the day view first lets the next day choice apply its cursor.
        submit(b, "monthView");
        showDay(b, 2026, 11, 31);
        assertEquals("Thursday 31 December 2026", b.text("cal:title"));
        // Next and previous step one day across the year boundary in both directions.
        b.submit("cal", "cal:next", "Next");
        assertEquals("Friday 1 January 2027", b.text("cal:title"));
        b.submit("cal", "cal:previous", "Previous");
        assertEquals("Thursday 31 December 2026", b.text("cal:title"));
        submit(b, "weekView");
        assertEquals("weekView", b.text("cal:viewName"));
        submit(b, "monthView");
        assertTrue(b.page.contains("id=\"monthView\""), b.page);
        b.submit("cal", "cal:next", "Next");
        submit(b, "monthView");
        // Choosing the month view while already in it keeps the cursor that was moved to January
        // 2027.
        assertTrue(b.text("cal:title").endsWith("January 2027"), "the same view keeps its cursor");
        submit(b, "yearView");
        int year = Calendar.getInstance().get(Calendar.YEAR);
        b.submit("cal", "cal:previous", "Previous");
        // The expected year comes from today, not from the January 2027 cursor, so the year view
        // starts from the current year.
        assertTrue(b.text("cal:title").endsWith(" " + (year - 1)) && b.page.contains("id=\"yearView\""), b.page);
        showDay(b, 2027, 0, 1);
        submit(b, "weekView");
        b.submit("cal", "cal:previous", "Previous");
        // One week back from the week holding 1 January 2027 lands in December 2026.
        assertTrue(b.text("cal:title").endsWith("December 2026"), b.text("cal:title"));
    }

    @Test
    void twentyFourHoursListsEveryHour() throws Exception {
        Browser b = new Browser();
        b.get("/example/calendar.xhtml");
        // There are twelve hour rows by default, starting at 7:00. Splitting on the row tag gives
        // one more piece than there are rows.
        assertEquals(12, b.page.split("<tr class=\"hour\">").length - 1);
        assertTrue(b.page.contains("<th>7:00</th>"), b.page);
        b.submit("cal", "cal:hours24", "on");
        assertEquals(24, b.page.split("<tr class=\"hour\">").length - 1);
        assertTrue(b.page.contains("<th>0:00</th>"), b.page);
        // An empty value unchecks the box, and the twelve rows come back.
        b.submit("cal", "cal:hours24", "");
        assertEquals(12, b.page.split("<tr class=\"hour\">").length - 1);
    }

    @Test
    void eventsSpanningDaysKeepTheirLineWithSpacers() {
        List<EventSlot> days = new ArrayList<EventSlot>();
        for (int day = 1; day <= 3; day++) {
            // Three consecutive days, 1 to 3 March 2026.
            days.add(new EventSlot(new GregorianCalendar(2026, Calendar.MARCH, day), true));
        }
        List<CalendarEventBean> events = Arrays.asList(
                new CalendarEventBean("a", at(1, 9), at(1, 10)), new CalendarEventBean("b", at(1, 11), at(1, 12)),
                new CalendarEventBean("night", at(1, 20), at(2, 6)), new CalendarEventBean("trip", at(2, 9), at(3, 17)));
        // The provider ignores the range and returns all four events, so fill itself must place
        // each event on the days it spans.
        EventSlot.fill(days, (start, end) -> events);
        assertEquals("a b night", titles(days.get(0)));
        // The night event keeps the third line it had on day 1, so a spacer fills the second line,
        // where b was. Trip, new on day 2, takes the first line.
        assertEquals("trip _ night", titles(days.get(1)));
        assertEquals("trip", titles(days.get(2)));
        // The spacer's line is the first free one on day 2.
        assertEquals(1, days.get(1).getFirstFreeSlot());
    }

    private static java.util.Date at(int day, int hour) {
        return new GregorianCalendar(2026, Calendar.MARCH, day, hour, 0).getTime();
    }

    private static String titles(EventSlot slot) {
        StringBuilder titles = new StringBuilder();
        for (Object event : slot.getCalEvents()) {
            CalendarEventBean e = (CalendarEventBean) event;
            titles.append(titles.length() == 0 ? "" : " ").append(e.isSpacer() ? "_" : e.getTitle());
        }
        return titles.toString();
    }
}
