/*
 * Base for events; every instance carries the same fixed event name.
 */
package event;

public abstract class EventBase {
    // 事件名称
    protected final String eventName;
    public EventBase() {
        // 设置名称
        this.eventName = "event.service.connect.changed";
    }
}
