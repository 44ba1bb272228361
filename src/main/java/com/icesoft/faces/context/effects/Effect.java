package com.icesoft.faces.context.effects;

/**
 * A visual effect by name, with its duration in seconds.
 */
public class Effect {

    private final String name;

    private float duration = 1.0f;

    public Effect(String name) {
        this.name = name;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }
}
