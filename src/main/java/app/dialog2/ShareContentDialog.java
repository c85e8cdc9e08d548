/*
 * Bottom sheet for sharing a page or mini program, with poster and copy-link actions. The
 * constructor binds the buttons. When AppConfigUtils.isOverseas() is true, it swaps the domestic
 * row for an overseas row whose buttons only log events. onClick sends each domestic button to a
 * ShareDialog method or a router destination, using the inherited imageUrl, miniProgramPath and
 * webpageUrl, which callers must set before the buttons are used. The copy-link and poster buttons
 * rely on showCopyLink and setPosterVisible for their visibility.
 */
package app.dialog2;

import app.util.ToastUtils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterel.dblib.dclog.DCLogHelper;
import com.facebook.drawee.view.SimpleDraweeView;

import app.router.RouterManager;

import app.resource5.LayoutRes;
import app.resource5.ResourceIds;
import app.resource5.StringIds;

import app.config.AppConfigUtils;

public final class ShareContentDialog extends ShareDialog implements View.OnClickListener {
    public static final int NO_FLAGS = 0;
    private TextView groupText;
    private TextView wechatText;
    private TextView friendsText;
    private TextView cancelText;
    private SimpleDraweeView courseImage;
    private TextView posterText;
    private TextView copyLinkText;
    private LinearLayout chinaLayout;
    private LinearLayout abroadLayout;
    private TextView abroadWechatText;
    private TextView facebookText;
    private TextView messengerText;
    private TextView titleText;
    private TextView twitterText;

    public ShareContentDialog(Context context, int theme) {
        super(context, theme);
        this.setContentView(LayoutRes.dialog_share_content);
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.dimAmount = 0.7f;
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.getWindow().setAttributes(attributes);
        this.courseImage = this.findViewById(ResourceIds.img_course);
        this.titleText = this.findViewById(ResourceIds.tv_title);
        this.groupText = this.findViewById(ResourceIds.tv_group);
        this.wechatText = this.findViewById(ResourceIds.tv_wechat);
        this.friendsText = this.findViewById(ResourceIds.tv_friends);
        this.cancelText = this.findViewById(ResourceIds.tv_cancel);
        this.posterText = this.findViewById(ResourceIds.tv_poster);
        this.copyLinkText = this.findViewById(ResourceIds.tv_cpoy_link);
        this.groupText.setOnClickListener(this);
        this.wechatText.setOnClickListener(this);
        this.friendsText.setOnClickListener(this);
        this.cancelText.setOnClickListener(this);
        this.posterText.setOnClickListener(this);
        this.copyLinkText.setOnClickListener(this);
        this.chinaLayout = this.findViewById(ResourceIds.lay_china_share);
        this.abroadLayout = this.findViewById(ResourceIds.lay_abroad_share);
        this.abroadWechatText = this.findViewById(ResourceIds.tv_abroad_wechat);
        this.facebookText = this.findViewById(ResourceIds.tv_facebook);
        this.messengerText = this.findViewById(ResourceIds.tv_messenger);
        this.twitterText = this.findViewById(ResourceIds.tv_twitter);
        if(AppConfigUtils.isOverseas()) {
            this.chinaLayout.setVisibility(View.GONE);
            this.abroadLayout.setVisibility(View.VISIBLE);
            // The overseas buttons only record an event here. They share nothing and leave the
            // dialog open.
            this.abroadWechatText.setOnClickListener(it -> DCLogHelper.eventLog("150009"));
            this.facebookText.setOnClickListener(it -> DCLogHelper.eventLog("150006"));
            this.messengerText.setOnClickListener(it -> DCLogHelper.eventLog("150005"));
            this.twitterText.setOnClickListener(it -> DCLogHelper.eventLog("150011"));
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Loading on attach rather than in the constructor means an imageUrl set after
        // construction but before showing is still used. A null or empty imageUrl leaves the image
        // unset.
        if(!TextUtils.isEmpty(this.imageUrl)) {
            this.courseImage.setImageURI(this.imageUrl);
        }
    }

    @Override
    public void onClick(View view) {
        // Chat shares the mini program, friends shares the web page to the timeline, and group
        // calls cancelShare. Each of these logs its event first.
        if(view == this.cancelText) {
            this.dismiss();
        }
        else if(view == this.wechatText) {
            DCLogHelper.eventLog("150024");
            this.shareMiniProgram();
        }
        else if(view == this.friendsText) {
            DCLogHelper.eventLog("150025");
            this.shareWebpageToTimeline();
        }
        else if(view == this.groupText) {
            DCLogHelper.eventLog("150023");
            this.cancelShare();
        }
        else if(view == this.posterText) {
            // The poster page gets miniProgramPath as pic_url and webpageUrl as pic_code, and the
            // sheet closes after navigating.
            DCLogHelper.eventLog("150026");
            // FLAG_ACTIVITY_NEW_TASK allows starting an activity from a context that may not be an
            // Activity.
            RouterManager.getInstance().build("/course/postershare").withString("pic_url", this.miniProgramPath).withString("pic_code", this.webpageUrl).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
            this.dismiss();
        }
        else if(view == this.copyLinkText) {
            // "simple text" is only the clip's label; the copied text is webpageUrl. A toast
            // confirms the copy before the sheet closes.
            ClipboardManager clipboard = (ClipboardManager)this.getContext().getSystemService("clipboard");
            ClipData clip = ClipData.newPlainText("simple text", this.webpageUrl);
            clipboard.setPrimaryClip(clip);
            ToastUtils.showToastResId(this.getContext(), StringIds.cpoy_link_success, false);
            this.dismiss();
        }
    }

    /**
     * Only reveals the copy-link button; nothing in this class hides it again.
     */
    public final void showCopyLink() {
        this.copyLinkText.setVisibility(View.VISIBLE);
    }

    public final void setGroupVisible(boolean visible) {
        // A hidden button is GONE, so it leaves no empty space.
        this.groupText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * title_res is a string resource id, passed to setText(int).
     */
    public final void showTitle(int title_res) {
        this.titleText.setText(title_res);
    }

    /**
     * A hidden poster button is GONE, like the group button, so the row closes up around it.
     */
    public final void setPosterVisible(boolean visible) {
        this.posterText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
