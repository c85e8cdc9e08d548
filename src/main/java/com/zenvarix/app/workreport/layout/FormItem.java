package com.zenvarix.app.workreport.layout;

import android.view.ViewGroup;

import com.zenvarix.app.workreport.model.RelyItem;

import java.util.ArrayList;
import java.util.Observer;

/**
 * Extends Observer so one form item can react to another's changes, as SingleOptionView does for
 * its rely items.
 */
public interface FormItem extends Observer {
    ViewGroup getViewGroup();               //获得表单项的布局view

    /**
     * 获得标题：一级标题或者二级标题显示的内容，例如：晨会
     */
    String getTitle();

    /**
     * 获得值：在输入框或者分界线旁边的值或文字。
     */
    String getValue();

    /**
     * 获得值：在输入框或者分界线旁边的值或文字。（默认值）
     */
    String getDraftValue();

    /**
     * 表单项非法时提示的toast语句
     */
    String getErrorToastStr();

    /**
     * 显示表单项的错误状态
     */
    void showError();

    /**
     * 编辑草稿时候使用，草稿默认是value，部分表单项需要特殊处理。
     */
    String getDraft();

    /**
     * 单位：例如：元、家、件...表单项可能没有，例如日志
     */
    String getUnit();

    /**
     * Should be called before any update arrives, since update handling reads these items.
     */
    void setRely(ArrayList<RelyItem> relyItems);

    void setValue(String value);

    /** A field whose value the form reads and restores, e.g. from a draft. */
    interface ValueProvider {
        String getValue();

        void setValue(String value);
    }
}
