package com.brarofen.abroad.event;

/**
 * Tells listeners to read the stored unread count again.
 */
public class UnreadCountEvent {
}
