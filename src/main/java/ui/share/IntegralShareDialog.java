/*
 * Shows a centered dialog reporting the points earned from sharing material and today's share
 * count. bind fills the texts from a MaterialShareConfigBean, and both the accept button and the
 * close view simply dismiss the dialog.
 */
package ui.share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenvarix.uicomp.model.MaterialShareConfigBean;

import app.clicklistener2.LayoutRes;
import app.clicklistener2.ResourceIds;
import app.clicklistener2.StringResources;
import app.clicklistener2.StyleRes;

public final class IntegralShareDialog extends Dialog implements View.OnClickListener {
  private TextView pointsText;
  private TextView acceptButton;
  private TextView todayCountText;
  private View closeView;

  public IntegralShareDialog(final Context context) {
    super(context, StyleRes.dialog_untran);
    this.setContentView(LayoutRes.dialog_material_share_integral);
    final Window win = this.getWindow();
    win.setGravity(Gravity.CENTER);
    WindowManager.LayoutParams winParams = this.getWindow().getAttributes();
    // This dim is lighter than the share sheets' 0.7, so more of the background stays visible.
    winParams.dimAmount = 0.4F;
    win.setAttributes(winParams);
    this.pointsText = this.findViewById(ResourceIds.tv_points);
    this.acceptButton = this.findViewById(ResourceIds.tv_accept);
    this.todayCountText = this.findViewById(ResourceIds.tv_today_share_count);
    this.closeView = this.findViewById(ResourceIds.iv_close);
    this.acceptButton.setOnClickListener(this);
    this.closeView.setOnClickListener(this);
  }

  final public void bind(final MaterialShareConfigBean data) {
    // A null bean leaves both texts as they were.
    if (data != null) {
      this.pointsText.setText(String.valueOf(data.amount));
      // Builds label + " " + count + "/" + limit. For example, count 3 and limit 5 give the label
      // followed by " 3/5".
      this.todayCountText.setText(this.getContext().getString(StringResources.str_today_share_earn_points) + " " + data.count + "/"
          + data.limit);
    }
  }

  @Override
  public final void onClick(final View v) {
    // Both buttons only dismiss the dialog, and no result is reported to anyone.
    if (v == this.acceptButton) {
      this.dismiss();
    } else if (v == this.closeView) {
      this.dismiss();
    }
  }
}
