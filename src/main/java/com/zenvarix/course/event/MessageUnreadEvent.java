package com.zenvarix.course.event;

/**
 * Posted when the unread count of messages changed.
 */
public class MessageUnreadEvent {
}
