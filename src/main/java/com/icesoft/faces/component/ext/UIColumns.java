package com.icesoft.faces.component.ext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIComponentBase;
import javax.faces.context.FacesContext;

/**
 * Renders its children once per item of its value, starting at item first and at most rows
 * items (all when rows is 0), with the item in request scope under the name var gives.
 */
public class UIColumns extends UIComponentBase {

    public static final String COMPONENT_TYPE = "com.icesoft.faces.Columns";

    public String getFamily() {
        return "com.icesoft.faces.Columns";
    }

    /** Renders itself: "null" names no renderer. */
    public String getRendererType() {
        return null;
    }

    public boolean getRendersChildren() {
        return true;
    }

    /** @return the attribute, a literal one or its expression's value, or otherwise. */
    private Object evaluate(String name, Object otherwise) {
        Object value = getAttributes().get(name);
        return value == null ? otherwise : value;
    }

    /** @return the items of the value: a collection, an array or a single object. */
    private List items() {
        Object value = evaluate("value", null);
        if (value == null) {
            return new ArrayList();
        } else if (value instanceof Collection) {
            return new ArrayList((Collection) value);
        } else if (value instanceof Object[]) {
            return Arrays.asList((Object[]) value);
        }
        return Arrays.asList(value);
    }

    public void encodeChildren(FacesContext context) throws IOException {
        List items = items();
        int first = ((Number) evaluate("first", Integer.valueOf(0))).intValue();
        int rows = ((Number) evaluate("rows", Integer.valueOf(0))).intValue();
        int last = rows > 0 ? Math.min(items.size(), first + rows) : items.size();
        String var = (String) evaluate("var", null);
        Map<String, Object> requestMap = context.getExternalContext().getRequestMap();
        Object previous = var == null ? null : requestMap.get(var);
        for (int i = Math.max(first, 0); i < last; i++) {
            if (var != null) {
                requestMap.put(var, items.get(i));
            }
            for (UIComponent child : getChildren()) {
                child.encodeAll(context);
            }
        }
        if (var != null) {
            if (previous == null) {
                requestMap.remove(var);
            } else {
                requestMap.put(var, previous);
            }
        }
    }
}
