/*
 * Control event that a named model is stopping; it passes the name on to ModelStopEvent.
 */
package com.Velsanix.HA.Control;

import cn.edu.whu.lmars.loccore.event.AbstractEvent.Control.ModelStopEvent;

public class HEStopEvent extends ModelStopEvent {
    /**
     * 构造函数
     * @param modelName 模型名称
     * */
    public HEStopEvent(String modelName) {
        super(modelName);
    }
}
