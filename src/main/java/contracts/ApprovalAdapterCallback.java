/*
 * Activity-result callback that asks the detail adapter to show the captured location on the
 * captured view, whatever comes back.
 */
package contracts;

import android.content.Intent;
import android.view.View;

import app.result.ActivityResultHelper;

import com.zenvarix.customer.ui.contracts.adapter.ApprovalDetailInfoAdapter;
import com.zenvarix.model.Location;

public final class ApprovalAdapterCallback implements ActivityResultHelper.ActivityResultCallback {
  public final ApprovalDetailInfoAdapter adapter;
  public final View view;
  public final Location location;

  public ApprovalAdapterCallback(ApprovalDetailInfoAdapter adapter, View view, Location location) {
    this.adapter = adapter;
    this.view = view;
    this.location = location;
  }

  @Override
  public final void onActivityResult(int code, Intent intent) {
    // The result code and intent are ignored; only the three values captured at construction are
    // used.
    ApprovalDetailInfoAdapter.showMapLocation(adapter, view, location);
  }
}
