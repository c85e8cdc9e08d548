/*
 * Shows a bottom sheet for sharing a video. The constructor stores the cover URL, sizes a 16:9
 * cover preview and loads it, wires the domestic buttons to onClick and, in overseas mode, wires
 * lormeRiaLayout's four buttons to separate listener objects. setVideoPath records the file to
 * share. Every share route here, both onClick and the static sendVideo methods, passes that path,
 * which stays null until setVideoPath is called.
 */
package ui.share;

import app.util.DensityUtil;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import app.clicklistener2.LayoutRes;
import app.clicklistener2.ResourceIds;
import app.clicklistener2.ActivityClickListener;
import app.clicklistener2.DialogClickListener;
import app.dialog2.ShareDialog;
import app.config.AppConfigUtils;
import app.clicklistener2.VideoShareListener;
import app.clicklistener2.VideoTwitterShareListener;

public final class VideoShareDialog extends ShareDialog implements View.OnClickListener {
  private ImageView coverImage;
  private TextView cancelText;
  private TextView wechatText;
  private TextView friendsText;
  private TextView groupText;
  private String coverUrl;
  private String videoPath;
  private LinearLayout chinaShareLayout;
  private LinearLayout lormeRiaLayout;
  private TextView abroadWechatText;
  private TextView facebookText;
  private TextView messengerText;
  private TextView twitterText;

  public VideoShareDialog(Context context, String url) {
    super(context);
    // The cover is loaded inside this constructor, so the URL has to be given here; the class has
    // no setter for it.
    this.coverUrl = url;
    this.setContentView(LayoutRes.share_video_dialog);
    WindowManager.LayoutParams lp = this.getWindow().getAttributes();
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.dimAmount = 0.7F;
    this.getWindow().setGravity(Gravity.BOTTOM);
    this.getWindow().setAttributes(lp);
    this.coverImage = this.findViewById(ResourceIds.iv_img_show);
    this.cancelText = this.findViewById(ResourceIds.tv_cancel);
    this.wechatText = this.findViewById(ResourceIds.tv_wechat);
    this.friendsText = this.findViewById(ResourceIds.tv_friends);
    this.groupText = this.findViewById(ResourceIds.tv_group);
    this.groupText.setVisibility(View.GONE);
    this.cancelText.setOnClickListener(this);
    this.wechatText.setOnClickListener(this);
    this.friendsText.setOnClickListener(this);
    int width = DensityUtil.getScreenWidth() - ScreenUtil.dip2px(60.0F);
    ViewGroup.LayoutParams params = this.coverImage.getLayoutParams();
    params.width = width;
    // For example, a width of 900 gives 506.25, which the cast truncates to 506, a 16:9 frame.
    params.height = (int) (width * 0.5625F);//高/宽=0.5625
    this.coverImage.setLayoutParams(params);
    // Glide loads the URL into the view asynchronously, and the view already has its final size
    // from the params above.
    Glide.with(this.getContext()).load(this.coverUrl).into(this.coverImage);
    //国内外渠道
    this.chinaShareLayout = this.findViewById(ResourceIds.lay_china_share);
    this.lormeRiaLayout = this.findViewById(ResourceIds.lay_abroad_share);
    this.abroadWechatText = this.findViewById(ResourceIds.tv_abroad_wechat);
    this.facebookText = this.findViewById(ResourceIds.tv_facebook);
    this.messengerText = this.findViewById(ResourceIds.tv_messenger);
    this.twitterText = this.findViewById(ResourceIds.tv_twitter);
    // When this is false, the overseas buttons get no listener and both layouts keep their
    // visibility from the layout file.
    if (AppConfigUtils.isOverseas()) {
      this.chinaShareLayout.setVisibility(View.GONE);
      this.lormeRiaLayout.setVisibility(View.VISIBLE);
      this.abroadWechatText.setOnClickListener(new VideoShareListener(this, 2));
      this.facebookText.setOnClickListener(new ActivityClickListener(this, 1));
      this.messengerText.setOnClickListener(new DialogClickListener(this, 1));
      this.twitterText.setOnClickListener(new VideoTwitterShareListener(this, 1));
    }

  }

  @Override
  public final void onClick(View v) {
    if (v == this.cancelText) {
      this.dismiss();
    } else if (v == this.wechatText) {
      // The wechatText and friendsText buttons both call openWeChat with the same path, so they
      // behave identically, and a null videoPath is passed through unchanged.
      this.openWeChat(this.videoPath);
    } else if (v == this.friendsText) {
      this.openWeChat(this.videoPath);
    }

  }

  /**
   * A static entry point that passes the recorded videoPath to shareVideoToTimeline, which is
   * defined outside this class.
   */
  public static void sendVideoToWechat(VideoShareDialog dialog) {
    dialog.shareVideoToTimeline(dialog.videoPath);
  }

  public static void sendVideoToFriends(VideoShareDialog dialog) {
    dialog.shareVideoToOther(dialog.videoPath);
  }

  public static void sendVideoToMessenger(VideoShareDialog dialog) {
    dialog.shareVideoToFriends(dialog.videoPath);
  }

  public static void sendVideoToTwitter(VideoShareDialog dialog) {
    dialog.shareVideoToQq(dialog.videoPath);
  }

  /**
   * This must run before any share tap for a path to be sent, and a later call replaces the
   * earlier path.
   */
  public final void setVideoPath(String path) {
    this.videoPath = path;
  }
}
