/*
 * Subtype of ModelInitResponseEvent that adds no fields or checks; its constructor hands the model
 * name and state straight to super.
 */
package com.Velsanix.HA.Response;

import cn.edu.whu.lmars.loccore.event.AbstractEvent.Response.EnumModelState;
import cn.edu.whu.lmars.loccore.event.AbstractEvent.Response.ModelInitResponseEvent;

public class HEInitResponseEvent extends ModelInitResponseEvent {
    public HEInitResponseEvent(String modelName, EnumModelState state) {
        super(modelName, state);
    }
}
