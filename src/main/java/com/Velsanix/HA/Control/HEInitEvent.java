/*
 * Control event that a named model is initialising; it passes the name to ModelInitEvent
 * unchanged.
 */
package com.Velsanix.HA.Control;

import cn.edu.whu.lmars.loccore.event.AbstractEvent.Control.ModelInitEvent;

public class HEInitEvent extends ModelInitEvent {
    /**
     * 构造函数
     * @param modelName 模型名称
     * */
    public HEInitEvent(String modelName) {
        super(modelName);
    }
}
