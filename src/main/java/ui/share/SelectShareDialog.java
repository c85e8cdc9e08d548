/*
 * Shows a bottom-anchored choice sheet with invite, copy and cancel entries. Each entry gets a
 * small listener object that reads the package-private listener field, calls onInvite or onCopy,
 * and dismisses the sheet.
 */
package ui.share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.clicklistener2.LayoutRes;
import app.clicklistener2.ResourceIds;

public final class SelectShareDialog extends Dialog {
  /**
   * This may be null. CopyClickListener and InviteClickListener check it before calling, so a null
   * listener still lets the sheet close.
   */
  ShareActionListener listener;
  private TextView inviteText;
  private TextView copyText;
  private TextView cancelText;

  public SelectShareDialog(Context context, int themeResId, ShareActionListener listener) {
    super(context, themeResId);
    this.listener = listener;
    // It has to be requested before setContentView, or the platform throws.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    this.setContentView(LayoutRes.view_dialog_material_select);
    Window win = this.getWindow();
    if (win != null && this.getWindow() != null) {
      // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet spans the screen width and takes
      // only its content height.
      this.getWindow().setLayout(-1, -2);
      WindowManager.LayoutParams lp = this.getWindow().getAttributes();
      lp.dimAmount = 0.55F;
      this.getWindow().setGravity(Gravity.BOTTOM);
      win.setAttributes(lp);
    }

    this.inviteText = this.findViewById(ResourceIds.tv_invite_friend);
    this.copyText = this.findViewById(ResourceIds.tv_only_copy);
    this.cancelText = this.findViewById(ResourceIds.mBtn_Cancel);
    this.inviteText.setOnClickListener(new InviteClickListener(this));
    this.copyText.setOnClickListener(new CopyClickListener(this));
    this.cancelText.setOnClickListener(new CancelClickListener(this));
  }

  public interface ShareActionListener {
    void onCopy();

    void onInvite();
  }
}
