/*
 * Stand-in for a portlet container, which is a host program and does not run here: it does the
 * container's part for the sessionBean portlet of 015 and no more. It loads the portlet's
 * application context (WEB-INF/sessionBean-portlet.xml), sends the controller mapped to view mode
 * one render request (Spring's mock portlet request and response), and prints the view name and
 * the model's greeting.
 *
 * Run: mvn -q compile exec:java -Dexec.classpathScope=compile -Dexec.mainClass=stubs.portlet.PortletContainer
 */
package stubs.portlet;

import com.icesoft.faces.spring.example.SessionBeanService;

import javax.portlet.PortletMode;

import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.portlet.MockPortletConfig;
import org.springframework.mock.web.portlet.MockPortletContext;
import org.springframework.mock.web.portlet.MockRenderRequest;
import org.springframework.mock.web.portlet.MockRenderResponse;
import org.springframework.web.portlet.HandlerExecutionChain;
import org.springframework.web.portlet.ModelAndView;
import org.springframework.web.portlet.context.XmlPortletApplicationContext;
import org.springframework.web.portlet.handler.PortletModeHandlerMapping;
import org.springframework.web.portlet.mvc.Controller;

public class PortletContainer {

    public static void main(String[] args) throws Exception {
        MockPortletContext portletContext = new MockPortletContext("src/main/webapp", new FileSystemResourceLoader());
        XmlPortletApplicationContext context = new XmlPortletApplicationContext();
        context.setPortletContext(portletContext);
        context.setPortletConfig(new MockPortletConfig(portletContext, "sessionBean"));
        context.setConfigLocation("/WEB-INF/sessionBean-portlet.xml");
        context.refresh();
        MockRenderRequest request = new MockRenderRequest(PortletMode.VIEW);
        HandlerExecutionChain chain = context.getBean(PortletModeHandlerMapping.class).getHandler(request);
        ModelAndView view = ((Controller) chain.getHandler()).handleRenderRequest(request, new MockRenderResponse());
        System.out.println("view: " + view.getViewName());
        System.out.println("greeting: " + ((SessionBeanService) view.getModel().get("sessionBean")).getValue());
        context.close();
    }
}
