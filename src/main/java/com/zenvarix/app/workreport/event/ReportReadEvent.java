package com.zenvarix.app.workreport.event;

/**
 * Posted when a report (or a web page's questionnaire) has been read, so the report lists update
 * their read state.
 */
public class ReportReadEvent {
}
