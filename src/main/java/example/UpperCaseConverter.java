/*
 * Converter that upper-cases submitted text in the default locale and renders values with
 * toString. A null value stays null on input and becomes an empty string on output.
 */
package example;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * Example converter (id example.upperCase): submitted text becomes upper case.
 */
public class UpperCaseConverter implements Converter {

    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        return value == null ? null : value.toUpperCase();
    }

    public String getAsString(FacesContext context, UIComponent component, Object value) {
        return value == null ? "" : value.toString();
    }
}
