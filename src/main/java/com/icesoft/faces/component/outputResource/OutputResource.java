/*
 * getResource prefers a resource handed in through setResource. Only when none was set does it
 * evaluate the "resource" value expression, and it does so on each call without caching the
 * result.
 */
package com.icesoft.faces.component.outputResource;

import com.icesoft.faces.context.Resource;

import javax.el.ValueExpression;
import javax.faces.component.UIOutput;

/**
 * A link to a registered resource; the value is the link text. Rendered by
 * OutputResourceRenderer.
 */
public class OutputResource extends UIOutput {

    public static final String COMPONENT_TYPE = "com.icesoft.faces.OutputResource";

    private Resource resource;

    public OutputResource() {
        setRendererType("com.icesoft.faces.OutputResourceRenderer");
    }

    public String getFamily() {
        return COMPONENT_TYPE;
    }

    public Resource getResource() {
        if (resource != null) {
            return resource;
        }
        // With neither a set resource nor an expression, the result is null.
        ValueExpression ve = getValueExpression("resource");
        return ve == null ? null : (Resource) ve.getValue(getFacesContext().getELContext());
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }
}
