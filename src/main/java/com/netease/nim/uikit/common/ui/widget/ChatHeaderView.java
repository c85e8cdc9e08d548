/*
 * Shows a chat avatar tile built from an inflated layout holding an image, a role image and a name
 * label, filled through the setData overloads. The plain form shows at most the last two
 * characters of the name and loads the URL into the image with a center crop and rounded corners.
 * It always hides the role image. The five-argument form shows a fixed add or remove icon with the
 * name and role hidden, and otherwise falls back to the plain form.
 */
package com.netease.nim.uikit.common.ui.widget;

import app.util.DensityUtil;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nim.uikit.R;

public class ChatHeaderView extends FrameLayout {

    private ImageView mImHeader;

    private SimpleDraweeView mImRole;

    private TextView mImTvName;

    public ChatHeaderView(Context context) {
        this(context, null);
    }

    public ChatHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.chat_header_view, this);
        // With clipping off, children may draw outside this view's bounds.
        setClipChildren(false);
        mImHeader = view.findViewById(R.id.im_head);
        mImRole = view.findViewById(R.id.im_role);
        mImTvName = view.findViewById(R.id.im_tv_name);
    }

    public void setData(String url, String name) {
        setData(-1,url, name);
    }

    public void setData(int role, String url, String name) {
        mImHeader.setVisibility(View.VISIBLE);
        mImTvName.setVisibility(View.VISIBLE);
        // A null or empty name leaves the label's previous text in place. The same holds for the
        // image when the URL is empty, so a reused tile can keep old content.
        if (!TextUtils.isEmpty(name)) {
            // Only the last two characters are kept. For example, "ABCD" becomes "CD".
            if (name.length() > 2) {
                name = name.substring(name.length() - 2);
            }
            mImTvName.setText(name);
        }
        if (!TextUtils.isEmpty(url)) {
            loadUrlToImg(url);
        }
        mImRole.setVisibility(View.GONE);
    }

    public void setData(int roble, String url, boolean isAddPeople, boolean isRemovePeople, String name) {
        // The add icon wins when both flags are true.
        if(isAddPeople){
            mImTvName.setVisibility(View.GONE);
            mImRole.setVisibility(View.GONE);
            mImHeader.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(R.drawable.ic_work_add_people).into(mImHeader);
        }else if(isRemovePeople){
            mImTvName.setVisibility(View.GONE);
            mImRole.setVisibility(View.GONE);
            mImHeader.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(R.drawable.ic_work_reduce_people).into(mImHeader);
        }else{
            setData(roble,url,name);
        }
    }

    private void loadUrlToImg(String url) {
        // The corner radius is DensityUtil.dp2px(8.0F) truncated to int, and it is applied after
        // the center crop.
        Glide.with(getContext()).load(url).transform(new CenterCrop(), new RoundedCorners((int) DensityUtil.dp2px(8.0F))).into(mImHeader);
    }
}
