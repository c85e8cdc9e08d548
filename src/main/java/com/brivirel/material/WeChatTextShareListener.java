/*
 * Handles confirmation of the detail screen's text share prompt: it closes the dialog, then copies
 * the tag text with a toast when custom sharing is enabled, or sends it as a text message through
 * the WeChat open SDK. Sending needs the com.tencent.mm package installed and a supported API
 * level at a fixed minimum; otherwise a long toast shows.
 */
package com.brivirel.material;

import android.widget.Toast;

import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.config.AppConfigUtils;
import app.core.CommonUtils;
import app.common.StringUtils;

final class WeChatTextShareListener implements CommonTwoButtonDialog.CommonDialogListener {
    final MaterialDetailActivity activity;

    @Override
    public final void onCancelClick() {
    }

    WeChatTextShareListener(MaterialDetailActivity materialDetailActivity) {
        this.activity = materialDetailActivity;
    }

    @Override
    public final void onConfirmClick() {
        this.activity.shareDialog.dismiss();
        if (AppConfigUtils.isCustomShareEnabled()) {
            // The tag is cast to String, so it must hold a String or be null.
            MaterialDetailActivity.copyTextAndToast(this.activity, (String) this.activity.shareDialog.getTag());
        } else {
            MaterialDetailActivity materialDetailActivity = this.activity;
            IWXAPI iwxapi = materialDetailActivity.wxApi;
            String str = (String) this.activity.shareDialog.getTag();
            if (!CommonUtils.isPackageInstalled(materialDetailActivity, "com.tencent.mm")) {
                Toast.makeText(materialDetailActivity, "\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1", Toast.LENGTH_LONG).show();
            } else if (iwxapi.getWXAppSupportAPI() < 553779201) {
                Toast.makeText(materialDetailActivity,
                        "\u60a8\u5f53\u524d\u7684\u5fae\u4fe1\u7248\u672c\u8fc7\u4f4e\uff0c\u8bf7\u66f4\u65b0\u5fae\u4fe1\u7248\u672c\u540e\u91cd\u8bd5",
                        Toast.LENGTH_LONG).show();
            } else {
                WXTextObject textObject = new WXTextObject();
                textObject.text = str;
                WXMediaMessage message = new WXMediaMessage(textObject);
                message.description = str;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction id is "text" followed by the current time in milliseconds, so
                // sends in different milliseconds get different ids.
                req.transaction = StringUtils.newBuilder("text").append(System.currentTimeMillis()).toString();
                req.message = message;
                req.scene = 0;
                iwxapi.sendReq(req);
            }
        }
    }
}
