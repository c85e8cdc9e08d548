package com.zenvarix.app.workreport.event;

/**
 * 催办事件
 */
public final class ReportRemindEvent {
}
