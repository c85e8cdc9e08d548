/*
 * Shows a person's avatar as a text label and an optional photo loaded with Glide, plus a red-dot
 * badge that is toggled separately. The constructor inflates the layout and keeps its three child
 * views, which every setter and show method then uses. showAvatar chooses the label rule. Under
 * the international config it hands off to showInitialsAvatar; otherwise it keeps the name's last
 * two characters. Both methods then load the photo with rounded corners and no caching.
 */
package com.zenvarix.uicomp.widget;

import app.resource5.LayoutRes;
import app.resource5.ResourceIds;
import app.util.ActivityUtil;
import app.util.DensityUtil;
import app.config.AppConfigUtils;
import app.common.StringUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Avatar view built from an inflated layout: an image, a text label drawn from the name, and a red
 * dot. The text is shown in every case; a loaded photo covers it.
 */
public class CharacterImageView extends FrameLayout {

    private ImageView headerImage;
    private TextView headerText;
    private ImageView redDot;

    public CharacterImageView(Context context) {
        this(context, null);
    }

    public CharacterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutRes.layout_character_image, this);

        // Lets child views draw past this frame's bounds instead of being clipped.
        setClipChildren(false);

        // These lookups need layout_character_image to contain all three ids.
        headerImage = findViewById(ResourceIds.img_header);
        headerText = findViewById(ResourceIds.tv_header);
        redDot = findViewById(ResourceIds.iv_reddot);
    }

    /**
     * Takes a View visibility constant (View.VISIBLE, INVISIBLE or GONE) and applies it to the dot
     * only.
     */
    public void setRedDotVisible(int visible) {
        redDot.setVisibility(visible);
    }

    /**
     * id is a drawable resource id resolved through this view's resources;
     * setTextBackgroundDrawable reaches the same result through setBackgroundResource.
     */
    public void setTextBackground(int id) {
        headerText.setBackground(getResources().getDrawable(id));
    }

    public void setTextBackgroundColor(int color) {
        headerText.setBackgroundColor(color);
    }

    public void setTextBackgroundDrawable(int id) {
        headerText.setBackgroundResource(id);
    }

    public void setTextColor(int color) {
        headerText.setTextColor(color);
    }

    /**
     * TextView.setTextSize(float) reads the value as scaled pixels, so 14 means 14sp.
     */
    public void setTextSize(int textSize) {
        headerText.setTextSize(textSize);
    }

    /**
     * 显示头像，文字取姓名的后两个字
     */
    public final void showAvatar(String photoPath, String name) {
        // International builds show initials instead of trailing characters, and their photo gets
        // 8dp corners instead of 4dp.
        if (AppConfigUtils.isInternational()) {
            showInitialsAvatar(photoPath, name);
            return;
        }
        headerText.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(name)) {
            // Keeps only the last two characters, so "abcd" becomes "cd"; a name of one or two
            // characters is shown as it is.
            if (name.length() > 2) {
                name = name.substring(name.length() - 2);
            }
            headerText.setText(name);
        } else {
            headerText.setText("");
        }
        // The photo is requested only for a non-empty path and a usable context; the label was
        // already set above, so it stays up when no photo is loaded.
        if (!TextUtils.isEmpty(photoPath) && ActivityUtil.isContextValid(getContext())) {
            // Memory and disk caching are both turned off, so each call fetches and decodes the
            // image again.
            Glide.with(getContext()).asBitmap().load(photoPath).centerCrop()
                    .transform(new RoundedCorners((int) DensityUtil.dp2px(4.0F))).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(headerImage);
        }
    }

    /**
     * 显示头像，文字取姓名前两个单词的首字母
     */
    public final void showInitialsAvatar(String photoPath, String name) {
        headerText.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(name)) {
            // Trimming first stops leading spaces from producing an empty first token; a name of
            // only spaces becomes a single empty token and so an empty label.
            String[] nameSplit = name.trim().split("\\s+");
            // With two or more words, the label is the first letter of each of the first two, so
            // "ada byron king" gives "ab" and later words are ignored; the one-character branches
            // give the same letter.
            if (nameSplit.length >= 2) {
                if (nameSplit[0].length() >= 2) {
                    name = StringUtils.newBuilder("").append(nameSplit[0].substring(0, 1)).toString();
                } else {
                    name = StringUtils.newBuilder("").append(nameSplit[0]).toString();
                }
                if (nameSplit[1].length() >= 2) {
                    name = StringUtils.newBuilder(name).append(nameSplit[1].substring(0, 1)).toString();
                } else {
                    name = StringUtils.newBuilder(name).append(nameSplit[1]).toString();
                }
            } else {
                // With one word, the label is its first two characters, so "Grace" gives "Gr"; a
                // one-character word is used as it is.
                if (nameSplit[0].length() >= 2) {
                    name = StringUtils.newBuilder("").append(nameSplit[0].substring(0, 2)).toString();
                } else {
                    name = StringUtils.newBuilder("").append(nameSplit[0]).toString();
                }
            }
            headerText.setText(name);
        } else {
            headerText.setText("");
        }
        if (!TextUtils.isEmpty(photoPath) && ActivityUtil.isContextValid(getContext())) {
            Glide.with(getContext()).asBitmap().load(photoPath).centerCrop()
                    .transform(new RoundedCorners((int) DensityUtil.dp2px(8.0F))).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(headerImage);
        }
    }
}
