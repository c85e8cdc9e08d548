/*
 * Bottom sheet that shares one remote image to chat, timeline or group. A button press passes its
 * action code to startShare, which looks for a local copy under the app root directory. If the
 * copy exists it is decoded and shared at once; otherwise a download starts, and its callback
 * later decodes the file and replays pendingAction. listener4 and pendingAction are
 * package-visible, and savedPath is written through setSavedPath, so that callback can reach them.
 * setUrl must be called before any share button is pressed, because startShare reads url.
 */
package app.dialog2;

import app.common.StringUtils;

import app.util.AppDirs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import download.DownloadListener2;

import com.zalterel.dblib.dclog.DCLogHelper;

import java.io.File;

import app.util.FileUtils;

import app.resource5.LayoutRes;
import app.resource5.ResourceIds;

import app.logging.MarsLogger;

public final class ShareBitmapDialog extends ShareDialog implements View.OnClickListener {
    public interface ShareBitmapListener {
        void onDownloadComplete();

        void onDownloadError(Throwable throwable);

        void onDownloadStart();
    }

    private Bitmap bitmap;
    private TextView cancelText;
    private TextView friendsText;
    private TextView groupText;
    ShareBitmapListener listener4;
    int pendingAction;
    private String savedPath;
    private String url;
    private DownloadListener2 downloader;
    private TextView titleText;
    private TextView wechatText;

    /**
     * Makes the window fill the screen width, wrap its height and dim what lies behind it by 0.7.
     */
    public ShareBitmapDialog(Context context, int theme) {
        super(context, theme);
        this.setContentView(LayoutRes.dialog_bitmap_share);
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        // Gravity.BOTTOM pins the sheet to the screen bottom.
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.dimAmount = 0.7f;
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.getWindow().setAttributes(attributes);
        this.titleText = this.findViewById(ResourceIds.tv_title);
        this.wechatText = this.findViewById(ResourceIds.tv_wechat);
        this.friendsText = this.findViewById(ResourceIds.tv_friends);
        this.cancelText = this.findViewById(ResourceIds.tv_cancel);
        this.groupText = this.findViewById(ResourceIds.tv_group);
        this.wechatText.setOnClickListener(this);
        this.friendsText.setOnClickListener(this);
        this.cancelText.setOnClickListener(this);
        this.groupText.setOnClickListener(this);
    }

    /**
     * The final decode uses sample size 1, so full resolution, in RGB_565 at two bytes per pixel.
     * If the file can't be decoded, bitmap becomes null and handleAction skips the timeline and
     * chat cases.
     */
    final void loadBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = 1;
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        this.bitmap = BitmapFactory.decodeFile(filePath, options);
    }

    // 17: group, 18: friends timeline, 19: chat
    final void handleAction(int action) {
        switch(action) {
            case 17:
                this.cancelShare();
                break;
            case 18:
                if(this.bitmap != null) {
                    this.shareImageToTimeline(this.bitmap);
                    break;
                }

                break;
            case 19:
                if(this.bitmap != null) {
                    this.shareImageToFriend(this.bitmap);
                }

                break;
        }
    }

    private void startShare(int action) {
        String savedPathNew;
        this.pendingAction = action;
        String imageUrl = url;
        boolean shouldShare = false;
        String filename = imageUrl.substring(url.lastIndexOf("/") + 1);
        String filepath = AppDirs.appRootDir + File.separator + FileUtils.toDirName(imageUrl) + File.separator + filename;
        savedPathNew = imageUrl;
        if(!TextUtils.isEmpty(savedPathNew)) {
            // Reuse the image if it was already downloaded, otherwise share once the download completes
            if(StringUtils.fileExists(filepath)) {
                this.savedPath = filepath;
                shouldShare = true;
            }
            else {
                // The callback is created once and reused for later downloads from this dialog.
                if (this.downloader == null) {
                    this.downloader = new ShareBitmapCallback(this);
                }

                DownloadListener2 callback = this.downloader;
                String url2 = androidx.camera.core.impl.utils.a_2.encodeUrl(savedPathNew);
                BaseDownloadTask task = FileDownloader.getImpl().create(url2);
                task.setPath(filepath);
                // Asks FileDownloader for up to 300 progress callbacks and a speed update at most
                // every 400 ms. The callback's onProgress ignores both.
                task.setCallbackProgressTimes(300);
                task.setMinIntervalUpdateSpeed(400);
                task.setListener(callback);
                task.start();
                // listener4 is optional. onDownloadStart fires only when a download actually
                // starts, not when a cached file is used.
                if (this.listener4 != null) {
                    this.listener4.onDownloadStart();
                }

                MarsLogger.info("ShareBitmapDialog", "Download Start " + savedPathNew);
            }
        }

        if(shouldShare) {
            this.loadBitmap(this.savedPath);
            this.handleAction(action);
        }
    }

    @Override
    protected final Bitmap scaleThumbnail(Bitmap src) {
        float ratio = src.getWidth() * 1f / src.getHeight();
        int exact_width = 120;
        int exact_height = (int) ((float)exact_width / ratio);
        return Bitmap.createScaledBitmap(src, exact_width, exact_height, true);
    }

    @Override
    public void onClick(View view) {
        if(view == this.cancelText) {
            this.dismiss();
        }
        else if(view == this.groupText) {
            DCLogHelper.eventLog("150023");
            this.pendingAction = 17;
            this.startShare(17);
        }
        else if(view == this.wechatText) {
            DCLogHelper.eventLog("150024");
            this.pendingAction = 19;
            this.startShare(19);
        }
        else if(view == this.friendsText) {
            DCLogHelper.eventLog("150025");
            this.startShare(18);
        }
    }

    /**
     * Null until a share has found a cached file or a download has completed.
     */
    public final String getSavedPath() {
        return this.savedPath;
    }

    public final void setUrl(String newUrl) {
        this.url = newUrl;
    }

    /**
     * Static package-level setter through which ShareBitmapCallback records the downloaded file
     * path.
     */
    static void setSavedPath(ShareBitmapDialog dialog, String path) {
        dialog.savedPath = path;
    }

    public final void setListener2(ShareBitmapListener newListener) {
        this.listener4 = newListener;
    }
}
