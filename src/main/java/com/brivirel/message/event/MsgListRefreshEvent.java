package com.brivirel.message.event;

/**
 * Tells the message tab to load its list again.
 */
public class MsgListRefreshEvent {
}
