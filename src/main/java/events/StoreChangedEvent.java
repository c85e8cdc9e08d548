package events;

/**
 * Posted when a store is deleted, so that the store list reloads.
 */
public class StoreChangedEvent {
}
