/*
 * Base dialog that shares content to WeChat through its OpenSDK and to other platforms through a
 * ShareService looked up by route. setShareData fills the title, description, web page URL and
 * image URL that the webpage and link shares read, and setListener registers the callback they
 * report to. Most WeChat share methods check that the WeChat package is known, build a
 * WXMediaMessage, send it with a transaction id, call onSuccess and dismiss. The ShareService
 * methods call onSuccess only when the service returns true, and dismiss either way. Web page
 * thumbnails come from Fresco's main disk cache entry for imageUrl, with the launcher icon as the
 * fallback.
 */
package app.dialog2;

import app.util.FileUtils;
import app.common.StringUtils;
import app.util.ToastUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.media.RouterTextHelper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.sydetro.share.model.LormeRiaLinkBean;
import com.sydetro.share.model.LormeRiaPhotoBean;
import com.sydetro.share.model.LormeRiaVideoBean;
import com.sydetro.share.service.ShareService;
import com.zenvarix.dialog.DrawableResources;
import com.zenvarix.dialog.StyleRes;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.cache.disk.FileCache;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import app.core.CommonUtils;

public abstract class ShareDialog extends Dialog{

    /**
     * Created and registered in the constructor; every WeChat request in this class goes through
     * it.
     */
    private IWXAPI wxApi = null;
    /**
     * May be null; every callback site checks it before calling.
     */
    private ShareListener listener;
    /**
     * The context passed to the constructor, used for package lookups, toasts, FileProvider URIs
     * and ShareService calls.
     */
    protected Context context;
    protected String description;
    protected String miniProgramPath;
    protected String title;
    protected String webpageUrl;
    protected String imageUrl;

    /**
     * Prefixes the type to the current time in milliseconds, so "img" at millis 1234 gives
     * "img1234". Two calls with the same type in the same millisecond produce the same id.
     */
    private String buildTransaction(String type) {
        return StringUtils.newBuilder(type).append(System.currentTimeMillis()).toString();
    }

    /**
     * A null context gives false. Otherwise the package manager is asked for the WeChat
     * application info, and NameNotFoundException is turned into false.
     */
    private boolean isWeChatInstalled(Context context) {
        if (context == null) {
            return false;
        } else {
            String packageName = "com.tencent.mm";
            if (TextUtils.isEmpty(packageName)) {
                return false;
            } else {
                ApplicationInfo info;
                try {
                    info = context.getPackageManager().getApplicationInfo(packageName, PackageManager.MATCH_UNINSTALLED_PACKAGES);
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
                return info != null;
            }
        }
    }

    /**
     * Uses the bottom dialog style; the two-argument constructor takes any style.
     */
    public ShareDialog(Context context) {
        this(context, StyleRes.OblatixDialog_Bottom);
    }

    /**
     * The WeChat API object is created and registered before any share method can send through it.
     */
    public ShareDialog(Context context, int resId) {
        super(context, resId);
        this.context = context;
        this.wxApi = WXAPIFactory.createWXAPI(context, null);
        this.wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Returns null when the file does not exist; callers then put null into the message path. The
     * authority is the package name plus ".provider", so it must match a FileProvider declared
     * with that authority. Read permission is granted to the WeChat package so it can open the
     * content URI.
     */
    private String toShareUri(Context context, File file) {
        if (!file.exists()) {
            return null;
        }
        Uri file2ContentUri = FileProvider.getUriForFile(context, this.context.getPackageName() + ".provider", file);
        context.grantUriPermission("com.tencent.mm", file2ContentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return file2ContentUri.toString();
    }

    /**
     * The listener hears onCancel before the dialog closes. This is the only place onCancel is
     * called.
     */
    protected final void cancelShare() {
        if (listener != null) {
            listener.onCancel();
        }

        dismiss();
    }

    /**
     * Builds a PNG thumbnail for web page messages. The image is read from Fresco's disk cache,
     * downsampled by a power of two, then scaled to 120x120. Disk reads happen on the calling
     * thread.
     */
    private byte[] buildThumbnail() {
        Bitmap bitmapfromCache = null;

        if (!TextUtils.isEmpty(imageUrl)) {
            FileCache fileCache = ImagePipelineFactory.getInstance().getMainFileCache();
            SimpleCacheKey key = new SimpleCacheKey(imageUrl);
            // The cache key is the raw imageUrl. Only a file-backed resource yields a file to
            // decode; any other result, including none, skips straight to the launcher icon
            // fallback.
            BinaryResource resource = fileCache.getResource(key);
            if (resource instanceof FileBinaryResource) {
                final int privewSize = (int) 120;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass decodes only the bounds, filling outWidth and outHeight without
                // allocating pixels.
                options.inJustDecodeBounds = true;

                File file = ((FileBinaryResource) resource).getFile();

                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(file);
                    BitmapFactory.decodeStream(fis, null, options);
                    fis.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }

                int scale = (int) 1;
                // The sample size is 2 raised to the rounded log base 0.5 of 120 over the longer
                // side. For 1000x800: 120/1000 = 0.12, log base 0.5 gives about 3.06, which rounds
                // to 3, so scale is 8 and the image decodes at about 125x100. Images no larger
                // than 120 on either side keep scale 1.
                if (options.outHeight > privewSize || options.outWidth > privewSize) {
                    scale = (int) Math.pow(2, (int) Math.round(Math.log(privewSize /
                            (double) Math.max(options.outHeight, options.outWidth)) / Math.log(0.5)));
                }

                //Decode bitmap with inSampleSize set
                options = new BitmapFactory.Options();
                // A fresh Options object has inJustDecodeBounds false, so this second pass returns
                // pixels, decoded at roughly 1/scale of each dimension.
                options.inSampleSize = scale;

                Bitmap bm = null;
                try {
                    fis = new FileInputStream(file);
                    bm = BitmapFactory.decodeStream(fis, null, options);
                    fis.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }

                //Resize
                if (bm != null) {
                    // The decoded image is stretched to exactly 120x120 whatever its aspect ratio.
                    // createScaledBitmap can return the same object when the size already matches,
                    // which is why the original is recycled only when a new bitmap came back.
                    bitmapfromCache = Bitmap.createScaledBitmap(bm, privewSize, privewSize, true);

                    if (bm != bitmapfromCache) {
                        bm.recycle();
                    }
                }
            }
        }

        /**
         * If no bitmap was loaded or it is recycled,
         * we use the launcher icon instead.
         */
        if (bitmapfromCache == null || bitmapfromCache.isRecycled()) {
            bitmapfromCache = BitmapFactory.decodeResource(context.getResources(), DrawableResources.ic_launcher);
        }

        byte[] thumbData = null;

        // decodeResource returns null when the resource cannot be decoded as a bitmap; thumbData
        // then stays null and the message goes out without a thumbnail.
        if (bitmapfromCache != null) {
            thumbData = FileUtils.bitmapToPngBytes(bitmapfromCache);
        }

        return thumbData;
    }

    /**
     * Protected so subclasses can change the image-message thumbnail; the default uses the same
     * 120x120 size as buildThumbnail.
     */
    protected Bitmap scaleThumbnail(Bitmap bitmap) {
        return Bitmap.createScaledBitmap(bitmap, 120, 120, true);
    }

    /**
     * Reads webpageUrl, title, description and imageUrl from setShareData, so those must be set
     * first or the message carries nulls.
     */
    private void sendWebpage(int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;

        WXMediaMessage mediaMessage = new WXMediaMessage(webpage);
        mediaMessage.title = this.title;
        mediaMessage.description = this.description;
        mediaMessage.thumbData = buildThumbnail();

        SendMessageToWX.Req request = new SendMessageToWX.Req();
        request.transaction = buildTransaction("webpage");
        request.message = mediaMessage;
        request.scene = scene;

        wxApi.sendReq(request);
    }

    private void sendBitmap(int scene, Bitmap bitmap) {
        // A null bitmap sends nothing, but the callers still report onSuccess and dismiss
        // afterwards.
        if (bitmap == null) {
            return;
        }

        WXImageObject imageObject = new WXImageObject(bitmap);

        WXMediaMessage mediaMessage = new WXMediaMessage(imageObject);
        Bitmap thumb = scaleThumbnail(bitmap);
        mediaMessage.thumbData = FileUtils.bitmapToPngBytes(thumb);
        // The caller's bitmap is recycled once the image object and thumbnail have been built from
        // it, so callers must not draw or reuse it after sharing.
        bitmap.recycle();

        SendMessageToWX.Req request = new SendMessageToWX.Req();
        request.transaction = buildTransaction("img");
        request.message = mediaMessage;
        request.scene = scene;

        wxApi.sendReq(request);
    }

    private void sendImagePath(int scene, String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }

        WXImageObject imageObject = new WXImageObject();
        // When WeChat reports an API support level at or above this threshold and Android is above
        // API 28, the path is replaced with a FileProvider content URI. A missing file turns the
        // path into null. Otherwise the raw file path is sent.
        if (wxApi.getWXAppSupportAPI() >= 654314752 && Build.VERSION.SDK_INT > 28 /*android Q*/) {
            File file = new File(imagePath);
            //file转uri
            String uriString = toShareUri(this.context, file);
            imageObject.imagePath = uriString;
        } else {
            imageObject.imagePath = imagePath;
        }

        WXMediaMessage mediaMessage = new WXMediaMessage(imageObject);
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        request.transaction = buildTransaction("img");
        request.message = mediaMessage;
        request.scene = scene;
        wxApi.sendReq(request);

    }

    /**
     * Each shareVideo method wraps the local path in a video bean, fetches the ShareService by
     * route and calls one of its video methods; this one calls shareVideoToWeibo. onSuccess runs
     * only when the call returns true, and the dialog closes in every case.
     */
    public final void shareVideoToFriends(String localPath) {
        LormeRiaVideoBean videoBean = new LormeRiaVideoBean();
        videoBean.localUrl = localPath;
        ShareService shareService = (ShareService) RouterTextHelper.navigation("/lormeria/shareservice");
        if (shareService.shareVideoToWeibo(context, videoBean)) {
            if (listener != null) {
                listener.onSuccess();
            }
        }
        dismiss();
    }

    /**
     * Same flow as the method above, through shareVideoToWeChat.
     */
    public final void shareVideoToTimeline(String localPath) {
        LormeRiaVideoBean videoBean = new LormeRiaVideoBean();
        videoBean.localUrl = localPath;
        ShareService shareService = (ShareService) RouterTextHelper.navigation("/lormeria/shareservice");
        if (shareService.shareVideoToWeChat(context, videoBean)) {
            if (listener != null) {
                listener.onSuccess();
            }
        }
        dismiss();
    }

    /**
     * Same flow, through shareVideoToQq.
     */
    public final void shareVideoToQq(String localPath){
        LormeRiaVideoBean videoBean = new LormeRiaVideoBean();
        videoBean.localUrl = localPath;
        ShareService shareService = (ShareService) RouterTextHelper.navigation("/lormeria/shareservice");
        if (shareService.shareVideoToQq(context, videoBean)) {
            if (listener != null) {
                listener.onSuccess();
            }
        }
        dismiss();
    }

    /**
     * Same flow, through shareVideoToTimeline.
     */
    public final void shareVideoToOther(String localPath) {
        LormeRiaVideoBean videoBean = new LormeRiaVideoBean();
        videoBean.localUrl = localPath;
        ShareService shareService = (ShareService) RouterTextHelper.navigation("/lormeria/shareservice");
        if (shareService.shareVideoToTimeline(context,videoBean)) {
            if (listener != null) {
                listener.onSuccess();
            }
        }
        dismiss();

    }

    public final void openWeChat(String content) {
        // When WeChat is not known, a toast is shown and the method returns without dismissing or
        // calling the listener, so the dialog stays open.
        if(!isWeChatInstalled(context)) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_LONG).show();
            return;
        }

        // The content is copied before WeChat launches so it is ready to paste there.
        CommonUtils.copyToClipboard(content, getContext());

        final Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        // With no launch intent, a toast is shown, but onSuccess still fires and the dialog still
        // closes.
        if (intent == null) {
            //弹出提示
            ToastUtils.showToast(context, "请安装微信", false);
        } else {
            context.startActivity(intent);
        }

        if (listener != null) {
            listener.onSuccess();
        }

        dismiss();
    }

    /**
     * Uses the same content-URI rule as image paths. The transaction id is the bare millisecond
     * time with no type prefix. The file always goes to the chat session scene, and onSuccess
     * follows sendReq without checking its return value.
     */
    public final void shareFile(String filePath, String title) {
        if(!isWeChatInstalled(context)) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_LONG).show();
            return;
        }

        WXFileObject mediaObject = new WXFileObject();
        if (wxApi.getWXAppSupportAPI() >= 654314752 && Build.VERSION.SDK_INT > 28 /*android Q*/) {
            File file = new File(filePath);
            //file转uri
            String uriString = toShareUri(this.context, file);
            mediaObject.filePath = uriString;
        } else {
            mediaObject.filePath = filePath;
        }

        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.title = title;
        mediaMessage.mediaObject = mediaObject;

        SendMessageToWX.Req request = new SendMessageToWX.Req();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = mediaMessage;
        request.scene = SendMessageToWX.Req.WXSceneSession;

        wxApi.sendReq(request);

        if (listener != null) {
            listener.onSuccess();
        }

        dismiss();
    }

    protected final void shareMiniProgram() {
        if(!isWeChatInstalled(context)) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_LONG).show();
            return;
        }

        if (!TextUtils.isEmpty(null)) {
            WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
            miniProgramObject.webpageUrl = webpageUrl;
            miniProgramObject.miniprogramType = 0;
            miniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";
            miniProgramObject.path = null;

            WXMediaMessage mediaMessage = new WXMediaMessage(miniProgramObject);
            mediaMessage.title = title;
            mediaMessage.description = description;
            mediaMessage.thumbData = buildThumbnail();

            SendMessageToWX.Req request = new SendMessageToWX.Req();
            request.transaction = buildTransaction("webpage");
            request.message = mediaMessage;
            request.scene = SendMessageToWX.Req.WXSceneSession;

            wxApi.sendReq(request);
        } else {
            sendWebpage(SendMessageToWX.Req.WXSceneSession);
        }

        if (listener != null) {
            listener.onSuccess();
        }

        dismiss();
    }

    /**
     * Timeline sharing is gated on a minimum WeChat API support level. Below it, a toast is shown,
     * no callback runs, and the dialog still closes. This differs from the not-installed case,
     * which leaves the dialog open.
     */
    protected final void shareWebpageToTimeline() {
        if(!isWeChatInstalled(context)) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_LONG).show();
            return;
        }

        if(wxApi.getWXAppSupportAPI() >= 553779201) {
            sendWebpage(SendMessageToWX.Req.WXSceneTimeline);
            if (listener != null) {
                listener.onSuccess();
            }
        } else {
            Toast.makeText(context, "您当前的微信版本过低，请更新微信版本后重试", Toast.LENGTH_LONG).show();
        }

        dismiss();
    }

    /**
     * Sends to the chat session scene; sendBitmap recycles the bitmap. A null bitmap sends nothing
     * but still reports success.
     */
    protected final void shareImageToFriend(Bitmap bitmap) {
        if(!isWeChatInstalled(context)) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_LONG).show();
            return;
        }

        sendBitmap(SendMessageToWX.Req.WXSceneSession, bitmap);

        if(listener != null) {
            listener.onSuccess();
        }

        dismiss();
    }

    /**
     * An empty path sends nothing in sendImagePath, yet onSuccess and dismiss still run.
     */
    protected final void shareImagePathToFriend(String imagePath) {
        if(!isWeChatInstalled(context)) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_LONG).show();
            return;
        }

        sendImagePath(SendMessageToWX.Req.WXSceneSession, imagePath);

        if (listener != null) {
            listener.onSuccess();
        }

        dismiss();
    }

    protected final void shareImageToTimeline(Bitmap bitmap) {
        if(!isWeChatInstalled(context)) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_LONG).show();
            return;
        }

        // This is the same support-level gate as shareWebpageToTimeline, applied before an image
        // goes to the timeline.
        if(wxApi.getWXAppSupportAPI() >= 553779201) {
            // 老版本微信不支持 分享图片到朋友圈
            sendBitmap(SendMessageToWX.Req.WXSceneTimeline, bitmap);

            if (listener != null) {
                listener.onSuccess();
            }

        } else {
            Toast.makeText(context, "您当前的微信版本过低，请更新微信版本后重试", Toast.LENGTH_LONG).show();
        }

        dismiss();
    }

    protected final void shareImagePathToTimeline(String imagePath) {
        if(!isWeChatInstalled(context)) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_LONG).show();
            return;
        }

        // Same support-level gate, applied to an image file path.
        if(wxApi.getWXAppSupportAPI() >= 553779201) {
            sendImagePath(SendMessageToWX.Req.WXSceneTimeline, imagePath);

            if (listener != null) {
                listener.onSuccess();
            }
        } else {
            Toast.makeText(context, "您当前的微信版本过低，请更新微信版本后重试", Toast.LENGTH_LONG).show();
        }

        dismiss();
    }

    /**
     * Each shareLink method copies the setShareData fields into a link bean, with the title as the
     * quote, and calls one ShareService link method; this one calls shareLinkToWeibo. onSuccess
     * runs only on a true result, and the dialog closes either way.
     */
    public final void shareLink() {
        LormeRiaLinkBean shareLinkBean = new LormeRiaLinkBean();
        shareLinkBean.contentUrl = webpageUrl;
        shareLinkBean.quote = title;
        shareLinkBean.imageUrl = imageUrl;

        ShareService shareService = (ShareService) RouterTextHelper.navigation("/lormeria/shareservice");
        if (shareService.shareLinkToWeibo(context,shareLinkBean)) {
            if (listener != null) {
                listener.onSuccess();
            }
        }
        dismiss();
    }

    /**
     * Same flow, through shareLinkToWeChat.
     */
    public final void shareLinkToPlatformB() {
        LormeRiaLinkBean shareLinkBean = new LormeRiaLinkBean();
        shareLinkBean.contentUrl = webpageUrl;
        shareLinkBean.quote = title;
        shareLinkBean.imageUrl = imageUrl;

        ShareService shareService = (ShareService) RouterTextHelper.navigation("/lormeria/shareservice");
        if (shareService.shareLinkToWeChat(context,shareLinkBean)) {
            if (listener != null) {
                listener.onSuccess();
            }
        }
        dismiss();
    }

    /**
     * Same flow, through shareLinkToTimeline.
     */
    public final void shareLinkToPlatformC() {
        LormeRiaLinkBean shareLinkBean = new LormeRiaLinkBean();
        shareLinkBean.contentUrl = webpageUrl;
        shareLinkBean.quote = title;
        shareLinkBean.imageUrl = imageUrl;

        ShareService shareService = (ShareService) RouterTextHelper.navigation("/lormeria/shareservice");
        if (shareService.shareLinkToTimeline(context,shareLinkBean)) {
            if (listener != null) {
                listener.onSuccess();
            }
        }
        dismiss();
    }

    /**
     * Same flow, through shareLinkToQq.
     */
    public final void shareLinkToPlatformD() {
        LormeRiaLinkBean shareLinkBean = new LormeRiaLinkBean();
        shareLinkBean.contentUrl = webpageUrl;
        shareLinkBean.quote = title;
        shareLinkBean.imageUrl = imageUrl;

        ShareService shareService = (ShareService) RouterTextHelper.navigation("/lormeria/shareservice");
        if (shareService.shareLinkToQq(context, shareLinkBean)) {
            if (listener != null) {
                listener.onSuccess();
            }
        }
        dismiss();
    }

    /**
     * Each sharePhoto method wraps the path in a photo bean with imageType 2 and calls one
     * ShareService photo method; this one calls sharePhotoToQq. onSuccess runs only on a true
     * result, and the dialog always closes.
     */
    public final void sharePhotoToPlatformA(String imagePath) {
        LormeRiaPhotoBean imageBean = new LormeRiaPhotoBean();
        imageBean.imageType = 2;
        imageBean.imageUrl = imagePath;

        ShareService shareService = (ShareService) RouterTextHelper.navigation("/lormeria/shareservice");
        boolean isSuccess = shareService.sharePhotoToQq(context,imageBean);
        if (isSuccess) {
            if (listener != null) {
                listener.onSuccess();
            }
        }
        dismiss();
    }

    /**
     * Same flow, through sharePhotoToWeibo.
     */
    public final void sharePhotoToPlatformB(String imagePath) {
        LormeRiaPhotoBean imageBean = new LormeRiaPhotoBean();
        imageBean.imageType = 2;
        imageBean.imageUrl = imagePath;

        ShareService shareService = (ShareService) RouterTextHelper.navigation("/lormeria/shareservice");
        boolean isSuccess = shareService.sharePhotoToWeibo(context,imageBean);
        if (isSuccess) {
            if (listener != null) {
                listener.onSuccess();
            }
        }
        dismiss();
    }

    /**
     * Same flow, through sharePhotoToWeChat.
     */
    public final void sharePhotoToPlatformC(String imagePath) {
        LormeRiaPhotoBean imageBean = new LormeRiaPhotoBean();
        imageBean.imageType = 2;
        imageBean.imageUrl = imagePath;

        ShareService shareService = (ShareService) RouterTextHelper.navigation("/lormeria/shareservice");
        boolean isSuccess = shareService.sharePhotoToWeChat(context,imageBean);
        if (isSuccess) {
            if (listener != null) {
                listener.onSuccess();
            }
        }
        dismiss();
    }

    /**
     * Same flow, through sharePhotoToTimeline.
     */
    public final void sharePhotoToPlatformD(String imagePath) {
        LormeRiaPhotoBean imageBean = new LormeRiaPhotoBean();
        imageBean.imageType = 2;
        imageBean.imageUrl = imagePath;

        ShareService shareService = (ShareService) RouterTextHelper.navigation("/lormeria/shareservice");
        boolean isSuccess = shareService.sharePhotoToTimeline(context,imageBean);
        if (isSuccess) {
            if (listener != null) {
                listener.onSuccess();
            }
        }
        dismiss();
    }

    /**
     * Must be called before any webpage or link share. Those read these fields directly, and an
     * empty imageUrl makes web page thumbnails fall back to the launcher icon.
     */
    public final void setShareData(String title, String description, String webpageUrl, String imageUrl){
        this.title = title;
        this.description = description;
        this.webpageUrl = webpageUrl;
        this.imageUrl = imageUrl;
    }

    /**
     * Replaces any earlier listener; null is allowed and silences callbacks.
     */
    public final void setListener(ShareListener listener) {
        this.listener = listener;
    }

    public final void setExtra(String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
    }

    /**
     * onSuccess is called after a WeChat request is sent or when a ShareService call returns true.
     * onCancel is called only from cancelShare.
     */
    public interface ShareListener {
        void onSuccess();

        void onCancel();
    }
}
