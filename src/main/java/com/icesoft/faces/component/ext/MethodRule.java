/*
 * Hooks into Facelets tag handling. Handler adds a MethodRule to the component's metadata ruleset,
 * and applyRule claims only the attribute names in PARAMETERS whose property is typed
 * MethodExpression. For each of those it builds a method expression with the listed parameter
 * types and sets it through the property's write method.
 */
package com.icesoft.faces.component.ext;

import com.icesoft.faces.component.DisplayEvent;
import com.icesoft.faces.component.dragdrop.DragEvent;
import com.icesoft.faces.component.dragdrop.DropEvent;

import java.util.HashMap;
import java.util.Map;

import javax.el.MethodExpression;
import javax.faces.view.facelets.ComponentConfig;
import javax.faces.view.facelets.ComponentHandler;
import javax.faces.view.facelets.FaceletContext;
import javax.faces.view.facelets.MetaRule;
import javax.faces.view.facelets.MetaRuleset;
import javax.faces.view.facelets.Metadata;
import javax.faces.view.facelets.MetadataTarget;
import javax.faces.view.facelets.TagAttribute;

import org.zenlazo.ace.component.fileentry.FileEntryEvent;

/**
 * Sets the framework components' listener and action attributes, properties of type
 * MethodExpression, as methods taking the event their name implies.
 */
public class MethodRule extends MetaRule {

    /**
     * Maps an attribute name to the parameter types its method must take; selectionAction takes
     * none.
     */
    private static final Map<String, Class[]> PARAMETERS = new HashMap<String, Class[]>();

    static {
        PARAMETERS.put("selectionListener", new Class[] {RowSelectorEvent.class});
        PARAMETERS.put("selectionAction", new Class[0]);
        PARAMETERS.put("dragListener", new Class[] {DragEvent.class});
        PARAMETERS.put("dropListener", new Class[] {DropEvent.class});
        PARAMETERS.put("displayListener", new Class[] {DisplayEvent.class});
        PARAMETERS.put("fileEntryListener", new Class[] {FileEntryEvent.class});
    }

    public Metadata applyRule(final String name, final TagAttribute attribute, final MetadataTarget target) {
        // Returning null leaves the attribute to the ruleset's other rules.
        if (!PARAMETERS.containsKey(name) || target.getPropertyType(name) != MethodExpression.class) {
            return null;
        }
        return new Metadata() {
            public void applyMetadata(FaceletContext context, Object instance) {
                // The null expected type places no constraint on the method's return type.
                MethodExpression method = attribute.getMethodExpression(context, null, PARAMETERS.get(name));
                try {
                    target.getWriteMethod(name).invoke(instance, method);
                } catch (Exception e) {
                    // Reflection failures are rethrown unchecked, since applyMetadata declares no
                    // checked exceptions.
                    throw new IllegalStateException(e);
                }
            }
        };
    }

    /** The tag handler of the components with such attributes. */
    public static class Handler extends ComponentHandler {

        public Handler(ComponentConfig config) {
            super(config);
        }

        protected MetaRuleset createMetaRuleset(Class type) {
            return super.createMetaRuleset(type).addRule(new MethodRule());
        }
    }
}
