/*
 * Shows a bottom sheet that previews a local image file and shares it. The constructor sizes a
 * square preview, wires the domestic buttons to onClick and, in overseas mode, wires
 * lormeRiaLayout's four buttons to separate listener objects. showImage decodes a downsampled
 * bitmap into the preview and records its path. The domestic buttons and the static sendTo methods
 * all share that recorded path, so showImage must run first.
 */
package ui.share;

import app.util.DensityUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import app.clicklistener.ActivityClickListener;
import app.clicklistener.ViewClickListener;
import app.clicklistener2.ListClickDispatcher;
import app.clicklistener2.LayoutRes;
import app.clicklistener2.ResourceIds;
import app.dialog2.ShareDialog;
import app.config.AppConfigUtils;
import app.clicklistener2.ImageShareListener;

public final class ImageShareDialog extends ShareDialog implements View.OnClickListener {
  private ImageView imageView;
  private TextView cancelText;
  private TextView wechatText;
  private TextView friendsText;
  private TextView groupText;
  private String imagePath;
  private LinearLayout lormeRiaLayout;
  private LinearLayout chinaShareLayout;
  private TextView abroadWechatText;
  private TextView facebookText;
  private TextView messengerText;
  private TextView twitterText;

  public ImageShareDialog(Context context) {
    super(context);
    this.setContentView(LayoutRes.share_image_dialog);
    WindowManager.LayoutParams lp = this.getWindow().getAttributes();
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.dimAmount = 0.7F;
    this.getWindow().setGravity(Gravity.BOTTOM);
    this.getWindow().setAttributes(lp);
    this.imageView = this.findViewById(ResourceIds.iv_img_show);
    this.cancelText = this.findViewById(ResourceIds.tv_cancel);
    this.wechatText = this.findViewById(ResourceIds.tv_wechat);
    this.friendsText = this.findViewById(ResourceIds.tv_friends);
    this.groupText = this.findViewById(ResourceIds.tv_group);
    this.groupText.setVisibility(View.GONE);
    this.cancelText.setOnClickListener(this);
    this.wechatText.setOnClickListener(this);
    this.friendsText.setOnClickListener(this);
    // The preview side is the screen width minus 60dp. For example, if 60dp converts to 180px on a
    // 1080px-wide screen, the square is 900px by 900px.
    int width = DensityUtil.getScreenWidth() - ScreenUtil.dip2px(60.0F);
    ViewGroup.LayoutParams params = this.imageView.getLayoutParams();
    params.width = width;
    params.height = width;
    this.imageView.setLayoutParams(params);

    //国内外渠道
    this.lormeRiaLayout = this.findViewById(ResourceIds.lay_abroad_share);
    this.chinaShareLayout = this.findViewById(ResourceIds.lay_china_share);
    this.abroadWechatText = this.findViewById(ResourceIds.tv_abroad_wechat);
    this.facebookText = this.findViewById(ResourceIds.tv_facebook);
    this.messengerText = this.findViewById(ResourceIds.tv_messenger);
    this.twitterText = this.findViewById(ResourceIds.tv_twitter);
    // When this is false, the overseas buttons get no listener and both layouts keep their
    // visibility from the layout file.
    if (AppConfigUtils.isOverseas()) {
      this.chinaShareLayout.setVisibility(View.GONE);
      this.lormeRiaLayout.setVisibility(View.VISIBLE);
      this.abroadWechatText.setOnClickListener(new ImageShareListener(this, 1));
      this.facebookText.setOnClickListener(new ListClickDispatcher(this, 1));
      this.messengerText.setOnClickListener(new ActivityClickListener(this, 2));
      this.twitterText.setOnClickListener(new ViewClickListener(this, 2));
    }

  }

  public final void showImage(String path) {
    if (this.imageView != null) {
      // The target size comes from the params set in the constructor, not from the measured view,
      // so it is known before layout.
      int width = this.imageView.getLayoutParams().width;
      int height = this.imageView.getLayoutParams().height;
      BitmapFactory.Options opts = new BitmapFactory.Options();
      int sampleSize = 1;
      opts.inJustDecodeBounds = true;
      // This is a bounds-only pass: it fills outWidth and outHeight without allocating pixels.
      BitmapFactory.decodeFile(path, opts);
      int rawHeight;
      int rawWidth;
      // A zero target side skips the calculation, and the image then decodes at full size with
      // sample size 1.
      if (width != 0 && height != 0) {
        rawHeight = opts.outHeight;
        rawWidth = opts.outWidth;
        if (rawHeight > height || rawWidth > width) {
          int halfHeight = rawHeight / 2;

          int halfWidth;
          // largest power of two that keeps both sides at least the target size
          for(halfWidth = rawWidth / 2;
              halfHeight / sampleSize >= height && halfWidth / sampleSize >= width; sampleSize *= 2) {
            ;
          }
        }
      }

      opts.inSampleSize = sampleSize;
      opts.inJustDecodeBounds = false;
      // RGB_565 stores two bytes per pixel instead of four and drops alpha, which halves the
      // bitmap's memory.
      opts.inPreferredConfig = Bitmap.Config.RGB_565;
      // If decoding fails, this is null and the preview is cleared, yet the path is still recorded
      // below.
      Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
      this.imageView.setImageBitmap(bitmap);
      this.imagePath = path;
    }
  }

  @Override
  public final void onClick(View v) {
    if (v == this.cancelText) {
      this.dismiss();
    } else if (v == this.wechatText) {
      // Without a recorded path, the tap does nothing and the sheet stays open.
      if (!TextUtils.isEmpty(this.imagePath)) {
        this.shareImagePathToFriend(this.imagePath);
      }
    } else if (v == this.friendsText) {
      if (!TextUtils.isEmpty(this.imagePath)) {
        this.shareImagePathToTimeline(this.imagePath);
      }
    }
  }

  /**
   * A static entry point that sends the recorded imagePath through sharePhotoToPlatformD, which is
   * defined outside this class. The path is null if showImage was never called.
   */
  public static void sendToWechat(ImageShareDialog dialog) {
    dialog.sharePhotoToPlatformD(dialog.imagePath);
  }
  public static void sendToFriends(ImageShareDialog dialog) {
    dialog.sharePhotoToPlatformB(dialog.imagePath);
  }
  public static void sendToMessenger(ImageShareDialog dialog) {
    dialog.sharePhotoToPlatformC(dialog.imagePath);
  }
  public static void sendToTwitter(ImageShareDialog dialog) {
    dialog.sharePhotoToPlatformA(dialog.imagePath);
  }
}
