/*
 * Handles a click in the picture dialog by saving the message's image locally. It does so only
 * when the image attachment has a local path.
 */
package com.zenvarix.chat.oblatix.dialog;

import android.text.TextUtils;
import android.view.View;

import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;

final class PictureClickListener implements View.OnClickListener
{
  final WatchMessagePictrueDlg dialog;

  PictureClickListener(WatchMessagePictrueDlg paramWatchMessagePictrueDlg)
  {
    this.dialog = paramWatchMessagePictrueDlg;
  }

  @Override
  public void onClick(View v){
    // The cast assumes the dialog's message carries an ImageAttachment. Any other attachment type
    // throws here.
    ImageAttachment attachment = (ImageAttachment) dialog.message.getAttachment();
    // TextUtils.isEmpty is true for both null and "", so an image with no local file is never
    // saved.
    if (TextUtils.isEmpty(attachment.getPath())){
      return;
    }
    dialog.saveToLocal();
  }
}
