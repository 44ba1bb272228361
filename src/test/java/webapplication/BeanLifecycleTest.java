package webapplication;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.rave.web.ui.appbase.LifecycleListener;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextAttributeEvent;
import javax.servlet.ServletContextEvent;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionEvent;

import org.junit.jupiter.api.Test;

/** J2: the application, session and request beans through the lifecycle listener. */
public class BeanLifecycleTest {

    static StringBuilder calls = new StringBuilder();

    static class CountedSessionBean extends SessionBean1 {
        public void init() { super.init(); calls.append("init "); }
        public void destroy() { calls.append("destroy "); }
        public void passivate() { calls.append("passivate "); }
        public void activate() { calls.append("activate "); }
    }

    static class CountedApplicationBean extends ApplicationBean1 {
        public void init() { super.init(); calls.append("init "); }
        public void destroy() { calls.append("destroy "); }
    }

    /** A scope's attribute map as a servlet context or session. */
    static <T> T scope(Class<T> type, Map<String, Object> attributes) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type},
                (proxy, method, args) -> method.getName().equals("getAttribute") ? attributes.get(args[0])
                        : method.getName().equals("getAttributeNames")
                                ? Collections.enumeration(attributes.keySet()) : null));
    }

    @Test
    void sessionBeanIsInitialisedOnceDestroyedOnRemovalAndToldOfPassivation() {
        calls.setLength(0);
        LifecycleListener listener = new LifecycleListener();
        CountedSessionBean bean = new CountedSessionBean();
        HttpSession session = scope(HttpSession.class, new HashMap<String, Object>());
        listener.attributeAdded(new HttpSessionBindingEvent(session, "SessionBean1", bean));
        bean.sessionWillPassivate(new HttpSessionEvent(session));
        bean.sessionDidActivate(new HttpSessionEvent(session));
        listener.attributeRemoved(new HttpSessionBindingEvent(session, "SessionBean1", bean));
        listener.attributeAdded(new HttpSessionBindingEvent(session, "other", "not a bean"));
        assertEquals("init passivate activate destroy ", calls.toString());
    }

    @Test
    void applicationBeanIsReplacedAndDestroyedWhenTheApplicationEnds() {
        calls.setLength(0);
        LifecycleListener listener = new LifecycleListener();
        Map<String, Object> attributes = new HashMap<String, Object>();
        ServletContext context = scope(ServletContext.class, attributes);
        CountedApplicationBean first = new CountedApplicationBean();
        attributes.put("ApplicationBean1", first);
        listener.attributeAdded(new ServletContextAttributeEvent(context, "ApplicationBean1", first));
        attributes.put("ApplicationBean1", new CountedApplicationBean());
        listener.attributeReplaced(new ServletContextAttributeEvent(context, "ApplicationBean1", first));
        listener.contextDestroyed(new ServletContextEvent(context));
        assertEquals("init destroy init destroy ", calls.toString());
    }
}
