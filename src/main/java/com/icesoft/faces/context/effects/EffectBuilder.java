package com.icesoft.faces.context.effects;

/**
 * Builds effects by name.
 */
public class EffectBuilder {

    /** @return the effect of that name, such as Highlight, Pulsate, Appear or Shake. */
    public static Effect build(String name) {
        return new Effect(name);
    }
}
