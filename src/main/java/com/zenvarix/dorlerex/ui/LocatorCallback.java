/*
 * Reacts to map position changes on the company creation screen by asking the Google reverse
 * geocoding service for the address at the new point, in the device locale, with the answer
 * handled by GeocodeResponseCallback. The map view's retry button asks for location permission
 * again.
 */
package com.zenvarix.dorlerex.ui;

import com.zalterel.brivirel.networklib.RetrofitManager;
import com.zenvarix.network.AbroadService;
import com.zenvarix.wedgit.GoogleMapLocatorView;

import java.util.Locale;

import mapconfig.InvoiceSavedEvent;

final class LocatorCallback implements GoogleMapLocatorView.MapSelectListener {
    final AbroadCreateCompanyBaseActivity activity;

    LocatorCallback(AbroadCreateCompanyBaseActivity abstractCustomerBaseActivity) {
        this.activity = abstractCustomerBaseActivity;
    }

    @Override
    public void onLocationChanged(double lat, double lon) {
        // Moves reported while the screen is closing are dropped.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Only apply types 1, 3, 4 and 5 look up an address; other types ignore map moves.
        if (activity.applyType != 1 && activity.applyType != 3 && activity.applyType != 4 && activity.applyType != 5) {
            return;
        }

        // Example: lat 31.2 and lon 121.5 give "31.2,121.5".
        String latLon = lat + "," + lon;

        RetrofitManager.getInstance()
                .createService("https://maps.googleapis.com/", AbroadService.class)
                .googleReverseGeoCodingSearch(latLon, InvoiceSavedEvent.getGoogleMapKey(activity), Locale.getDefault().toString())
                .enqueue(new GeocodeResponseCallback(activity));
    }

    @Override
    public void onRetryClicked() {
        AbroadCreateCompanyBaseActivity.requestLocationPermission(activity);
    }
}
