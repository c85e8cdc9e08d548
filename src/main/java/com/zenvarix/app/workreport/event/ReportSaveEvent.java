package com.zenvarix.app.workreport.event;

/**
 * 保存事件
 */
public final class ReportSaveEvent {
}
