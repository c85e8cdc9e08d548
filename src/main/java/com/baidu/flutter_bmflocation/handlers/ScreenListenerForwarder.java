package com.baidu.flutter_bmflocation.handlers;

import android.view.View;

import app.workreport.dialog.DateRangePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sydetro.flutter.plugins.PigeonUploadImgApi;
import com.sydetro.flutter.plugins.UploadImgApiSetup;
import com.zenvarix.app.workreport.activity.SearchCrmFinalCustomerAct;
import com.zenvarix.course.adapter.CourseCateAdapter2;
import com.zenvarix.course.ui.AllCourseFragment;
import com.zenvarix.course.ui.CourseImageListActivity;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Date;

import listeners.DateListener;

/**
 * One listener object for several screens: kind says which screen the target is. Kind 1: the
 * Flutter upload API's watermarked gallery/camera message. Kind 4: a row of
 * the final-customer search was tapped. Kind 6: the date range picker's wheel date changed. Kind 7:
 * a course category without a third level was picked. Kind 8: a course image opens its preview. An
 * unknown kind fails loudly.
 */
public final class ScreenListenerForwarder implements DateListener, BaseQuickAdapter.OnItemClickListener,
        CourseCateAdapter2.CateSelectListener, app.click.OnItemClickListener, BasicMessageChannel.MessageHandler {
    public final Object target;
    public final int kind;

    public ScreenListenerForwarder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        switch (kind) {
            case 1:
                UploadImgApiSetup.wrapOpenGalleryOrCamera((PigeonUploadImgApi.UploadImgApi) target, message, reply);
                return;
            default:
                throw new IllegalStateException("ScreenListenerForwarder kind " + kind + " has no message action");
        }
    }

    @Override
    public final void onDateSelected(Date date) {
        switch (kind) {
            case 6:
                DateRangePicker.onDateChanged((DateRangePicker) target, date);
                return;
            default:
                throw new IllegalStateException("ScreenListenerForwarder kind " + kind + " has no date action");
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (kind) {
            case 4:
                SearchCrmFinalCustomerAct.onItemClick((SearchCrmFinalCustomerAct) target, position);
                return;
            default:
                throw new IllegalStateException("ScreenListenerForwarder kind " + kind + " has no row action");
        }
    }

    @Override
    public final void onCateSelected(int position) {
        switch (kind) {
            case 7:
                AllCourseFragment.onThirdCateSelected((AllCourseFragment) target, position);
                return;
            default:
                throw new IllegalStateException("ScreenListenerForwarder kind " + kind + " has no category action");
        }
    }

    @Override
    public final void onItemClick(View view, int position) {
        switch (kind) {
            case 8:
                CourseImageListActivity.openPreview((CourseImageListActivity) target, position);
                return;
            default:
                throw new IllegalStateException("ScreenListenerForwarder kind " + kind + " has no item action");
        }
    }
}
