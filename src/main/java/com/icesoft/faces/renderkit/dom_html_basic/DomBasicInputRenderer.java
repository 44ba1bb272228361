package com.icesoft.faces.renderkit.dom_html_basic;

import javax.faces.render.Renderer;

/**
 * Base of the renderers that build their component's markup with a DOMContext.
 */
public class DomBasicInputRenderer extends Renderer {
}
