/*
 * Subtype of ModelStartResponseEvent that adds no fields or checks; its constructor hands the
 * model name and state straight to super.
 */
package com.Velsanix.HA.Response;

import cn.edu.whu.lmars.loccore.event.AbstractEvent.Response.EnumModelState;
import cn.edu.whu.lmars.loccore.event.AbstractEvent.Response.ModelStartResponseEvent;

public class HEStartResponseEvent extends ModelStartResponseEvent {
    public HEStartResponseEvent(String modelName, EnumModelState state) {
        super(modelName, state);
    }
}
