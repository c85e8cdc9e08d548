/*
 * Exposes image picker setup and event forwarding over AIDL. notifyReady sets the shared
 * ImagePicker singleton to single-select with the camera on, no cropping, and a square focus area
 * the width of the screen. updateState then toggles multi-select. dispatchEvent posts the wrapped
 * object to the default EventBus.
 */
package app.selrevel.service;

import android.os.RemoteException;

import org.greenrobot.eventbus.EventBus;
import com.lzy.imagepicker.ImagePicker;
import app.util.DensityUtil;

import com.brivirel.selrevel.EventWrapper;
import com.brivirel.selrevel.WebAidlInterface;
import com.lzy.imagepicker.loader.GlideImageLoader;

public final class ImagePickerAidlStub extends WebAidlInterface.Stub {
    @Override
    public final void notifyReady() throws RemoteException {
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setImageLoader(new GlideImageLoader());
            imagePicker.setCrop(false);
            imagePicker.setSaveRectangle(false);
            imagePicker.enableCamera();  //显示相机
            imagePicker.setMultiMode(false);  //多选
            imagePicker.setFocusWidth(DensityUtil.getScreenWidth());//图片选择裁剪页面的宽
            imagePicker.setFocusHeight(DensityUtil.getScreenWidth());//图片选择裁剪页面的高
    }

    @Override
    public final void updateState(boolean isOpen, int maxCount) throws RemoteException {

        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(isOpen);  //多选
        if (isOpen) {
            // The limit is set only when enabling multi-select; disabling it leaves the previous
            // limit on the singleton.
            imagePicker.setSelectLimit(maxCount);
        }
    }

    @Override
    public final void dispatchEvent(EventWrapper eventWrapper) throws RemoteException {
        EventBus.getDefault().post(eventWrapper.getObject());
    }
}
