package example;

import com.icesoft.faces.facelets.component.ComponentConfig;

import java.io.IOException;
import java.util.Collections;

import javax.faces.component.UIComponent;
import javax.faces.view.facelets.FaceletContext;
import javax.faces.view.facelets.TagConfig;
import javax.faces.view.facelets.TagHandler;

/**
 * Example tag handler (tag componentConfig of urn:parts:example) that uses ComponentConfig to
 * register an image and a script of this package and a stylesheet by its full classpath path,
 * auto-loads the script into the page head, and puts the config in request scope as
 * "componentConfig" so the page can show each URL.
 */
public class ExampleComponentConfig extends TagHandler {

    public ExampleComponentConfig(TagConfig config) {
        super(config);
    }

    public void apply(FaceletContext context, UIComponent parent) throws IOException {
        ComponentConfig config = new ComponentConfig() {
        };
        config.setImageRegistry(Collections.singletonMap("logo", "logo.png"));
        config.setCssRegistry(Collections.singletonMap("style", "example/example.css"));
        config.setJavascriptRegistry(Collections.singletonMap("script", "example.js"));
        config.setJavascriptAutoLoad("example.js");
        context.getFacesContext().getExternalContext().getRequestMap().put("componentConfig", config);
    }
}
