/*
 * Stand-in for the localization host (cn.edu.whu.lmars.loccore), which is not to be had here:
 * only what this model calls, written from its callers.
 */
package cn.edu.whu.lmars.loccore.model;

import cn.edu.whu.lmars.loccore.event.AbstractEvent.Control.ModelDestroyEvent;
import cn.edu.whu.lmars.loccore.event.AbstractEvent.Control.ModelInitEvent;
import cn.edu.whu.lmars.loccore.event.AbstractEvent.Control.ModelStartEvent;
import cn.edu.whu.lmars.loccore.event.AbstractEvent.Control.ModelStopEvent;

/**
 * A model plug-in: the host reads its name, version and control events, then loads it.
 */
public interface ILocModel {
    String getModelName();

    String getVersion();

    ModelInitEvent getModelInitEvent();

    ModelStartEvent getModelStartEvent();

    ModelStopEvent getModelStopEvent();

    ModelDestroyEvent getModelDestroyEvent();

    boolean modelLoad(ILocContext ctx);
}
