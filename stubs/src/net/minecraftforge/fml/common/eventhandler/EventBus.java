// Stand-in of the host (Minecraft 1.8.9 with Forge): plain, no OpenGL, no game, no network.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each posted event to the @SubscribeEvent methods of the registered objects that take its
 * type. A handler may unregister while an event is posted.
 */
public class EventBus {

    private final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    public void register(Object target) {
        listeners.addIfAbsent(target);
    }

    public void unregister(Object target) {
        listeners.remove(target);
    }

    public void post(Object event) {
        for (Object target : listeners) {
            for (Method method : target.getClass().getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(target, event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    }
                }
            }
        }
    }
}
