/*
 * Home page pop-up that shows a notice image with rounded corners. When the notice sets a popup
 * time, it holds the dialog open behind a seconds countdown before the close button appears. The
 * constructor inflates the layout and binds the views, and bindNotice must run before any click
 * because onClick reads the notice. Tapping the image logs an event, routes to the notice's
 * Android URL if there is one, stops the countdown and dismisses. The close path logs the popup
 * number and name.
 */
package app.dialog4;

import app.util.ActivityUtil;
import app.util.DensityUtil;
import app.util.ToastUtils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.brarofen.abroad.R;
import com.brarofen.abroad.entity.HomeNoticePopInfo;

import app.core.RouterHelper;

import app.clicklistener2.NavigationClickDispatcher;

/**
 * ClassName: NoticePopupDialog
 * Description:  首页弹窗
 */
public final class NoticePopupDialog extends Dialog implements View.OnClickListener {

	private TextView countdownText;
	private ImageView closeButton;

	private ImageView       noticeImage;
	/**
	 * False while a countdown runs; onBackPressed honors it, and onFinish sets it back to true.
	 */
	private boolean         dismissable = true;
	private HomeNoticePopInfo notice;
	private CountDownTimer countDownTimer;

	public NoticePopupDialog(Context context) {
		super(context, R.style.dialog_untran);
		this.setContentView(R.layout.dialog_notice_pop);
		noticeImage = findViewById(R.id.sd_notice);
		noticeImage.setOnClickListener(this);
		closeButton = findViewById(R.id.iv_close);
		closeButton.setOnClickListener(new NavigationClickDispatcher(this,16));
		countdownText = findViewById(R.id.tv_countdown);
	}

	public void bindNotice(HomeNoticePopInfo notice) {
		this.notice = notice;
		noticeImage.setVisibility(View.VISIBLE);
		if (ActivityUtil.isValidContext(getContext())) {
			// Both requests use the same center crop and 8 dp corners, so the placeholder
			// thumbnail matches the final image while it loads; nothing loads when the context is
			// not valid.
			RequestBuilder<Drawable> mainRequest = Glide.with(getContext()).load(notice.appImgUrl).transform(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(getContext(), 8.0F)));
			RequestBuilder<Drawable> holderRequest = Glide.with(getContext()).load(R.drawable.photo_blank).transform(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(getContext(), 8.0F)));
			mainRequest.thumbnail(holderRequest);
			mainRequest.into(noticeImage);
		}
		if (notice.popupTime > 0) {
			countdownText.setVisibility(View.VISIBLE);
			closeButton.setVisibility(View.GONE);
			dismissable = false;
			countdownText.setText(notice.popupTime + "S");
			// Ticks every 200 ms and updates the label only when the whole second changes. With
			// popupTime 5, the first tick near 4990 ms gives floor 4, so the label reads "5S";
			// near 990 ms, floor 0 gives "1S". With popupTime 1, floor stays 0, which equals the
			// starting last value, so the "1S" set above is kept.
			countDownTimer = new CountDownTimer(notice.popupTime * 1_000, 200) {

				double last = 0D;

				@Override
				public void onTick(long millisUntilFinished) {
					double value = millisUntilFinished / 1_000F;
					if (Math.floor(value) != last) {
						last = Math.floor((value));
						countdownText.setText(((int) last + 1) + "S");
					}
				}

				@Override
				public void onFinish() {
					// Restores back-key dismissal and swaps the countdown label for the close
					// button.
					dismissable = true;
					countdownText.setVisibility(View.GONE);
					closeButton.setVisibility(View.VISIBLE);
				}
			}.start();
		} else {
			countdownText.setVisibility(View.GONE);
			closeButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.dimAmount = 0.7F;
		getWindow().setAttributes(lp);
	}

	@Override
	public void onBackPressed() {
		if (!dismissable) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	public void onClick(View view) {
		if (noticeImage == view) {
			DCLogHelper.eventLog("100414", notice.link);
			if (TextUtils.isEmpty(notice.androidUrl)) {
				return;
			}
			try {
				// The dialog is dismissed whatever the navigation outcome; a lost route or a
				// thrown exception only shows a toast.
				RouterHelper.toPostcard(notice.androidUrl).navigation(getContext(), new NavCallback() {
					@Override
					public void onArrival(Postcard postcard) { }

					@Override
					public void onLost(Postcard postcard) {
						super.onLost(postcard);
						ToastUtils.showToastResId(getContext(), R.string.route_failed_hint, false);
					}
				});
			} catch (Exception e) {
				ToastUtils.showToastResId(getContext(), R.string.route_failed_hint, false);
				e.printStackTrace();
			}
			// Stopped before dismissing so onFinish does not later touch the views of a closed
			// dialog.
			if (countDownTimer != null) {
				countDownTimer.cancel();
			}
			dismiss();
		} else if (closeButton == view) {
			JSONObject ext = new JSONObject();
			ext.put("popupNo", notice.popupNo);
			ext.put("popupName", notice.popupName);
			DCLogHelper.eventLog("100418", JSON.toJSONString(ext));
			dismiss();
		}
	}
}
