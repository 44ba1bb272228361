/*
 * Stand-in for the page-bean base library (package com.sun.rave.web.ui.appbase), which Maven
 * Central does not serve: the lifecycle that library drives. Registered in web.xml as a listener
 * and in faces-config.xml as a phase listener.
 */
package com.sun.rave.web.ui.appbase;

import java.util.Enumeration;

import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;
import javax.servlet.ServletContextAttributeEvent;
import javax.servlet.ServletContextAttributeListener;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.ServletRequestAttributeEvent;
import javax.servlet.ServletRequestAttributeListener;
import javax.servlet.ServletRequestEvent;
import javax.servlet.ServletRequestListener;
import javax.servlet.http.HttpSessionAttributeListener;
import javax.servlet.http.HttpSessionBindingEvent;

/**
 * Calls init when a FacesBean is stored in its scope and destroy when it is removed or replaced
 * or its request or application ends (sessions remove their attributes when they end); calls a
 * page bean's preprocess and prerender.
 */
public class LifecycleListener implements ServletContextListener, ServletContextAttributeListener,
        HttpSessionAttributeListener, ServletRequestListener, ServletRequestAttributeListener,
        PhaseListener {

    private static void added(Object value) {
        if (value instanceof FacesBean) {
            ((FacesBean) value).init();
        }
    }

    private static void removed(Object value) {
        if (value instanceof FacesBean) {
            ((FacesBean) value).destroy();
        }
    }

    public void attributeAdded(ServletContextAttributeEvent event) {
        added(event.getValue());
    }

    public void attributeRemoved(ServletContextAttributeEvent event) {
        removed(event.getValue());
    }

    public void attributeReplaced(ServletContextAttributeEvent event) {
        removed(event.getValue());
        added(event.getServletContext().getAttribute(event.getName()));
    }

    public void attributeAdded(HttpSessionBindingEvent event) {
        added(event.getValue());
    }

    public void attributeRemoved(HttpSessionBindingEvent event) {
        removed(event.getValue());
    }

    public void attributeReplaced(HttpSessionBindingEvent event) {
        removed(event.getValue());
        added(event.getSession().getAttribute(event.getName()));
    }

    public void attributeAdded(ServletRequestAttributeEvent event) {
        added(event.getValue());
    }

    public void attributeRemoved(ServletRequestAttributeEvent event) {
        removed(event.getValue());
    }

    public void attributeReplaced(ServletRequestAttributeEvent event) {
        removed(event.getValue());
        added(event.getServletRequest().getAttribute(event.getName()));
    }

    public void contextInitialized(ServletContextEvent event) {
    }

    public void contextDestroyed(ServletContextEvent event) {
        for (Enumeration names = event.getServletContext().getAttributeNames(); names.hasMoreElements(); ) {
            removed(event.getServletContext().getAttribute((String) names.nextElement()));
        }
    }

    public void requestInitialized(ServletRequestEvent event) {
    }

    public void requestDestroyed(ServletRequestEvent event) {
        for (Enumeration names = event.getServletRequest().getAttributeNames(); names.hasMoreElements(); ) {
            removed(event.getServletRequest().getAttribute((String) names.nextElement()));
        }
    }

    public PhaseId getPhaseId() {
        return PhaseId.ANY_PHASE;
    }

    public void afterPhase(PhaseEvent event) {
        FacesContext context = event.getFacesContext();
        if (event.getPhaseId() == PhaseId.RESTORE_VIEW && context.isPostback()) {
            AbstractPageBean page = pageBean(context);
            if (page != null) {
                page.preprocess();
            }
        }
    }

    public void beforePhase(PhaseEvent event) {
        if (event.getPhaseId() == PhaseId.RENDER_RESPONSE) {
            AbstractPageBean page = pageBean(event.getFacesContext());
            if (page != null) {
                page.prerender();
            }
        }
    }

    /** @return the bean named as the view's file without its extension, if it is a page bean. */
    private static AbstractPageBean pageBean(FacesContext context) {
        UIViewRoot root = context.getViewRoot();
        if (root == null || root.getViewId() == null) {
            return null;
        }
        String name = root.getViewId().substring(root.getViewId().lastIndexOf('/') + 1);
        if (name.indexOf('.') > 0) {
            name = name.substring(0, name.indexOf('.'));
        }
        Object bean = context.getApplication().getELResolver().getValue(context.getELContext(), null, name);
        return bean instanceof AbstractPageBean ? (AbstractPageBean) bean : null;
    }
}
