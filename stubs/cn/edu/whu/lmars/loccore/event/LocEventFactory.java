/*
 * Stand-in for the localization host (cn.edu.whu.lmars.loccore), which is not to be had here:
 * only what this model calls, written from its callers.
 */
package cn.edu.whu.lmars.loccore.event;

import org.greenrobot.eventbus.EventBus;

/**
 * The host's event bus, on EventBus's default bus. A published event reaches every registered
 * object's @Subscribe methods whose one parameter accepts it.
 */
public class LocEventFactory {

    public static void registerEventHandle(Object handler) {
        EventBus.getDefault().register(handler);
    }

    public static void publishEvent(Object event) {
        EventBus.getDefault().post(event);
    }
}
