/*
 * Keeps listeners in lists keyed by event name and delivers events either on the calling thread or
 * on a pool thread. registerListener always files listeners under the fixed name that EventBase
 * assigns, so every listener receives every event. Locks are taken on the interned name string.
 */
package event;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.ThreadPoolExecutor;

import threads.ThreadPools;

public class EventBus {
    private final ThreadPoolExecutor eventExecutor = ThreadPools.create(10, "EventPool");

    private final HashMap<String, LinkedList<EventListener>> listenersByEvent = new HashMap<>();

    // 注册监听器
    public final boolean registerListener(EventListener listener) {
        String event = "event.service.connect.changed";
        LinkedList<EventListener> listeners = listenersByEvent.get(event);
        if (listeners == null) {
            // The list is checked again under the lock, so two first registrations cannot each
            // create a list and lose one of them.
            synchronized (event.intern()) {
                listeners = listenersByEvent.get(event);
                if (listeners == null) {
                    listenersByEvent.put(event, listeners = new LinkedList<EventListener>());
                }
            }
        }
        synchronized (event.intern()) {
            return listeners.add(listener);
        }
    }

    // 触发事件
    public final boolean dispatchEvent(final EventBase event) {
        if (event == null) {
            throw new IllegalArgumentException("event must not be null!");
        }
        String eventName = event.eventName;
        // 快速判断
        LinkedList<EventListener> listeners = listenersByEvent.get(eventName);
        if (listeners == null) {
            // 再次判断
            synchronized (eventName.intern()) {
                listeners = listenersByEvent.get(eventName);
                if (listeners == null) {
                    // Returns false only when no list was ever created for the name; an existing
                    // empty list still gives true.
                    return false;
                }
            }
        }
        // 触发事件
        Object[] array;
        synchronized (eventName.intern()) {
            // Copying under the lock and calling listeners outside it lets listeners register
            // during delivery without touching the list being iterated.
            array = listeners.toArray();
        }
        for (Object i : array) {
            if (i != null) {
                ((EventListener) i).onEvent(event);
            }
        }
        return true;
    }

    // 触发事件
    public final void postEvent(final EventBase event) {
        // 提交任务
        eventExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                // Runs dispatchEvent on a pool thread, and its boolean result is dropped.
                dispatchEvent(event);
            }
        });
    }
}
