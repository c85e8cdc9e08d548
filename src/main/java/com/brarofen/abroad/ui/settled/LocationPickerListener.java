/*
 * Handles map-locator callbacks for ApplyPersonalSettleInActivity: a retry tap asks that activity
 * to request location permission again, and coordinate changes are ignored.
 */
package com.brarofen.abroad.ui.settled;

import com.zenvarix.wedgit.GoogleMapLocatorView;

final class LocationPickerListener implements GoogleMapLocatorView.MapSelectListener {

    final ApplyPersonalSettleInActivity activity;

    LocationPickerListener(ApplyPersonalSettleInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(double latitude, double longitude) {
    }

    @Override
    public void onRetryClicked() {
        ApplyPersonalSettleInActivity.requestLocationPermission(activity);
    }
}
