/*
 * Control event that a named model is being destroyed; it only forwards the name to
 * ModelDestroyEvent.
 */
package com.Velsanix.HA.Control;

import cn.edu.whu.lmars.loccore.event.AbstractEvent.Control.ModelDestroyEvent;

public class HEDestroyEvent extends ModelDestroyEvent {
    /**
     * 构造函数
     * @param modelName 模型名称
     * */
    public HEDestroyEvent(String modelName) {
        super(modelName);
    }
}
