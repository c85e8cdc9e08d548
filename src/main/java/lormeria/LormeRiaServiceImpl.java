/*
 * Hands link, photo and video beans to Facebook, Messenger, Twitter or WeChat through an
 * ACTION_SEND intent, for the ShareService interface. Each share entry point stores the caller's
 * Context in the context field and checks that the target app's package is installed. If it is
 * not, the method shows a toast and returns false; otherwise it calls shareByType with a type
 * code. shareByType turns the bean into text or a file path plus a MIME type, then passes them
 * with the app's package prefix and target activity to startShareIntent. startShareIntent builds
 * the intent, finds a matching installed activity and launches it through a chooser, so the
 * context field must be set before shareByType runs.
 */
package lormeria;

import app.util.ToastUtils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydetro.share.model.LormeRiaLinkBean;
import com.sydetro.share.model.LormeRiaMediaBean;
import com.sydetro.share.model.LormeRiaPhotoBean;
import com.sydetro.share.model.LormeRiaVideoBean;
import com.sydetro.share.service.ShareService;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.twitter.sdk.android.core.models.AppHelper;

import app.resources2.StringIds;

import java.io.File;

import app.core.CommonUtils;

import share.dialog.ShareDialog;

/**
 * Registered with ARouter under this path, so callers obtain the ShareService by route rather than
 * by naming this class.
 */
@Route(path = "/lormeria/shareservice", name = "海外分享服务")
public final class LormeRiaServiceImpl implements ShareService {

    /**
     * Assigned by every share entry point; startShareIntent reads it for the FileProvider URI, the
     * package query and startActivity, so it always holds the Context of the most recent share
     * call.
     */
    private Context context;
    /**
     * Replaced with a newly created and registered WeChat API instance on each WeChat path, just
     * before the share intent is started.
     */
    private IWXAPI wxApi = null;

    // type: 0 Facebook, 1 Messenger, 2 Twitter, 3 WeChat chat, 4 WeChat timeline
    private boolean shareByType(Object shareMessage,final int type) {
        // Links are sent as text/plain: the quote and URL are joined by one space. For example,
        // quote "Look" and contentUrl u give "Look u", an empty quote gives just u, and both
        // absent give an empty string, which startShareIntent sends with no extra and no type.
        if (shareMessage instanceof LormeRiaLinkBean) {
            LormeRiaLinkBean linkBean = (LormeRiaLinkBean) shareMessage;
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(linkBean.quote)) {
                builder.append(linkBean.quote);
            }

            if (linkBean.contentUrl != null) {
                // The space is added only after a quote was appended, so a URL on its own never
                // gets a leading space.
                if (builder.length() > 0) {
                    builder.append(' ');
                }
                builder.append(linkBean.contentUrl);
            }

            // Type 1 passes no target, so startShareIntent uses the resolved activity's own class;
            // the other types name a fixed activity class inside the app's package. Any type
            // outside 0 to 4 returns false without launching anything.
            if (type==0) {
                return startShareIntent(builder.toString(),"text/plain", FACEBOOK_GENERAL_PREFIX, FACEBOOK_COMPOSER_TARGET);
            }
            else if (type==1){
                return startShareIntent(builder.toString(), "text/plain", MESSENGER_GENERAL_PREFIX, null);
            }
            else if (type==2){
                return startShareIntent(builder.toString(), "text/plain", TWITTER_GENERAL_PREFIX, TWITTER_COMPOSER_TARGET);
            }
            else if (type==3){
                return startShareIntent(builder.toString(), "text/plain", WECHAT_GENERAL_PREFIX, WECHAT_SHARE_IMG);
            }
            else if (type==4){
                return startShareIntent(builder.toString(), "text/plain", WECHAT_GENERAL_PREFIX, WECHAT_SHAREUI_TARGET);
            }
            else{
                return false;
            }
        }
        else if (shareMessage instanceof LormeRiaPhotoBean) {
            LormeRiaPhotoBean photoBean = (LormeRiaPhotoBean) shareMessage;
            if (type==0) {
                return startShareIntent(photoBean.imageUrl, "image/*", FACEBOOK_GENERAL_PREFIX, FACEBOOK_COMPOSER_TARGET);
            }
            else if (type==1){
                return startShareIntent(photoBean.imageUrl, "image/*", MESSENGER_GENERAL_PREFIX, null);
            }
            else if (type==2){
                return startShareIntent(photoBean.imageUrl, "image/*", TWITTER_GENERAL_PREFIX, TWITTER_COMPOSER_TARGET);
            }
            else if (type==3){
                return startShareIntent(photoBean.imageUrl, "image/*", WECHAT_GENERAL_PREFIX, WECHAT_SHARE_IMG);
            }
            else if (type==4){
                return startShareIntent(photoBean.imageUrl, "image/*", WECHAT_GENERAL_PREFIX, WECHAT_SHAREUI_TARGET);
            }
            else{
                return false;
            }
        }
        else if (shareMessage instanceof LormeRiaVideoBean){
            LormeRiaVideoBean videoBean = (LormeRiaVideoBean) shareMessage;
            if (type==0) {
                return startShareIntent(videoBean.localUrl, "video/*", FACEBOOK_GENERAL_PREFIX, FACEBOOK_COMPOSER_TARGET);
            }
            else if (type==1){
                return startShareIntent(videoBean.localUrl, "video/*", MESSENGER_GENERAL_PREFIX, null);
            }
            else if (type==2){
                return startShareIntent(videoBean.localUrl, "video/*", TWITTER_GENERAL_PREFIX, TWITTER_COMPOSER_TARGET);
            }
            else if (type==3){
                return startShareIntent(videoBean.localUrl, "video/*", WECHAT_GENERAL_PREFIX, WECHAT_SHARE_IMG);
            }
            else if (type==4){
                return startShareIntent(videoBean.localUrl, "video/*", WECHAT_GENERAL_PREFIX, WECHAT_SHAREUI_TARGET);
            }
            else{
                return false;
            }
        }
        else if (shareMessage instanceof LormeRiaMediaBean){
            LormeRiaMediaBean mediaBean=(LormeRiaMediaBean)shareMessage;
        }
        return false;
    }
    /**
     * These prefixes are compared with startsWith against resolved package names, while the
     * targets are activity class names paired with the matched package to build an explicit
     * ComponentName.
     */
    private static final String FACEBOOK_GENERAL_PREFIX = "com.facebook.katana";
    private static final String MESSENGER_GENERAL_PREFIX = "com.facebook.orca";
    private static final String FACEBOOK_COMPOSER_TARGET = "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias";

    /**
     * Returns true only when an activity from the requested app was found and the chooser started
     * without an exception. It returns false for a file path FileProvider rejects, for no matching
     * activity, or for a failed launch.
     */
    private boolean startShareIntent(String content, String mtype, String generalPrefix, String activityTarget){
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // With empty content the intent carries no extra, no MIME type and no read-grant flag
            // before the activity query.
            if (!TextUtils.isEmpty(content)) {
                if ("text/plain".equals(mtype)) {
                    intent.putExtra(Intent.EXTRA_TEXT, content);
                } else {
                    // The authority must match the provider declared as package name plus
                    // ".provider". getUriForFile throws IllegalArgumentException for a file
                    // outside that provider's configured paths, and such a share returns false.
                    try {
                        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName()+".provider", new File(content)));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        return false;
                    }
                }
                // The read grant lets the receiving app open the content URI built above; for
                // text/plain it has no URI to apply to.
                intent.setType(mtype);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

        boolean resolved = false;

        // pick the first activity whose package matches the requested app
        for (final ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            // For example, prefix "com.facebook.orca" matches a package of exactly that name and
            // any package whose name begins with it; only the first match in the query's order is
            // used.
            if (resolveInfo.activityInfo.packageName.startsWith(generalPrefix)) {
                resolved = true;
                // A named target is paired with the matched package, so that class must exist
                // there for the launch to succeed; without a target the resolved activity's own
                // class is used instead.
                if (!TextUtils.isEmpty(activityTarget)) {
                    intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, activityTarget));

                } else {
                    intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                }
                break;
            }
        }

        // No installed activity from the requested app accepts this intent, so nothing is launched
        // and a failure is logged.
        if (!resolved) {
            AppHelper.logE("ShareServiceImpl", "分享失败！");
            return false;
        }
        try {
            // The now explicit intent is wrapped in a chooser titled from a string resource; any
            // exception from the launch is caught and reported as false.
            context.startActivity(Intent.createChooser(intent, context.getString(StringIds.chat_forward_grouptitle)));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Only logs; the Context passed here is not stored, so the context field stays unset until a
     * share method runs.
     */
    @Override
    public void init(Context appContext) {
        AppHelper.logD("ShareServiceImpl","ShareServiceImpl init");
    }

    /**
     * Checks that com.facebook.orca is installed and sends the link to Messenger as type 1,
     * returning shareByType's result.
     */
    @Override
    public boolean shareLinkToWeChat(Context context, LormeRiaLinkBean lormeRiaLinkBean) {
        this.context=context;
        if (!CommonUtils.isPackageInstalled(context,"com.facebook.orca")){
            ToastUtils.showToastResId(context, StringIds.abroad_share_please_install_messenger,false);
            return false;
        }
        else {
            boolean flag=shareByType(lormeRiaLinkBean, 1);
            return flag;
        }

    }

    /**
     * Checks for com.twitter.android and sends the photo to the Twitter composer activity as type
     * 2.
     */
    @Override
    public boolean sharePhotoToWeChat(Context context, LormeRiaPhotoBean lormeRiaPhotoBean) {
        this.context=context;
        if (!CommonUtils.isPackageInstalled(context,"com.twitter.android")){
            ToastUtils.showToastResId(context, StringIds.abroad_share_please_install_twitter,false);
            return false;
        }
        else {
            boolean flag=shareByType(lormeRiaPhotoBean, 2);
            return flag;
        }


    }

    /**
     * Checks for com.facebook.orca and sends the video file to Messenger as type 1.
     */
    @Override
    public boolean shareVideoToWeChat(Context context, LormeRiaVideoBean lormeRiaVideoBean) {
        this.context=context;
        if (!CommonUtils.isPackageInstalled(context,"com.facebook.orca")){
            ToastUtils.showToastResId(context, StringIds.abroad_share_please_install_messenger,false);
            return false;
        }
        else {
            boolean flag=shareByType(lormeRiaVideoBean,1);
            return flag;
        }

    }

    /**
     * Checks for com.twitter.android and sends the link text to the Twitter composer as type 2.
     */
    @Override
    public boolean shareLinkToTimeline(Context context, LormeRiaLinkBean lormeRiaLinkBean) {
        this.context=context;
        if (!CommonUtils.isPackageInstalled(context,"com.twitter.android")){
            ToastUtils.showToastResId(context, StringIds.abroad_share_please_install_twitter,false);
            return false;
        }
        else {
            boolean flag=shareByType(lormeRiaLinkBean, 2);
            return flag;
        }

    }

    /**
     * Checks for com.tencent.mm, creates and registers the WeChat API object, then sends the photo
     * to WeChat's ShareImgUI activity as type 3.
     */
    @Override
    public boolean sharePhotoToTimeline(Context context, LormeRiaPhotoBean lormeRiaPhotoBean) {
        this.context=context;
        if (!CommonUtils.isPackageInstalled(context,"com.tencent.mm")){
            ToastUtils.showToastResId(context, StringIds.abroad_share_please_install_wechat,false);
            return false;
        }
        else {
            wxApi = WXAPIFactory.createWXAPI(this.context, null);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            boolean flag=shareByType(lormeRiaPhotoBean, 3);
            return flag;
        }

    }

    @Override
    public boolean shareVideoToTimeline(Context context, LormeRiaVideoBean lormeRiaVideoBean) {
        this.context=context;
        if (!CommonUtils.isPackageInstalled(context,"com.tencent.mm")){
            ToastUtils.showToastResId(context, StringIds.abroad_share_please_install_wechat,false);
            return false;
        }
        else {
            wxApi = WXAPIFactory.createWXAPI(this.context, null);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            boolean flag=shareByType(lormeRiaVideoBean,3);
            return flag;
        }

    }

    /**
     * Checks for com.tencent.mm, registers the WeChat API object, and sends the link text as type
     * 3 to ShareImgUI.
     */
    @Override
    public boolean shareLinkToQq(Context context, LormeRiaLinkBean lormeRiaLinkBean) {
        this.context=context;
        if (!CommonUtils.isPackageInstalled(context,"com.tencent.mm")){
            ToastUtils.showToastResId(context, StringIds.abroad_share_please_install_wechat,false);
            return false;
        }
        else {
            wxApi = WXAPIFactory.createWXAPI(this.context, null);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            boolean flag=shareByType(lormeRiaLinkBean, 3);
            return flag;
        }

    }

    /**
     * Checks for com.facebook.katana and sends the photo to the Facebook composer alias as type 0.
     */
    @Override
    public boolean sharePhotoToQq(Context context, LormeRiaPhotoBean lormeRiaPhotoBean) {
        this.context=context;
        if (!CommonUtils.isPackageInstalled(context,"com.facebook.katana")){
            ToastUtils.showToastResId(context, StringIds.abroad_share_please_install_facebook,false);
            return false;
        }
        else {
            boolean flag=shareByType(lormeRiaPhotoBean, 0);
            return flag;
        }

    }

    /**
     * Checks for com.twitter.android and sends the video file to the Twitter composer as type 2.
     */
    @Override
    public boolean shareVideoToQq(Context context, LormeRiaVideoBean lormeRiaVideoBean) {
        this.context=context;
        if (!CommonUtils.isPackageInstalled(context,"com.twitter.android")){
            ToastUtils.showToastResId(context, StringIds.abroad_share_please_install_twitter,false);
            return false;
        }
        else {
            boolean flag=shareByType(lormeRiaVideoBean, 2);
            return flag;
        }

    }

    /**
     * Checks for com.facebook.orca and sends the photo to Messenger as type 1, using its resolved
     * activity class.
     */
    @Override
    public boolean sharePhotoToWeibo(Context context, LormeRiaPhotoBean lormeRiaPhotoBean) {
        this.context=context;
        if (!CommonUtils.isPackageInstalled(context,"com.facebook.orca")){
            ToastUtils.showToastResId(context, StringIds.abroad_share_please_install_messenger,false);
            return false;
        }
        else {
            boolean flag=shareByType(lormeRiaPhotoBean, 1);
            return flag;
        }

    }

    /**
     * Checks for com.facebook.katana and sends the video file to the Facebook composer as type 0.
     */
    @Override
    public boolean shareVideoToWeibo(Context context, LormeRiaVideoBean lormeRiaVideoBean) {
        this.context=context;
        if (!CommonUtils.isPackageInstalled(context,"com.facebook.katana")){
            ToastUtils.showToastResId(context, StringIds.abroad_share_please_install_facebook,false);
            return false;
        }
        else {
            boolean flag=shareByType(lormeRiaVideoBean, 0);
            return flag;
        }

    }

    /**
     * Checks for com.facebook.katana and sends the link text to the Facebook composer as type 0.
     */
    @Override
    public boolean shareLinkToWeibo(Context context, LormeRiaLinkBean lormeRiaLinkBean) {
        this.context=context;
        if (!CommonUtils.isPackageInstalled(context,"com.facebook.katana")){
            ToastUtils.showToastResId(context, StringIds.abroad_share_please_install_facebook,false);
            return false;
        }
        else {
            boolean flag=shareByType(lormeRiaLinkBean, 0);
            return flag;
        }

    }

    /**
     * Only shows a dialog; sharing happens when a button is tapped. Each callback rechecks that
     * its app is installed at tap time, then passes the object unchanged to shareByType and
     * ignores the boolean result. An object that is not a link, photo or video bean therefore
     * launches nothing.
     */
    @Override
    public void shareToSystem(final Context context, final Object shareMessage) {
        this.context=context;
        ShareDialog dialog = new ShareDialog(this.context);
        dialog.setShareListener(new ShareDialog.ShareListener() {
            @Override
            public void onMessenger() {
                if (!CommonUtils.isPackageInstalled(context,"com.facebook.orca")){
                    ToastUtils.showToastResId(context, StringIds.abroad_share_please_install_messenger,false);
                }
                else {
                    shareByType(shareMessage, 1);
                }

            }

            @Override
            public void onTwitter() {
                if (!CommonUtils.isPackageInstalled(context,"com.twitter.android")){
                    ToastUtils.showToastResId(context, StringIds.abroad_share_please_install_twitter,false);
                }
                else {
                    shareByType(shareMessage, 2);
                }
            }

            @Override
            public void onFacebook() {
                if (!CommonUtils.isPackageInstalled(context,"com.facebook.katana")){
                    ToastUtils.showToastResId(context, StringIds.abroad_share_please_install_facebook,false);
                }
                else {
                    shareByType(shareMessage, 0);
                }

            }

            @Override
            public void onWechat() {
                if (!CommonUtils.isPackageInstalled(context,"com.tencent.mm")){
                    ToastUtils.showToastResId(context, StringIds.abroad_share_please_install_wechat,false);
                }
                else {
                    // Reads the outer instance's context field, which holds this dialog's Context
                    // unless another share method has run since it was shown.
                    wxApi = WXAPIFactory.createWXAPI(LormeRiaServiceImpl.this.context, null);
                    wxApi.registerApp("YOUR_WECHAT_APP_ID");
                    shareByType(shareMessage, 3);
                }
            }
        });
        dialog.show();
    }

    /**
     * ShareImgUI is the target for type 3 and ShareToTimeLineUI for type 4, both inside the
     * package matched by this prefix.
     */
    private static final String WECHAT_GENERAL_PREFIX = "com.tencent.mm";
    private static final String WECHAT_SHAREUI_TARGET = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
    private static final String WECHAT_SHARE_IMG = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String TWITTER_COMPOSER_TARGET = "com.twitter.composer.ComposerActivity";
    private static final String TWITTER_GENERAL_PREFIX = "com.twitter.android";
}
