package com.zenvarix.app.workreport.event;

/**
 * 删除事件
 */
public final class ReportDeleteEvent {
}
