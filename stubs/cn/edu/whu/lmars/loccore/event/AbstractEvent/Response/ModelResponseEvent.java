/*
 * Stand-in for the localization host (cn.edu.whu.lmars.loccore), which is not to be had here:
 * only what this model calls, written from its callers.
 */
package cn.edu.whu.lmars.loccore.event.AbstractEvent.Response;

/**
 * What the four response events share: the answering model's name, its state and a message.
 */
public abstract class ModelResponseEvent {
    private final String modelName;
    private final EnumModelState state;
    private String msg;

    protected ModelResponseEvent(String modelName, EnumModelState state) {
        this.modelName = modelName;
        this.state = state;
    }

    public String getModelName() {
        return modelName;
    }

    public EnumModelState getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
