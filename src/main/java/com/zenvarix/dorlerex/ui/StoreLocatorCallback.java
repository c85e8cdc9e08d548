/*
 * Passes new map positions on the store info screen to the presenter for reverse geocoding, as a
 * "lat,lon" string.
 */
package com.zenvarix.dorlerex.ui;

import com.zenvarix.wedgit.GoogleMapLocatorView;

final class StoreLocatorCallback implements GoogleMapLocatorView.MapSelectListener {
    final StoreInfoBaseActivity activity;

    StoreLocatorCallback(StoreInfoBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(double lat, double lon) {
        // Skipped while the screen is closing or when Google Map is not in use.
        if (activity.isFinishing() || activity.isDestroyed() || !GoogleMapLocatorView.isUseGoogleMap()) {
            return;
        }
        // Only page types 1 and 2 look up an address.
        if (activity.pageType != 1 && activity.pageType != 2) {
            return;
        }

        activity.presenter.reverseGeocodeAddress(new StringBuilder()
                .append(lat)
                .append(",")
                .append(lon)
                .toString());
    }

    @Override
    public void onRetryClicked() {
        // Retry asks for location permission again.
        StoreInfoBaseActivity.requestLocationPermission(activity);
    }
}
