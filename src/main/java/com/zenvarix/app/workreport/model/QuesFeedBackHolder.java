/*
 * Wraps one feedback item with its checked flag and the remark the user added.
 */
package com.zenvarix.app.workreport.model;

/**
 * 问题反馈holder
 */
public final class QuesFeedBackHolder {
    public QuesFeedBackItem feedBackItem;
    public boolean checked;  // 是否选中
    public String remark;  // 添加的备注
}
