/*
 * converter decides how dates become text and back, and text, decode, getConvertedValue and
 * encodeEnd all go through it, so both directions always use one format. decode records the
 * submitted string and queues the event by comparing that string, as text, with the bean's date.
 * getConvertedValue later parses the same string in the usual conversion step. encodeEnd writes a
 * browser date field when the default converter applies, because such a field submits yyyy-MM-dd
 * and that matches the default pattern.
 */
package com.icesoft.faces.component.selectinputdate;

import java.io.IOException;
import java.util.Date;
import java.util.TimeZone;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.DateTimeConverter;
import javax.faces.event.ActionEvent;
import javax.faces.event.PhaseId;
import javax.faces.render.Renderer;

/**
 * Writes a SelectInputDate as a date field. A submitted date is converted with the component's
 * converter, or else with a yyyy-MM-dd date converter; a date other than the one the bean holds
 * queues the component's ActionEvent.
 */
public class SelectInputDateRenderer extends Renderer {

    /**
     * A new default converter is built on every call; a converter attached to the component always
     * wins.
     */
    private static Converter converter(FacesContext context, SelectInputDate date) {
        if (date.getConverter() != null) {
            return date.getConverter();
        }
        DateTimeConverter converter = new DateTimeConverter();
        converter.setPattern("yyyy-MM-dd");
        // DateTimeConverter otherwise works in GMT, so this makes dates format and parse in the
        // server's time zone.
        converter.setTimeZone(TimeZone.getDefault());
        return converter;
    }

    private static String text(FacesContext context, SelectInputDate date, Object value) {
        // A null value gives "", so an empty field matches a bean holding null.
        return value == null ? "" : converter(context, date).getAsString(context, date, value);
    }

    private static boolean disabled(UIComponent component) {
        // Only a Boolean true counts as disabled; the string "true" does not.
        return Boolean.TRUE.equals(component.getAttributes().get("disabled"));
    }

    public void decode(FacesContext context, UIComponent component) {
        SelectInputDate date = (SelectInputDate) component;
        String submitted = context.getExternalContext().getRequestParameterMap().get(component.getClientId(context));
        // A field missing from the request, for example in another form, leaves the component
        // untouched and fires nothing.
        if (submitted == null || disabled(date)) {
            return;
        }
        date.setSubmittedValue(submitted);
        // Compared with the bean's date: after a submit refused elsewhere, the component holds a
        // new date that the bean, and so the action, has not had yet.
        ValueExpression bean = date.getValueExpression("value");
        // Without a value expression, the component's own value stands in for the bean's.
        Object held = bean == null ? date.getValue() : bean.getValue(context.getELContext());
        // Typing the same day again yields the same text and queues no event, while clearing a
        // field whose bean holds a date queues one, since "" differs from the date's text.
        if (!submitted.equals(text(context, date, held))) {
            ActionEvent event = new ActionEvent(component);
            event.setPhaseId(date.isImmediate() ? PhaseId.APPLY_REQUEST_VALUES : PhaseId.INVOKE_APPLICATION);
            component.queueEvent(event);
        }
    }

    public Object getConvertedValue(FacesContext context, UIComponent component, Object submitted)
            throws ConverterException {
        String text = (String) submitted;
        // A blank or whitespace-only field converts to null, so clearing it empties the value
        // instead of raising a conversion error.
        if (text == null || text.trim().length() == 0) {
            return null;
        }
        // A custom converter must yield a Date here, or the cast throws a ClassCastException.
        return (Date) converter(context, (SelectInputDate) component).getAsObject(context, component, text);
    }

    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
        SelectInputDate date = (SelectInputDate) component;
        ResponseWriter writer = context.getResponseWriter();
        Object submitted = date.getSubmittedValue();
        writer.startElement("input", component);
        // With a custom converter the field is plain text, and the user types in that converter's
        // format.
        writer.writeAttribute("type", date.getConverter() == null ? "date" : "text", null);
        writer.writeAttribute("id", component.getClientId(context), null);
        writer.writeAttribute("name", component.getClientId(context), null);
        // A submitted value still held, as after a failed validation, is shown again so the user's
        // input is not lost.
        writer.writeAttribute("value", submitted != null ? submitted : text(context, date, date.getValue()), null);
        for (String name : new String[] {"style", "styleClass", "title", "onchange", "tabindex", "lang", "dir",
                "autocomplete", "onclick", "ondblclick", "onkeydown", "onkeypress", "onkeyup", "onmousedown",
                "onmousemove", "onmouseout", "onmouseover", "onmouseup"}) {
            Object value = component.getAttributes().get(name);
            if (value != null) {
                // The styleClass property is written as the HTML class attribute, and every other
                // name is written as it stands.
                writer.writeAttribute("styleClass".equals(name) ? "class" : name, value, name);
            }
        }
        if (disabled(date)) {
            writer.writeAttribute("disabled", "disabled", null);
        }
        writer.endElement("input");
    }
}
