/*
 * Shows a bottom sheet for sharing an article. The constructor inflates the layout, pins the
 * window to the bottom and wires the domestic share buttons to onClick. When
 * AppConfigUtils.isOverseas() is true, it swaps to lormeRiaLayout and gives that layout's four
 * buttons their own listener objects. setArticleInfo fills the preview and the inherited share
 * fields, and onClick then shares with no arguments, so the info must be set before the user taps
 * a share button.
 */
package ui.share;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import app.clicklistener2.LayoutRes;
import app.clicklistener2.FlowClickListener;
import app.clicklistener2.ResourceIds;
import app.clicklistener2.SearchClickDispatcher;
import app.clicklistener2.WorkReportClickDispatcher;
import app.dialog2.ShareDialog;
import app.config.AppConfigUtils;
import app.clicklistener2.TwitterShareListener;

public final class ArticleShareDialog extends ShareDialog implements View.OnClickListener {
  public static final int DEFAULT_TYPE = 0;
  private SimpleDraweeView coverImage;
  private TextView contentText;
  private TextView cancelText;
  private TextView wechatText;
  private TextView friendsText;
  private TextView groupText;
  //国内外渠道分享入口
  private LinearLayout chinaShareLayout;
  private LinearLayout lormeRiaLayout;
  //国际渠道
  private TextView abroadWechatText;
  private TextView facebookText;
  private TextView messengerText;
  private TextView twitterText;

  public ArticleShareDialog(Context context) {
    super(context);
    this.setContentView(LayoutRes.share_article_dialog);
    WindowManager.LayoutParams lp = this.getWindow().getAttributes();
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    // A dimAmount of 0 means no dimming and 1 means fully black, so 0.7 darkens the content behind
    // the sheet strongly.
    lp.dimAmount = 0.7F;
    // With Gravity.BOTTOM, MATCH_PARENT width and WRAP_CONTENT height, the sheet spans the
    // bottom edge.
    this.getWindow().setGravity(Gravity.BOTTOM);
    this.getWindow().setAttributes(lp);
    this.coverImage = this.findViewById(ResourceIds.sd_article_img);
    this.contentText = this.findViewById(ResourceIds.tv_article_content);
    this.cancelText = this.findViewById(ResourceIds.tv_cancel);
    this.wechatText = this.findViewById(ResourceIds.tv_wechat);
    this.friendsText = this.findViewById(ResourceIds.tv_friends);
    this.groupText = this.findViewById(ResourceIds.tv_group);

    // The group button is hidden and gets no listener, so only cancelText, wechatText and
    // friendsText ever reach onClick.
    this.groupText.setVisibility(View.GONE);
    this.cancelText.setOnClickListener(this);
    this.wechatText.setOnClickListener(this);
    this.friendsText.setOnClickListener(this);

    //国内外渠道
    this.chinaShareLayout = this.findViewById(ResourceIds.lay_china_share);
    this.lormeRiaLayout = this.findViewById(ResourceIds.lay_abroad_share);
    this.abroadWechatText = this.findViewById(ResourceIds.tv_abroad_wechat);
    this.facebookText = this.findViewById(ResourceIds.tv_facebook);
    this.messengerText = this.findViewById(ResourceIds.tv_messenger);
    this.twitterText = this.findViewById(ResourceIds.tv_twitter);

    // When this is false, the overseas buttons get no listener and both layouts keep the
    // visibility the layout file gives them.
    if (AppConfigUtils.isOverseas()) {
      this.chinaShareLayout.setVisibility(View.GONE);
      this.lormeRiaLayout.setVisibility(View.VISIBLE);
      this.abroadWechatText.setOnClickListener(new FlowClickListener(this, 1));
      this.facebookText.setOnClickListener(new WorkReportClickDispatcher(this, 1));
      this.messengerText.setOnClickListener(new SearchClickDispatcher(this, 1));
      this.twitterText.setOnClickListener(new TwitterShareListener(this, 1));
    }
  }

  public final void setArticleInfo(String imgUrl, String url, String content) {
    // webpageUrl, title and imageUrl are inherited ShareDialog fields, and the share calls in
    // onClick take no arguments, so these must be set before a share tap.
    this.webpageUrl = url;
    this.title = content;
    this.imageUrl = imgUrl;
    // The fields are assigned even when empty, but an empty or null URL or text leaves the view
    // showing whatever it already had.
    if (!TextUtils.isEmpty(this.imageUrl)) {
      this.coverImage.setImageURI(this.imageUrl);
    }

    if (!TextUtils.isEmpty(this.title)) {
      this.contentText.setText(this.title);
    }

  }

  @Override
  public final void onClick(final View v) {
    // Views are compared by identity, and a tap from any other view falls through and does
    // nothing.
    if (v == this.cancelText) {
      this.dismiss();
    } else {
      if (v == this.wechatText) {
        this.shareMiniProgram();
      } else if (this.friendsText == v) {
        this.shareWebpageToTimeline();
      }
    }
  }
}
