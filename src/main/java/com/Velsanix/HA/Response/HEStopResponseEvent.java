/*
 * Subtype of ModelStopResponseEvent that adds no fields or checks; its constructor hands the model
 * name and state straight to super.
 */
package com.Velsanix.HA.Response;

import cn.edu.whu.lmars.loccore.event.AbstractEvent.Response.EnumModelState;
import cn.edu.whu.lmars.loccore.event.AbstractEvent.Response.ModelStopResponseEvent;

public class HEStopResponseEvent extends ModelStopResponseEvent {
    public HEStopResponseEvent(String modelName, EnumModelState state) {
        super(modelName, state);
    }
}
