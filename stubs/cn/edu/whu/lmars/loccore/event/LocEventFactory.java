/*
 * Stand-in for the localization host (cn.edu.whu.lmars.loccore), which is not to be had here:
 * only what this model calls, written from its callers.
 */
package cn.edu.whu.lmars.loccore.event;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.gispower.eventbus.Subscribe;

/**
 * The host's event bus. A published event reaches every registered object's @Subscribe methods
 * whose one parameter accepts it. Handlers run on one background daemon thread, one event after
 * another in the order published; an exception in a handler is printed and the bus goes on.
 */
public class LocEventFactory {

    private static final List<Object> handlers = new CopyOnWriteArrayList<Object>();

    private static final ExecutorService background = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "LocEventFactory");
        thread.setDaemon(true);
        return thread;
    });

    public static void registerEventHandle(Object handler) {
        handlers.add(handler);
    }

    public static void publishEvent(Object event) {
        background.execute(() -> deliver(event));
    }

    private static void deliver(Object event) {
        for (Object handler : handlers) {
            for (Method method : handler.getClass().getMethods()) {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(handler, event);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
