/*
 * Receives location updates for the abroad adjust-location search screen. It stores the first
 * reported position as that screen's selectedLatLng and then asks the screen to move to the
 * selected location.
 */
package com.zenvarix.ui;

import android.location.Location;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;

final class SearchLocationCallback extends LocationCallback {
    final AbroadAdjustLocationSearchActivity activity;

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        // Only the first location in the result batch is used; any later fixes in the same result
        // are ignored.
        Location location = locationResult.getLocations().get(0);
        this.activity.selectedLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        AbroadAdjustLocationSearchActivity.moveToSelectedLocation(this.activity);

    }

    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) {
        super.onLocationAvailability(locationAvailability);
    }

    SearchLocationCallback(AbroadAdjustLocationSearchActivity activity) {
        super();
        this.activity = activity;
    }
}
