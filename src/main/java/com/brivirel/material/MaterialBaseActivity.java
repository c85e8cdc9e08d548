/*
 * Shared base for material screens that report shares to the server and react to the reply. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy. A MaterialShareEvent
 * whose source matches sourceId triggers a download-count request for video material or a
 * share-count request otherwise. Both callbacks feed handleShareStatResponse, which may show the
 * IntegralShareDialog and may post ShareCompletedEvent. A RefreshEvent reloads the business card
 * into card, which image previews carry along. The copy, integral and share-menu dialogs live in
 * fields so onDestroy can dismiss any still showing.
 */
package com.brivirel.material;

import app.common.NumberFormatUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brivirel.material.bean.CardBean;
import com.brivirel.material.bean.MaterialBean;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.uicomp.model.MaterialShareConfigBean;
import com.zenvarix.uicomp.model.MaterialShareV3Bean;
import com.gyf.immersionbar.ImmersionBar;
import ui.share.IntegralShareDialog;
import ui.share.SelectShareDialog;
import app.base.BaseActivity;
import app.material.MaterialApiClient;
import app.core.CommonUtils;
import app.util3.AppUtils;
import app.clicklistener2.ColorResources;
import app.clicklistener2.StringResources;
import app.clicklistener2.StyleRes;
import event.MaterialShareEvent;
import com.zenvarix.event.RefreshEvent;
import event.ShareCompletedEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public class MaterialBaseActivity extends BaseActivity {
    /**
     * Business card fetched by loadCardDetail; it stays null until the first successful response
     * and is passed on to the image preview.
     */
    protected CardBean card;
    private CommonTwoButtonDialog copyDialog;
    private IntegralShareDialog integralDialog;
    /**
     * Reused by previewImages: it is refilled from each bean, so one instance is handed to every
     * preview.
     */
    private ArrayList<MaterialBean.MaterialImagesBean> images;
    protected MaterialBean material;
    /**
     * Compared with MaterialShareEvent.source so that only events carrying this screen's source
     * are reported to the server.
     */
    protected String sourceId;
    private SelectShareDialog shareMenuDialog;

    @Override
    protected final void initImmersionBar() {
        NumberFormatUtil.applyBarColors(ImmersionBar.with(this), ColorResources.white, ColorResources.white, true, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps both @Subscribe handlers active
        // for the activity's whole life.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        checkStoragePermission(StringResources.str_permission_storage);
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // Dialogs that are still showing are dismissed so none outlives the activity window.
        if (this.copyDialog != null && this.copyDialog.isShowing()) {
            this.copyDialog.dismiss();
        }
        if (this.integralDialog != null && this.integralDialog.isShowing()) {
            this.integralDialog.dismiss();
        }
        if (this.shareMenuDialog != null && this.shareMenuDialog.isShowing()) {
            this.shareMenuDialog.dismiss();
        }
    }

    @org.greenrobot.eventbus.Subscribe( threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        loadCardDetail();
    }

    @Override
    public final void onStoragePermissionDenied() {
        // Cleared before super runs. The listener is then replaced so that cancelling the
        // permission dialog closes this screen, while confirm does nothing here.
        firstRequestPermission = false;
        super.onStoragePermissionDenied();
        storagePermissionDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
            @Override
            public final void onConfirmClick() {
            }

            @Override
            public final void onCancelClick() {
                MaterialBaseActivity.this.finish();
            }
        });
    }

    protected final void loadCardDetail() {
        // A success parses the reply into card unless the activity is finishing; a failure keeps
        // whatever card was loaded before.
        doNetRequest(MaterialApiClient.getInstance().getService().businessCardDetail(), 0, new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public final void onSuccess(JSONObject response) {
                if (!MaterialBaseActivity.this.isFinishing()) {
                    MaterialBaseActivity.this.card = JSON.toJavaObject(response, CardBean.class);
                }
            }

            @Override
            public final void onFail(String tag, String errMsg, JSONObject data) {
            }
        });
    }

    /**
     * Decides what to show after a share or download count is recorded; with null data nothing
     * happens, not even the event. The IntegralShareDialog is used only when shareStat exists,
     * asks for it, and AppUtils.showShareDialog returns false; it is created once, rebound and
     * re-shown. ShareCompletedEvent is posted unless shareStat asks to show the share button after
     * sharing. Example: a reply without shareStat shows no dialog but still posts the event.
     */
    static void handleShareStatResponse(MaterialBaseActivity baseActivity, JSONObject data) {
        if (data == null) {
            return;
        }
        MaterialShareV3Bean statBean = JSON.toJavaObject(data, MaterialShareV3Bean.class);
        boolean needRefresh;
        if (statBean == null || statBean.shareStat == null || !statBean.shareStat.isShowIntegralDialog()) {
            needRefresh = false;
        } else {
            needRefresh = true;
        }
        if (needRefresh && !AppUtils.showShareDialog(baseActivity, statBean.shareStat, statBean.recommendGoods)) {
            MaterialShareConfigBean stat = statBean.shareStat;
            if (baseActivity.integralDialog == null) {
                baseActivity.integralDialog = new IntegralShareDialog(baseActivity);
            }
            baseActivity.integralDialog.bind(stat);
            // Dismissing first makes an already open dialog show again with the newly bound stat.
            if (baseActivity.integralDialog.isShowing()) {
                baseActivity.integralDialog.dismiss();
            }
            baseActivity.integralDialog.show();
        }
        boolean showShare = false;
        if (statBean == null || statBean.shareStat == null || !statBean.shareStat.isShowShareBtnAfterShare()) {
            showShare = true;
        }
        if (showShare) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new ShareCompletedEvent());
        }
    }

    /**
     * Built once and reused. The text is stored as the dialog's tag as well as its body, so
     * confirm copies exactly the text passed in the latest call.
     */
    protected final void showCopyDialog(String material_common_download_failed) {
        if (this.copyDialog == null) {
            this.copyDialog = new CommonTwoButtonDialog(this, StyleRes.dialog_untran);
            this.copyDialog.setTitleText(getString(StringResources.customer_share));
            this.copyDialog.setButtonTexts(StringResources.material_copy, StringResources.str_cancel);
            this.copyDialog.setCancelTypeface(0);
            this.copyDialog.setOkTypeface(1);
            this.copyDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                @Override
                public final void onConfirmClick() {
                    MaterialBaseActivity.this.copyDialog.dismiss();
                    CommonUtils.copyToClipboard((String) MaterialBaseActivity.this.copyDialog.getTag(), MaterialBaseActivity.this);
                    MaterialBaseActivity.this.showToastResource(StringResources.customer_copyed, false);
                }

                @Override
                public final void onCancelClick() {
                }
            });
        }
        if (!isFinishing()) {
            this.copyDialog.setTag(material_common_download_failed);
            this.copyDialog.setBodyText(material_common_download_failed);
            this.copyDialog.show();
        }
    }

    @org.greenrobot.eventbus.Subscribe( threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MaterialShareEvent event) {
        // TextUtils.equals also matches when both sourceId and event.source are null. Video
        // material counts as a download, everything else as a share; both replies go to
        // handleShareStatResponse.
        if (event.material != null && TextUtils.equals(this.sourceId, event.source)) {
            if (event.material.isVideoType()) {
                doNetRequest(MaterialApiClient.getInstance().getService().updateDownloadCount(event.material.materialNo), 0, new DownloadCountCallback(this));
            } else {
                doNetRequest(MaterialApiClient.getInstance().getService().updateShareCount(event.material.materialNo), 0, new ShareCountCallback(this));
            }
        }
    }

    protected final void shareMaterial(MaterialBean bean) {
        MaterialShareActivity.startArticleShare(this, bean, this.sourceId);
    }

    protected final void showShareMenu(final MaterialBean bean) {
        // A new dialog replaces the field on every call. Copy puts the material caption on the
        // clipboard; invite opens the copy dialog with the command content.
        this.shareMenuDialog = new SelectShareDialog(this, StyleRes.OblatixDialog_Bottom, new SelectShareDialog.ShareActionListener() {
            @Override
            public final void onCopy() {
                CommonUtils.copyToClipboard(bean.materialCaption, ((BaseActivity) MaterialBaseActivity.this));
                MaterialBaseActivity.this.showToastResource(StringResources.customer_copyed, false);
            }

            @Override
            public final void onInvite() {
                MaterialBaseActivity.this.showCopyDialog(bean.commandContent);
            }
        });
        if (!isFinishing()) {
            this.shareMenuDialog.show();
        }
    }

    protected final void previewImages(MaterialBean bean, int position) {
        // Does nothing for a null bean or one without images. Otherwise the images are copied into
        // the reused list, and the preview opens at position with the current card, which may
        // still be null.
        if (bean != null && bean.materialImages != null && !bean.materialImages.isEmpty()) {
            if (this.images == null) {
                this.images = new ArrayList<>(bean.materialImages);
            } else {
                this.images.clear();
                this.images.addAll(bean.materialImages);
            }
            MaterialImagePreviewActivity.start(this, bean.materialNo, bean.materialCaption, this.images, position, this.card);
        }
    }
}
