/*
 * Carries a style for BodyRenderer. A literal set through setStyle wins over the style value
 * expression. saveState stores that literal beside the superclass state, and restoreState reads
 * the two slots back in the same order.
 */
package com.icesoft.faces.component.ext;

import javax.el.ValueExpression;
import javax.faces.component.UIComponentBase;

/**
 * The page body, rendered by BodyRenderer with its id and style.
 */
public class HtmlBody extends UIComponentBase {

    public static final String COMPONENT_TYPE = "com.icesoft.faces.HtmlBody";

    private String style;

    public HtmlBody() {
        setRendererType("com.icesoft.faces.Body");
    }

    public String getFamily() {
        return "com.icesoft.faces.Body";
    }

    public String getStyle() {
        if (style != null) {
            return style;
        }
        // Evaluated on each call, so the result follows the expression's current value. It is null
        // when neither a literal nor an expression is set.
        ValueExpression ve = getValueExpression("style");
        return ve == null ? null : (String) ve.getValue(getFacesContext().getELContext());
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public Object saveState(javax.faces.context.FacesContext context) {
        return new Object[] {super.saveState(context), style};
    }

    public void restoreState(javax.faces.context.FacesContext context, Object state) {
        Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        style = (String) values[1];
    }
}
