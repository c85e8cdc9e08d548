/*
 * Routes the material list adapter's item actions to the list activity, opening preview, share
 * menu, web page or share screens. Share and download tag the material with its position first,
 * and sharing shows a set-card prompt when the activity has no card and the per-user flag is
 * false.
 */
package com.brivirel.material;

import android.content.Intent;

import com.zalterel.dblib.sp.SpUtil;
import com.brivirel.material.bean.MaterialBean;
import com.brivirel.selrevel.webview.ActivityWeb;
import com.zenvarix.basic.SessionManager;

import app.material2.MaterialAdapter;
import app.common.StringUtils;

final class MaterialListItemListener implements MaterialAdapter.MaterialActionCallback {
    final MaterialListActivity activity;

    MaterialListItemListener(MaterialListActivity materialListActivity) {
        this.activity = materialListActivity;
    }

    @Override
    public final void onImageClick(MaterialBean materialBean, int i) {
        this.activity.previewImages(materialBean, i);
    }

    @Override
    public final void onMaterialEntry(MaterialBean materialBean) {
        this.activity.showShareMenu(materialBean);
    }

    @Override
    public final void onMaterialMore(MaterialBean materialBean) {
        ActivityWeb.start3(this.activity, materialBean.webLink);
    }

    @Override
    public final void onCardHintClick() {
        MaterialListActivity materialListActivity = this.activity;
        materialListActivity.startActivity(new Intent(materialListActivity, OwnerCardActivity.class));
    }

    @Override
    public final void requireLogin(MaterialListActivity.OnSetCardListener onSetCardListener) {
        MaterialListActivity.showSetCardDialog(this.activity, onSetCardListener);
    }

    @Override
    public final void onMaterialShare(MaterialBean materialBean, int i) {
        // sourceId is set before the check, so both the direct and the deferred path share as from
        // the list.
        this.activity.sourceId = "from_list";
        if (isLoginRequired()) {
            // The deferred path runs the same three steps when the prompt's listener fires, using
            // materialBean and i captured from this call.
            MaterialListActivity.showSetCardDialog(this.activity, new MaterialListActivity.OnSetCardListener() {
                @Override
                public final void onConfirm() {
                    materialBean.posTag = i;
                    // The exposure count is raised locally before sharing; 7 becomes 8 and the
                    // bean carries 8 into shareMaterial.
                    materialBean.exposureNum++;
                    MaterialListItemListener.this.activity.shareMaterial(materialBean);
                }
            });
            return;
        }
        materialBean.posTag = i;
        materialBean.exposureNum++;
        this.activity.shareMaterial(materialBean);
    }

    @Override
    public final boolean isLoginRequired() {
        // The preference key is the fixed prefix followed by the session username, giving each
        // user a separate flag; a missing entry reads as false.
        return this.activity.card == null && !SpUtil.getBoolean(StringUtils.newBuilder("sp_show_setcard_dialog").append(SessionManager.getInstance().getUsername()).toString(), false);
    }

    @Override
    public final void onDownloadClick(MaterialBean materialBean, int i) {
        // The activity's material is replaced first, so the video and multi-image branches read it
        // back from the activity.
        this.activity.material = materialBean;
        this.activity.sourceId = "from_list";
        if (materialBean.isVideoType()) {
            materialBean.posTag = i;
            MaterialShareActivity.startVideoShare(this.activity, this.activity.material, this.activity.material.materialCover, this.activity.sourceId);
        } else if (materialBean.isSingleImg()) {
            materialBean.posTag = i;
            // Single images share the first entry's bigUrl; the multi-image branch leaves posTag
            // as it was.
            String str = materialBean.materialImages.get(0).bigUrl;
            MaterialShareActivity.startSingleImageShare(this.activity, materialBean, this.activity.card, str, this.activity.sourceId);
        } else {
            MaterialShareActivity.startImageShare(this.activity, this.activity.material, this.activity.card, this.activity.sourceId);
        }
    }
}
