package com.zenvarix.app.workreport.event;

/**
 * Posted when the user opens a report, so that the lists showing its unread mark refresh.
 */
public final class ReportReadEvent {
}
