/*
 * Click listener that hands a captured location and text to the detail adapter's location-detail
 * display; the clicked view is not used.
 */
package contracts;

import android.view.View;

import com.zenvarix.customer.ui.contracts.adapter.ApprovalDetailInfoAdapter;
import com.zenvarix.model.Location;

public final class LocationTextClickListener implements android.view.View.OnClickListener {
  public final ApprovalDetailInfoAdapter adapter;
  public final Location location;
  public final String text;

  public LocationTextClickListener(ApprovalDetailInfoAdapter adapter, Location location, String text) {
    this.adapter = adapter;
    this.location = location;
    this.text = text;
  }

  @Override
  public final void onClick(android.view.View view) {
    // All three values are fixed when the listener is made, so rebinding a row with other data
    // needs a new listener.
    ApprovalDetailInfoAdapter.showLocationDetail(adapter, location, text);
  }
}
