/*
 * Idle-queue task that, on the first idle pass, posts the click on the given view to
 * TimePickerDialog2.handleClick after 200 ms. It then unregisters itself by returning false.
 */
package app.workreport.dialog;

import android.os.MessageQueue;
import android.view.View;

/**
 * 处理点击消息添加闲时任务
 */
public final class PostClickHandler implements MessageQueue.IdleHandler {
    public final View view;
    public final TimePickerDialog2 target;

    public PostClickHandler(TimePickerDialog2 timePickerDialog2, View view) {
        this.target = timePickerDialog2;
        this.view = view;
    }

    @Override
    public final boolean queueIdle() {
        this.view.postDelayed(() -> TimePickerDialog2.handleClick(this.target, this.view), 200L);
        return false;
    }
}
