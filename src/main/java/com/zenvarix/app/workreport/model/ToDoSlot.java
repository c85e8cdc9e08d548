package com.zenvarix.app.workreport.model;

/**
 * 用于holder和adapter的传递  代办变量实体信息
 */
public final class ToDoSlot {
    public int status; // 0: 置顶状态， 1：正常状态 2 空白slot
    public int position;
    public ToDoBean toDo; // 若status 为空， 可以不传

    public ToDoSlot(int status, int position, ToDoBean toDo) {
        this.status = status;
        this.position = position;
        this.toDo = toDo;
    }

    public ToDoSlot() {
        this.status = 2;
    }

}
