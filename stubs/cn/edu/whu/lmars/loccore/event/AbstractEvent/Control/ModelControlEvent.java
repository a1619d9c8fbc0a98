/*
 * Stand-in for the localization host (cn.edu.whu.lmars.loccore), which is not to be had here:
 * only what this model calls, written from its callers.
 */
package cn.edu.whu.lmars.loccore.event.AbstractEvent.Control;

/**
 * What the four control events share: the name of the model they are meant for.
 */
public abstract class ModelControlEvent {
    private final String modelName;

    protected ModelControlEvent(String modelName) {
        this.modelName = modelName;
    }

    public String getModelName() {
        return modelName;
    }
}
