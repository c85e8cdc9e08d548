package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * Stand-in for the NIM UI kit's MsgThumbImageView
 * (com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView): the thumbnail of an image or video
 * message, loaded from its URL.
 */
public class MsgThumbImageView extends AppCompatImageView {

    public MsgThumbImageView(Context context) {
        super(context);
    }

    public MsgThumbImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * maskId names the bubble shape the thumbnail is cut to in the kit; the stand-in shows it
     * uncut.
     */
    public void loadAsNetPath(String url, int width, int height, int maskId) {
        Glide.with(getContext()).load(url).override(width, height).into(this);
    }

    public void loadAsPath(String path, int width, int height, int maskId) {
        Glide.with(getContext()).load(path).override(width, height).into(this);
    }
}
