/*
 * Click listener that forwards to the detail adapter's map-selection entry, passing the view and
 * location captured when the listener was made.
 */
package contracts;

import android.view.View;

import com.zenvarix.customer.ui.contracts.adapter.ApprovalDetailInfoAdapter;
import com.zenvarix.model.Location;

public final class LocationClickListener implements android.view.View.OnClickListener {
  public final ApprovalDetailInfoAdapter adapter;
  public final View view;
  public final Location location;

  public LocationClickListener(ApprovalDetailInfoAdapter adapter, View view, Location location) {
    this.adapter = adapter;
    this.view = view;
    this.location = location;
  }

  @Override
  public final void onClick(android.view.View view) {
    // Passes the captured field this.view, not the clicked view parameter, which shadows it inside
    // this method.
    ApprovalDetailInfoAdapter.openMapSelect(adapter, this.view, location);
  }
}
