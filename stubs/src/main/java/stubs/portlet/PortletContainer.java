/*
 * Stand-in for a portlet container, which is a host program and does not run here: it does the
 * container's part for the portlet of 015 and no more. It creates the portlet class that
 * WEB-INF/portlet.xml names, initialises it with that portlet's name, sends it one render request
 * (Spring's mock portlet request and response), and prints what the portlet rendered: the view it
 * resolved, which a container would include, and the model's greeting.
 *
 * Run: mvn -q compile exec:java -Dexec.classpathScope=compile -Dexec.mainClass=stubs.portlet.PortletContainer
 */
package stubs.portlet;

import com.icesoft.faces.spring.example.SessionBeanService;

import java.io.File;
import java.util.Map;

import javax.portlet.Portlet;
import javax.portlet.PortletMode;
import javax.xml.parsers.DocumentBuilderFactory;

import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.portlet.MockPortletConfig;
import org.springframework.mock.web.portlet.MockPortletContext;
import org.springframework.mock.web.portlet.MockRenderRequest;
import org.springframework.mock.web.portlet.MockRenderResponse;
import org.springframework.web.servlet.ViewRendererServlet;
import org.springframework.web.servlet.view.AbstractUrlBasedView;
import org.w3c.dom.Element;

public class PortletContainer {

    public static void main(String[] args) throws Exception {
        Element declared = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/webapp/WEB-INF/portlet.xml")).getElementsByTagName("portlet").item(0);
        Portlet portlet = (Portlet) Class.forName(text(declared, "portlet-class")).newInstance();
        portlet.init(new MockPortletConfig(new MockPortletContext("src/main/webapp", new FileSystemResourceLoader()),
                text(declared, "portlet-name")));
        MockRenderRequest request = new MockRenderRequest(PortletMode.VIEW);
        portlet.render(request, new MockRenderResponse());
        // The view and the model that the portlet hands to the include of its view.
        AbstractUrlBasedView view = (AbstractUrlBasedView) request.getAttribute(ViewRendererServlet.VIEW_ATTRIBUTE);
        Map<?, ?> model = (Map<?, ?>) request.getAttribute(ViewRendererServlet.MODEL_ATTRIBUTE);
        System.out.println("view: " + view.getUrl());
        System.out.println("greeting: " + ((SessionBeanService) model.get("sessionBean")).getValue());
        portlet.destroy();
    }

    private static String text(Element element, String tag) {
        return element.getElementsByTagName(tag).item(0).getTextContent().trim();
    }
}
