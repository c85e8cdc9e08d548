/*
 * Checkbox listener that forwards each change to RegionAdapter.setRegionChecked, with the index
 * and region fixed at bind time.
 */
package contracts;

import android.widget.CompoundButton;

import com.zenvarix.customer.ui.contracts.bean.RegionBean;

public final class RegionCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
  public final RegionAdapter adapter;
  public final int position;
  public final RegionBean region;

  public RegionCheckedListener(RegionAdapter adapter, int position, RegionBean region) {
    this.adapter = adapter;
    this.position = position;
    this.region = region;
  }

  @Override
  public final void onCheckedChanged(android.widget.CompoundButton button, boolean isChecked) {
    // The button argument is unused. Since the region list has no header, position here is both
    // the item index and the adapter position.
    RegionAdapter.setRegionChecked(adapter, position, region, isChecked);
  }
}
