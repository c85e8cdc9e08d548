package com.zenvarix.app.workreport.event;

/**
 * 提交事件
 */
public final class ReportSubmitEvent {
}
