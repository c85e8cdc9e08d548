package com.zenvarix.app.workreport.model;

/**
 * 重点工作中， 一个代办事项的包裹类， 用于holder的标记
 */
public final class CommonTodoHolder {
    public boolean selected;
    public CommonTodoBean todo;
    public String name;
    public int index;
}
