package events;

/**
 * Posted when the material list's floating share-reward view is to be hidden.
 */
public class HideFloatingViewEvent {
}
