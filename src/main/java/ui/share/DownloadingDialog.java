/*
 * A centered, dimmed dialog that only shows the dialog_downlaoding layout. It overrides the
 * BaseCenterDialog hooks for window setup, layout id and view binding, and binds no views or
 * listeners.
 */
package ui.share;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import app.clicklistener2.LayoutRes;
import app.dialog2.BaseCenterDialog;

public final class DownloadingDialog extends BaseCenterDialog {
  @Override
  final protected void setupWindow() {
    Window win = getWindow();
    win.setGravity(Gravity.CENTER);
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.dimAmount = 0.7f;
    win.setAttributes(lp);
  }

  public DownloadingDialog(Context context) {
    super(context);
  }

  @Override
  public final int layoutId() {
    return LayoutRes.dialog_downlaoding;
  }

  @Override
  public final void initViews() {
  }
}
