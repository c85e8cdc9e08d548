/*
 * Full-screen dialog that shows the image attached to an IM message and can save it to the system
 * image folder. If the file is already downloaded, onCreate shows it. Otherwise it shows a
 * thumbnail or placeholder and starts a download. A status observer is registered in onCreate and
 * removed on detach; it swaps in the full image when the transfer completes, or the failure
 * picture when it fails. showMenu builds a one-item menu whose entry copies the file and registers
 * it with MediaStore.
 */
package com.zenvarix.chat.oblatix.dialog;

import app.res3.IdRes;
import app.res3.LayoutRes;
import app.res3.ResStyle;
import app.res3.StringIds;
import app.util.ToastUtils;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nim.uikit.common.ui.imageview.BaseZoomableImageView;
import com.netease.nim.uikit.common.util.file.AttachmentStore;
import com.netease.nim.uikit.common.util.media.BitmapDecoder;
import com.netease.nim.uikit.common.util.media.ImageUtil;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 查看消息图片界面
 */
public final class WatchMessagePictrueDlg extends Dialog {

    private View loadingLayout;

    private BaseZoomableImageView imageView;
    private View saveButton;

    /**
     * Set only when onCreate starts a download; aborted and cleared on detach.
     */
    private AbortableFuture downloadFuture;
    private CustomAlertDialog menuDialog;

    /**
     * Every path casts its attachment to ImageAttachment, so a message with another attachment
     * type fails there.
     */
    IMMessage message;

    public WatchMessagePictrueDlg(Context context, IMMessage message) {
        super(context, ResStyle.dialog_untran);
        this.message = message;
    }

    /**
     * Receives status changes for all messages. isTheSame limits it to this dialog's message, and
     * isShowing drops events once the dialog is hidden. A finished transfer with a local path
     * shows the image, fail shows the error picture, and other states are ignored.
     */
    private Observer<IMMessage> messageObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage msg) {
            if (msg.isTheSame(message) && isShowing()) {
                if (isImageReady(msg)) {
                    showPicture(msg);
                } else if (msg.getAttachStatus() == AttachStatusEnum.fail) {
                    showDownloadFailed(WatchMessagePictrueDlg.this);
                }
            }
        }
    };

    private boolean isImageReady(IMMessage msg) {
        // Ready needs both a finished transfer and a non-empty local path; either one alone is not
        // enough.
        return msg.getAttachStatus() == AttachStatusEnum.transferred && !TextUtils.isEmpty(((ImageAttachment) msg.getAttachment()).getPath());
    }

    /**
     * The spinner is hidden at once, but decoding is posted to the calling thread's looper and
     * runs after the caller returns.
     */
    private void showPicture(final IMMessage msg) {
        loadingLayout.setVisibility(View.GONE);
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public final void run() {
                loadBitmap(WatchMessagePictrueDlg.this, msg);
            }
        });
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must run before setContentView, otherwise the window throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutRes.dialog_watch_messagepicture);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingLayout = findViewById(IdRes.loading_layout);
        saveButton = findViewById(IdRes.iv_savetolocal);
        saveButton.setOnClickListener(new PictureClickListener(this));
        imageView = findViewById(IdRes.watch_image_view);
        imageView.setImageGestureListener(new PictureGestureListener(this));
        if (isImageReady(message)) {
            showPicture(message);
        } else {
            IMMessage nimMessage = message;
            String thumb = ((ImageAttachment) nimMessage.getAttachment()).getThumbPath();
            String source = ((ImageAttachment) nimMessage.getAttachment()).getPath();

            // The thumbnail is preferred over the source file as a preview. Each is decoded
            // sampled for display and rotated if the file needs it.
            Bitmap bitmap = null;
            // 下载中的图
            if (!TextUtils.isEmpty(thumb)) {
                bitmap = ImageUtil.rotateBitmapInNeeded(thumb, BitmapDecoder.decodeSampledForDisplay(thumb));
            } else if (!TextUtils.isEmpty(source)) {
                bitmap = ImageUtil.rotateBitmapInNeeded(source, BitmapDecoder.decodeSampledForDisplay(source));
            }

            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                // 默认加载图
                imageView.setImageBitmap(ImageUtil.getBitmapFromDrawableRes(R.drawable.nim_image_default));
            }

            // The spinner shows only when no local source path exists yet.
            if (TextUtils.isEmpty(((ImageAttachment) nimMessage.getAttachment()).getPath())) {
                loadingLayout.setVisibility(View.VISIBLE);
            } else {
                loadingLayout.setVisibility(View.GONE);
            }
            // The future is kept so onDetachedFromWindow can abort an unfinished download.
            downloadFuture = NIMClient.getService(MsgService.class).downloadAttachment(message, false);
        }

        // Registered on both branches, so a ready image still receives later status events.
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageObserver, true);
    }

    @Override
    public final void onDetachedFromWindow() {
        // The observer is removed and any download aborted before the window goes away, so no late
        // event updates these views.
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageObserver, false);
        if (downloadFuture != null) {
            downloadFuture.abort();
            downloadFuture = null;
        }
        super.onDetachedFromWindow();
    }

    public final void saveToLocal() {
        ImageAttachment attachment = (ImageAttachment) message.getAttachment();
        String source = attachment.getPath();
        // Nothing to copy until the original is on disk; it returns without a message.
        if (TextUtils.isEmpty(source)) {
            return;
        }

        String displayName;
        // Falls back to jpg when the extension is empty: file name abc with no extension gives
        // abc.jpg.
        String extension = TextUtils.isEmpty(attachment.getExtension()) ? "jpg" : attachment.getExtension();
        displayName = attachment.getFileName() + "." + extension;
        final String dest = com.alipay.mobile.common.logging.util.monitor.StringHelper.concat(StorageUtil.getSystemImagePath(), displayName);
        long size = AttachmentStore.copy(source, dest);
        // AttachmentStore.copy reports failure as -1; any other value counts as success.
        if (size == -1) {
            ToastUtils.showToastResId(getContext(), StringIds.picture_save_fail, true);
            return;
        }

        // notify system
        try {
            // Registers the copy in the external images table by path, always as image/jpeg. If
            // the insert fails, the save-failed toast shows even though the file was already
            // copied.
            ContentValues values = new ContentValues(2);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.DATA, dest);
            getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            ToastUtils.showToastResId(getContext(), StringIds.picture_save_to, true);
        } catch (Exception e) {
            ToastUtils.showToastResId(getContext(), StringIds.picture_save_fail, true);
        }
    }

    /**
     * A call while the menu is showing only closes it. The menu object is reused and cleared
     * before each rebuild. Nothing is shown while the original has no local path, and the menu
     * opens only if this dialog is still showing.
     */
    protected final void showMenu() {
        if (menuDialog == null) {
            menuDialog = new CustomAlertDialog(getContext());
        }
        if (menuDialog.isShowing()) {
            menuDialog.dismiss();
        } else {
            menuDialog.clearData();

            ImageAttachment attachment = (ImageAttachment) message.getAttachment();
            String sourcePath = attachment.getPath();

            if (TextUtils.isEmpty(sourcePath)) {
                // 原图没有下载+原图没有缓存
                return;
            }

            // 保存
            if (!TextUtils.isEmpty(((ImageAttachment) message.getAttachment()).getPath())) {
                String label = getContext().getString(StringIds.save_to_device);
                menuDialog.addItem(label, new CustomAlertDialog.onSeparateItemClickListener() {
                    @Override
                    public final void onClick() {
                        saveToLocal();
                    }
                });
            }

            if (isShowing()) {
                menuDialog.show();
            }
        }
    }


    /**
     * Static, so it takes the dialog as a parameter. It hides the spinner, shows the failure
     * picture if the image view exists, and shows a toast.
     */
    static void showDownloadFailed(final WatchMessagePictrueDlg dlg) {
        dlg.loadingLayout.setVisibility(View.GONE);
        if (dlg.imageView != null) {
            dlg.imageView.setImageBitmap(ImageUtil.getBitmapFromDrawableRes(R.drawable.nim_image_download_failed));
        }
        ToastUtils.showToastResId(dlg.getContext(), StringIds.download_picture_fail, true);
    }

    /**
     * An empty path shows the default picture. A decode that returns null shows the failure
     * picture and an error toast instead.
     */
    static void loadBitmap(final WatchMessagePictrueDlg dlg, IMMessage message) {
        ImageAttachment attachment = (ImageAttachment) message.getAttachment();
        String path = attachment.getPath();
        if (TextUtils.isEmpty(path)) {
            dlg.imageView.setImageBitmap(ImageUtil.getBitmapFromDrawableRes(R.drawable.nim_image_default));
        } else {
            Bitmap bitmap = ImageUtil.rotateBitmapInNeeded(path, BitmapDecoder.decodeSampledForDisplay(path, false));
            if (bitmap == null) {
                ToastUtils.showToastResId(dlg.getContext(), StringIds.picker_image_error, true);
                dlg.imageView.setImageBitmap(ImageUtil.getBitmapFromDrawableRes(R.drawable.nim_image_download_failed));
            } else {
                dlg.imageView.setImageBitmap(bitmap);
            }
        }
    }
}
