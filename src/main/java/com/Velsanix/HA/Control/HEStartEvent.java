/*
 * Control event that a named model is starting; the constructor only forwards the name to
 * ModelStartEvent.
 */
package com.Velsanix.HA.Control;

import cn.edu.whu.lmars.loccore.event.AbstractEvent.Control.ModelStartEvent;

public class HEStartEvent extends ModelStartEvent {
    /**
     * 构造函数
     * @param modelName 模型名称
     * */
    public HEStartEvent(String modelName) {
        super(modelName);
    }
}
