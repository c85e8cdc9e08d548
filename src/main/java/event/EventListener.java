/*
 * Base for listeners that EventBus calls with each dispatched event.
 */
package event;

public abstract class EventListener {
    // 监听器
    public abstract void onEvent(EventBase event);
}
