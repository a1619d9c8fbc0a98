/*
 * Subtype of ModelDestroyResponseEvent whose constructor adds no fields or checks, forwarding the
 * model name and state to super unchanged.
 */
package com.Velsanix.HA.Response;

import cn.edu.whu.lmars.loccore.event.AbstractEvent.Response.EnumModelState;
import cn.edu.whu.lmars.loccore.event.AbstractEvent.Response.ModelDestroyResponseEvent;

public class HEDestroyResponseEvent extends ModelDestroyResponseEvent {
    public HEDestroyResponseEvent(String modelName, EnumModelState state) {
        super(modelName, state);
    }
}
