/*
 * Shows a QR code for a group and lets the user save it to the gallery. onCreate requires a
 * group_id extra whose team is in the local team cache. It then fills the title, avatar and group
 * name and encodes the configured group URL plus the id. The static saveQrcode snapshots the
 * saveable layout area into a bitmap and writes it to the gallery.
 */
package com.zenvarix.chat.oblatix.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.core.CommonUtils;
import app.res3.DimenIds;
import app.res3.IdRes;
import app.res3.LayoutRes;
import app.res3.StringIds;
import app.core.ImageUtils;

import com.zenvarix.basic.SessionManager;
import com.zenvarix.uicomp.widget.Qrcode_View;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nimlib.sdk.team.model.Team;

public final class GroupQrcodeActivity extends BaseActivity {

    private String groupId;

    private Team team;

    private TextView leftButton;
    private TextView titleView;
    private SimpleDraweeView groupAvatar;
    private TextView groupNameView;
    private Qrcode_View qrcodeView;
    private Button saveButton;
    private LinearLayout saveArea;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        groupId = getIntent().getStringExtra("group_id");
        // A missing extra and an unknown team both end the screen before setContentView, so no
        // views are bound in either case.
        if (groupId != null) {
            team = TeamDataCache.getInstance().getTeamById(groupId);
            if (team == null) {
                finish();
                return;
            }
        } else {
            finish();
            return;
        }
        setContentView(LayoutRes.group_qrcode_act);

        leftButton = findViewById(IdRes.tv_left);
        titleView = findViewById(IdRes.tv_middle);
        groupAvatar = findViewById(IdRes.image_group);
        groupNameView = findViewById(IdRes.tv_groupname);
        qrcodeView = findViewById(IdRes.lay_groupqrcode);
        saveButton = findViewById(IdRes.btn_save);

        leftButton.setOnClickListener(new CloseClickListener(this));
        saveButton.setOnClickListener(new ActionClickListener(this));

        titleView.setText(StringIds.chat_group_code);

        groupAvatar.setImageURI(CommonUtils.getGroupAvatarUrl(groupId));
        groupNameView.setText(team.getName());

        String url = SessionManager.getInstance().getInitInfo().qrGroupUrl;
        // The encoded text is the server-provided qrGroupUrl with the id appended, e.g. a group id
        // of 42 adds "&group_id=42"; width and height both use the qrcode_size dimension.
        qrcodeView.showQrCode(url + "&group_id=" + groupId, getResources().getDimensionPixelSize(DimenIds.qrcode_size), getResources().getDimensionPixelSize(DimenIds.qrcode_size));
    }

    /**
     * Takes the activity explicitly and looks up lay_forsave on each call rather than in onCreate.
     */
    static void saveQrcode(GroupQrcodeActivity activity) {
        activity.saveArea = activity.findViewById(IdRes.lay_forsave);
        if (!activity.saveArea.isDrawingCacheEnabled()) {
            activity.saveArea.setDrawingCacheEnabled(true);
        }
        activity.saveArea.buildDrawingCache();

        // The cache is copied before it is switched off, because disabling the drawing cache
        // destroys the cached bitmap.
        Bitmap bitmap = activity.saveArea.getDrawingCache().copy(Bitmap.Config.RGB_565, false);
        activity.saveArea.setDrawingCacheEnabled(false);

        String imagePath = ImageUtils.saveBitmapToGallery(activity.getBaseContext(), bitmap);
        // A toast with the saved path appears only when saving returned a non-empty path.
        if (!TextUtils.isEmpty(imagePath)) {
            activity.showToastMessage("图片保存至" + imagePath, true);
        }

    }
}
