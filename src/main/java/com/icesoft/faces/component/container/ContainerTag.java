/*
 * A JSP tag handler whose component and renderer are found by the two type strings it returns.
 */
package com.icesoft.faces.component.container;

import javax.faces.webapp.UIComponentTag;

public class ContainerTag extends UIComponentTag {
    
    public ContainerTag() {
    }

    public String getComponentType() {
        return "javax.faces.NamingContainer";
    }

    public String getRendererType() {
        return "com.icesoft.faces.ContainerRenderer";
    }

}
