/*
 * Shows a network warning as an icon plus text inside a banner inflated into this frame.
 * setNetWarnText reveals the icon, text and banner, unless AppConfigUtils reports the warning
 * disabled, in which case nothing changes. hideBanner hides only the banner view.
 */
package com.zenvarix.wedgit;

import app.config.AppConfigUtils;
import app.res2.AppLayoutRes;
import app.res2.ResourceIds;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class NetWarnBannerView extends FrameLayout {
	
	private View bannerView;
    private ImageView iconView;
	private TextView detailView;

	public NetWarnBannerView(Context context) {
		this(context, null);
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public NetWarnBannerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	public NetWarnBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/**
	 * Every constructor reaches this method, either directly or through this(context, null), so
	 * the child views are always looked up.
	 */
	private void initViews() {
		LayoutInflater.from(getContext()).inflate(AppLayoutRes.im_net_warn_item, this);
		
		bannerView = findViewById(ResourceIds.nwview);	
        iconView = findViewById(ResourceIds.nw_icon);
		detailView = findViewById(ResourceIds.nw_detail);
	}

	public final void hideBanner()
	{
		// A banner missing from the layout makes hiding a no-op instead of a crash.
		if (bannerView == null) {
			return;
		}

		bannerView.setVisibility(GONE);
	}

	/**
	 * @param text warning text to show
	 */
	public final void setNetWarnText(CharSequence text)
	{
		// When warnings are disabled, the text and visibility stay exactly as they were, including
		// a banner that is already showing.
		if (AppConfigUtils.isNetWarnDisabled()) {
			return ;
		}

        iconView.setVisibility(View.VISIBLE);
		detailView.setText(text);
		bannerView.setVisibility(View.VISIBLE);
	}

}
