package com.icesoft.faces.facelets.component;

import com.icesoft.faces.context.JarResource;
import com.icesoft.faces.context.Resource;
import com.icesoft.faces.context.ResourceRegistryLocator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import javax.faces.component.UIOutput;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.zenlazo.impl.event.UIOutputWriter;

/**
 * This is a base class that is extended by UIComponents to implement on their
 * own TagHandler class that are extended by the default component handler classes
 * providing them with extra logic to handle more behavior on the standard processing,
 * such as rendering the required extra content (CSS, Javascript, Images etc) into the page.
 * <p/>
 * This class provides convenience methods to the components Taghandler. It works as a helper
 * class when manipulating the component Tag in such a context.
 * <p/>
 * In order to utilize this class a valid path to required resources has to be provided:
 * <p/>
 * <component>
 * <component-type>com.icesoft.faces.Youtube</component-type>
 * <component-class>components.MyComponent</component-class>
 * <component-extension>
 * <component-family>com.foo.MyComponent</component-family>
 * <renderer-type>YoutubePanel</renderer-type>
 * <renderer-type>YoutubePanelDetail</renderer-type>
 * <property>
 * <property-name>renderedOnUserRole</property-name>
 * <property-class>java.lang.String</property-class>
 * </property>
 * <javascript-registry>
 * <register name="youtube-core-src" path="javascript/share.js" />
 * </javascript-registry>
 * <css-registry>
 * <register name="youtube-core-css" path="css/share.css" />
 * </css-registry>
 * <image-registry>
 * <register name="logo" path="css/logo.gif"/>
 * </image-registry>
 * </component-extension>
 * </component>
 */
public class ComponentConfig {

    /**
     * A Map of keys mapped for image names. Used for load the required image
     * and registering it to the Resource Registry.
     */
    private Map images = new HashMap();

    /**
     * A Map of keys mapped for image names. Used for load the required image
     * and registering it to the Resource Registry without user context.
     */
    private Map imagesNoContext = new HashMap();

    /**
     * A Map of keys mapped for CSS names. Used for load the required CSS page
     * and registering it to the Resource Registry.
     */
    private Map css = new HashMap();

    /**
     * A Map of keys mapped for JavaScript (js) file names. Used for load the
     * required CSS Javascript page and registering it to the Resource Registry.
     */
    private Map javascript = new HashMap();

    /**
     * Base path location for where dependencies will be loaded from.
     */
    private String basePath;

    /**
     * Returns the Map containing all the images resources.
     * <p/>
     * The Map key would be the name of the resource with the index to the
     * registered resource, global application level. The value of the entry will be the
     * path to access the resource.
     * <p/>
     * This Map is only used when an user session is available.
     *
     * @return a Map containing all the images resources.
     */
    public Map getImages() {
        return images;
    }

    /**
     * Set the Image registry to be used by the Taglib Handler classes.
     *
     * @param imageRegistry a Map of String KEYS/Values
     */
    public void setImageRegistry(Map imageRegistry) {
        String name;

        // Keys are copied to an array before the loop. A null map throws NullPointerException
        // here.
        Object[] keys = imageRegistry.keySet().toArray();
        for (int i = 0; i < keys.length; i++) {
            name = (String) keys[i];
            String imageName = (String) imageRegistry.get(name);
            // Every name is registered twice, once for each map, so images and imagesNoContext
            // always hold the same keys. A later entry with an existing name replaces the earlier
            // path.
            images.put(name, registerImage(imageName));
            imagesNoContext.put(name, registerImageWithoutContext(imageName));
        }
    }

    /**
     * This method access the automatic loading of JavaScript associated with
     * the current instance of UIComponent.
     * <p/>
     * When a List of JavaScripts is provided. The layout of the values would be
     * <p/>
     * <image-registry>
     * <register name="jsPathName" path="jsPathName1, jsPathName2, jsPathName3" />
     * <register name="anotherJsPathName" path="anotherJsPathName1, anotherJsPathName2, anotherJsPathName3" />
     * </image-registry>
     * <p/>
     *
     * @param javascript .js paths separated by comma.
     */
    public void setJavascriptAutoLoad(String javascript) {
        // A null list registers nothing.
        if (javascript != null) {
            String js;
            // Only commas separate entries, and surrounding spaces are trimmed. Consecutive commas
            // yield no token. A blank entry such as " " becomes an empty name and resolves to the
            // bare package path.
            StringTokenizer tokens = new StringTokenizer(javascript, ",");
            while (tokens.hasMoreTokens()) {
                js = tokens.nextToken().trim();
                registerJavascriptWithRelativePath(js);
            }
        }
    }


    /**
     * Set the Javascript registry to be used by the Taglib Handler classes.
     * This registry will be a child element of the <i>component</i> tag.
     * <p/>
     * <javascript-registry>
     * <register name="jsPathName" path="jsPathName" />
     * </javascript-registry>
     * <p/>
     * Full path will be the <folder>/jsPathName.js
     *
     * @param javascriptRegistry a Map of String KEYS/Values
     */
    public void setJavascriptRegistry(Map javascriptRegistry) {
        String name;
        // A null registry leaves the javascript map as it was.
        if (javascriptRegistry != null) {
            Object[] keys = javascriptRegistry.keySet().toArray();
            for (int i = 0; i < keys.length; i++) {
                name = (String) keys[i];
                String jsName = (String) javascriptRegistry.get(name);
                String path = registerJavascript(jsName);
                javascript.put(name, path);
            }
        }
    }


    /**
     * Returns the Map containing all the image resources loaded without context.
     * <p/>
     * The Map key would be the name of the resource index to the registered
     * resource, at session level. The value of the entry will be the path to access the resource.
     * <p/>
     * This Map is only used when an user session is not available.
     * This might happen when using Ajax-Push.
     *
     * @return a Map containing all the images resources.
     */
    public Map getImagesNoContext() {
        return imagesNoContext;
    }


    /**
     * Set the CSS registry to be used by the Taglib Handler classes.
     *
     * <p/>
     * <css-registry>
     * <register name="cssName" path="cssPathName" />
     * </css-registry>
     * <p/>
     * Full path will be the <folder>/cssPathName.css
     *
     * @param cssRegistry a Map of String KEYS/Values
     */
    public void setCssRegistry(Map cssRegistry) {
        String name;
        // A null map throws NullPointerException. An entry with an existing name replaces the
        // earlier path.
        Object[] keys = cssRegistry.keySet().toArray();
        for (int i = 0; i < keys.length; i++) {
            name = (String) keys[i];
            String cssName = (String) cssRegistry.get(name);
            css.put(name, registerCSS(cssName));
        }
    }

    /**
     * Returns the Map containing all the CSS.
     * <p/>
     * The Map key would be the name of the resource index to the registered
     * resource. The value of the entry will be the file names provided by the CSS registry.
     * This Map is only used when an user session is available.
     *
     * @return a Map containing all the CSS.
     */
    public Map getCss() {
        return css;
    }

    /**
     * Returns the Map containing all the Javascripts.
     * <p/>
     * The Map key would be the name of the resource index to the registered
     * resource. The value of the entry will be the file names provided by the Javascript registry.
     * This Map is only used when an user session is available.
     *
     * @return a Map containing all the Javascripts.
     */
    public Map getJavascript() {
        return javascript;
    }

    /**
     * returns the global path used to access file resources.
     */
    protected String getPathBase() {
        // Computed once from the runtime class, so a subclass resolves relative names against its
        // own package. A subclass in com.example.widgets gives "com/example/widgets/".
        if (basePath == null) {
            basePath = getClass().getPackage().getName().replace('.', '/') + '/';
        }
        return basePath;
    }


    protected static Logger log = Logger.getLogger("com.icesoft.faces.facelets.component.componentconfig");

    /**
     * Names without any "/" are taken relative to getPathBase(), and any name containing "/" is
     * used unchanged. Unlike registerJavascript, this also adds a script tag for the registered
     * URL to the view's head. It adds one tag per call, so two calls with the same name add two
     * tags.
     */
    protected void registerJavascriptWithRelativePath(String jsName) {
        String path;
        if (jsName.indexOf("/") < 0) {
            path = getPathBase() + jsName;
        } else {
            path = jsName;
        }

        Resource resource = new JSResource(path);
        FacesContext facesContext = FacesContext.getCurrentInstance();

        // Declared final so the anonymous writer below can capture it.
        final String url = ResourceRegistryLocator.locate(facesContext)
                .registerResource(resource).getPath();

        UIViewRoot root = facesContext.getViewRoot();
        UIOutput icepushCode = new UIOutputWriter() {
            public void encode(ResponseWriter writer, FacesContext context)
                    throws IOException {
                writer.startElement("script", this);
                writer.writeAttribute("type", "text/javascript", null);
                writer.writeAttribute("src", url, null);
                writer.endElement("script");
            }
        };
        // Transient keeps the writer out of saved view state, so it is absent once the view is
        // restored unless this runs again.
        icepushCode.setTransient(true);
        // The "head" target makes the script render inside the page head, not where the tag sits.
        root.addComponentResource(facesContext, icepushCode, "head");
    }


    /**
     * Returns the registered URL only and adds nothing to the page. "share.js" becomes
     * getPathBase() + "share.js", while "javascript/share.js" is kept as given.
     */
    protected String registerJavascript(String path) {
        if (path.indexOf("/") < 0) {
            path = getPathBase() + path;
        }

        Resource resource = new JSResource(path);
        FacesContext facesContext = FacesContext.getCurrentInstance();

        return ResourceRegistryLocator.locate(facesContext)
                .registerResource(resource).getPath();
    }


    protected String registerImage(String imageName) {
        if (imageName.indexOf("/") < 0) {
            imageName = getPathBase() + imageName;
        }

        Resource resource = new ImageResource(imageName);
        FacesContext facesContext = FacesContext.getCurrentInstance();

        return ResourceRegistryLocator.locate(facesContext)
                .registerResource(resource).getPath();
    }


    /**
     * Builds the same ImageResource as registerImage and registers it the same way.
     */
    protected String registerImageWithoutContext(String imageName) {
        if (imageName.indexOf("/") < 0) {
            imageName = getPathBase() + imageName;
        }

        Resource resource = new ImageResource(imageName);
        FacesContext facesContext = FacesContext.getCurrentInstance();

        return ResourceRegistryLocator.locate(facesContext)
                .registerResource(resource).getPath();
    }


    protected String registerCSS(String cssName) {
        if (cssName.indexOf("/") < 0) {
            cssName = getPathBase() + cssName;
        }

        Resource resource = new CSSResource(cssName);
        FacesContext facesContext = FacesContext.getCurrentInstance();

        return ResourceRegistryLocator.locate(facesContext)
                .registerResource(resource).getPath();
    }


    /**
     * The MIME type is chosen from the extension, ignoring case. Any other extension, including
     * ".jpeg", leaves mimeType null, and null is then passed to setMimeType.
     */
    class ImageResource extends JarResource {
        private String mimeType;

        public ImageResource(String path) {
            super(path);

            if (path.toLowerCase().endsWith(".png")) {
                mimeType = "image/png";
            } else if (path.toLowerCase().endsWith(".gif")) {
                mimeType = "image/gif";
            } else if (path.toLowerCase().endsWith(".jpg")) {
                mimeType = "image/jpg";
            }
        }

        public void withOptions(Resource.Options options) throws IOException {
            options.setMimeType(mimeType);
        }

    }


    /**
     * The MIME type is fixed, whatever the file's extension.
     */
    class CSSResource extends JarResource {
        public CSSResource(String path) {
            super(path);
        }

        public void withOptions(Resource.Options options) throws IOException {
            options.setMimeType("text/css");
        }
    }


    /**
     * As with CSSResource, the type does not depend on the extension.
     */
    class JSResource extends JarResource {
        public JSResource(String path) {
            super(path);
        }

        public void withOptions(Resource.Options options) throws IOException {
            options.setMimeType("text/javascript");
        }
    }

    /**
     * Returns next Unique ID
     *
     * @return a Next Unique ID
     */
    public String getNextUniqueId() {
        // Needs a current FacesContext with a view root. Ids are unique only within that view.
        return FacesContext.getCurrentInstance().getViewRoot().createUniqueId();
    }
}
