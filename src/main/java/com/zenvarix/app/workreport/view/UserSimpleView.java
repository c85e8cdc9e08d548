/*
 * Shows one person as an avatar image with the nickname beside it, both filled from a PeopleItem
 * by setData.
 */
package com.zenvarix.app.workreport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.CommonUtils;
import app.res5.LayoutRes;
import app.res5.ViewIds;

import com.zenvarix.app.workreport.model.PeopleItem;
import com.zenvarix.uicomp.widget.CharacterImageView;

/**
 * 带头像、名称的用户信息View
 */
public class UserSimpleView extends RelativeLayout {

    private CharacterImageView headerImage;
    private TextView nicknameView;


    public UserSimpleView(Context context) {
        this(context, null);
    }

    public UserSimpleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this view as the root attaches the layout's children directly, so the
        // lookups below find them.
        LayoutInflater.from(context).inflate(LayoutRes.item_user_simple, this);

        headerImage = findViewById(ViewIds.imageview_header);
        nicknameView = findViewById(ViewIds.tv_nickname);
    }

    /**
     * peopleItem must be non-null, since its fields are read without a check.
     */
    public void setData(PeopleItem peopleItem) {
        // The avatar URL is built from the username, and the nickname is passed along with it.
        headerImage.showAvatar(CommonUtils.getPersonAvatarUrl(peopleItem.username, false), peopleItem.nickname);
        nicknameView.setText(peopleItem.nickname);
    }
}
