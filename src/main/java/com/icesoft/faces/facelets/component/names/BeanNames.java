/*
 * Names under which managed beans are looked up, kept as shared constants so every caller uses the
 * same spelling.
 */
package com.icesoft.faces.facelets.component.names;

public class BeanNames {
    public static final String CALENDAR_VIEW_UTIL = "calendarViewUtil";
    public static final String DIALOG_STATE = "dialogState";
    public static final String DIALOG_TYPES = "dialogTypes";
}
