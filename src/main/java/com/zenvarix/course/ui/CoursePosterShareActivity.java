/*
 * Displays a course poster image with a QR code built from the "pic_code" extra, and shares a
 * snapshot of the poster to WeChat. onCreate sizes the poster frame, loads the image and QR code,
 * and registers the WeChat API. onClick dispatches the back, chat and Moments buttons. Each share
 * first runs capturePoster, which renders posterLayout into posterBitmap, then hands that bitmap
 * to shareToWeChat. Because the capture uses posterLayout's measured width and height, the frame
 * must already be laid out when a share button is pressed.
 */
package com.zenvarix.course.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.base.BaseActivity;
import org.greenrobot.eventbus.EventBus;
import app.common.StringUtils;
import app.core.CommonUtils;
import event.ShareCompletedEvent;
import app.res8.LayoutRes;
import app.res8.StringResources;
import app.res8.ViewIds;
import app.util.FileUtils;

import java.util.Hashtable;

@Route(path = "/course/postershare")
public class CoursePosterShareActivity extends BaseActivity implements View.OnClickListener {
    private FrameLayout posterLayout;
    private SimpleDraweeView posterImage;
    private ImageView qrCodeView;
    private TextView wechatButton;
    private TextView friendsButton;
    private TextView backButton;
    private TextView titleView;
    /**
     * Used only to delay finish() by one second after a share request is sent.
     */
    private Handler handler;
    private String picUrl;
    private String picCode;
    /**
     * Opaque black is used for the QR code and opaque white for its background.
     */
    private int codeColor = Color.BLACK;
    private int backgroundColor = Color.WHITE;
    /**
     * Replaced on every capturePoster call. shareToWeChat recycles the bitmap it sends, so each
     * capture serves a single share.
     */
    private Bitmap posterBitmap;
    private IWXAPI wxApi = null;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_course_poster_share);
        this.posterLayout = findViewById(ViewIds.lay_pic);
        this.posterImage = findViewById(ViewIds.sd_pic);
        this.qrCodeView = findViewById(ViewIds.iv_qrcode);
        this.wechatButton = findViewById(ViewIds.tv_wechat);
        this.friendsButton = findViewById(ViewIds.tv_friends);
        this.backButton = findViewById(ViewIds.tv_left);
        TextView findViewById = findViewById(ViewIds.tv_middle);
        this.titleView = findViewById;
        findViewById.setText(StringResources.str_share_poster);
        Intent intent = getIntent();
        this.picUrl = intent.getStringExtra("pic_url");
        this.picCode = intent.getStringExtra("pic_code");
        // poster keeps a 9:16 aspect ratio
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.posterLayout.getLayoutParams();
        // Worked example: on a 1080px-wide screen at 3x density, 60dp is 180px, so height = (1080
        // - 360) * 16 / 9 = 1280. Integer division truncates any remainder.
        layoutParams.height = ((ScreenUtil.getDisplayWidth() - (ScreenUtil.dip2px(60.0f) * 2)) * 16) / 9;
        this.posterLayout.setLayoutParams(layoutParams);
        if (!TextUtils.isEmpty(this.picUrl)) {
            this.posterImage.setImageURI(this.picUrl);
        }
        if (!TextUtils.isEmpty(this.picCode)) {
            try {
                // The QR size requested is the image view's current width and height. A
                // WriterException leaves the view without a QR image.
                this.qrCodeView.setImageBitmap(createQrBitmap(this.picCode, this.qrCodeView.getWidth(), this.qrCodeView.getHeight()));
            } catch (WriterException e) {
            }
        }
        // The same wxApi instance is used to check the supported API level in onClick and to send
        // the request in shareToWeChat.
        this.wxApi = WXAPIFactory.createWXAPI(this, (String) null);
        this.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        this.backButton.setOnClickListener(this);
        this.wechatButton.setOnClickListener(this);
        this.friendsButton.setOnClickListener(this);
        this.handler = new Handler();
    }

    @Override
    public void onClick(View v) {
        if (v == this.backButton) {
            onBackPressed();
        } else if (v == this.wechatButton) {
            DCLogHelper.eventLog("150027");
            // The poster is captured before the install check, so it is rendered even when WeChat
            // is missing.
            capturePoster();
            Bitmap newBmp = this.posterBitmap;
            if (!CommonUtils.isPackageInstalled(this, "com.tencent.mm")) {
                Toast.makeText(this, "请先安装微信", Toast.LENGTH_LONG).show();
                return;
            }
            // Scene 0 sends to a WeChat chat. Scene 1 below sends to Moments.
            shareToWeChat(0, newBmp);
        } else if (v == this.friendsButton) {
            DCLogHelper.eventLog("150028");
            capturePoster();
            Bitmap newBmp2 = this.posterBitmap;
            if (!CommonUtils.isPackageInstalled(this, "com.tencent.mm")) {
                Toast.makeText(this, "请先安装微信", Toast.LENGTH_LONG).show();
            } else if (this.wxApi.getWXAppSupportAPI() >= 553779201) {
                shareToWeChat(1, newBmp2);
            } else {
                Toast.makeText(this, "您当前的微信版本过低，请更新微信版本后重试", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Encodes str as a QR matrix with high error correction, UTF-8 text and a one-module margin.
     * It then copies the matrix row by row into an ARGB array: pixel (x, y) goes to index y *
     * width + x, using codeColor where the bit is set and backgroundColor elsewhere. The bitmap
     * takes its dimensions from the matrix, not directly from the arguments.
     */
    private Bitmap createQrBitmap(String str, int widthPix, int heightPix) throws WriterException {
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[(width * height)];
        int y = 0;
        while (y < height) {
            int x = 0;
            while (x < width) {
                if (matrix.get(x, y)) {
                    pixels[(y * width) + x] = this.codeColor;
                } else {
                    pixels[(y * width) + x] = this.backgroundColor;
                }
                x++;
            }
            y++;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Draws posterLayout into a temporary bitmap of its full size, then keeps a copy trimmed by
     * 6dp on every side. For example, a 600x1066 layout at 3x density has 18px padding and yields
     * a 564x1030 bitmap taken from (18, 18). The untrimmed bitmap is then recycled.
     */
    private void capturePoster() {
        int padding = ScreenUtil.dip2px(6.0f);
        int width = this.posterLayout.getWidth();
        int height = this.posterLayout.getHeight();
        Bitmap mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBitmap);
        this.posterLayout.draw(canvas);
        // crop the padding around the poster
        this.posterBitmap = Bitmap.createBitmap(mBitmap, padding, padding, width - (padding * 2), height - (padding * 2));
        mBitmap.recycle();
    }

    /**
     * Sends bitmap with a 90×160 thumbnail, which matches the poster's 9:16 ratio. It posts
     * ShareCompletedEvent right after sendReq, without waiting for WeChat's reply, and closes the
     * screen one second later. A null bitmap does nothing.
     */
    private void shareToWeChat(int scene, Bitmap bitmap) {
        if (bitmap != null) {
            bitmap.getByteCount();
            WXImageObject wxObj = new WXImageObject(bitmap);
            final WXMediaMessage wxMedia = new WXMediaMessage(wxObj);
            Bitmap originBitmap = bitmap;
            // The thumbnail is scaled from the full bitmap before that bitmap is recycled on the
            // next line, and is sent as PNG bytes.
            Bitmap thumbBitmap = Bitmap.createScaledBitmap(originBitmap, 90, 160, true);
            bitmap.recycle();
            wxMedia.thumbData = FileUtils.bitmapToPngBytes(thumbBitmap);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction tag is "img" followed by the current time in milliseconds.
            req.transaction = StringUtils.newBuilder("img").append(System.currentTimeMillis()).toString();
            req.message = wxMedia;
            req.scene = scene;
            this.wxApi.sendReq(req);
            EventBus.getDefault().post(new ShareCompletedEvent());
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CoursePosterShareActivity.this.finish();
                }
            }, 1000);
        }
    }
}
