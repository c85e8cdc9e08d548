// Stand-in for the Google location helper next to Google Places: whether Play services can serve maps here, and the
// place at the device's last known position (named by android.location.Geocoder) as a Places response.
package com.google.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class GoogleLocationManger {
    private GoogleLocationManger() {
    }

    public static boolean isGoogleAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /** False when no position is known (the caller then asks another provider); else the listener gets the place. */
    public static boolean getCurrentPoi(Context context, OnCompleteListener<FindCurrentPlaceResponse> listener) {
        Location location = lastKnownLocation(context);
        if (location == null || listener == null) {
            return false;
        }
        String name = "";
        String address = "";
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                Address a = found.get(0);
                address = a.getAddressLine(0) == null ? "" : a.getAddressLine(0);
                name = a.getFeatureName() == null ? "" : a.getFeatureName();
            }
        } catch (IOException | IllegalArgumentException e) {
            // no name for the place: position only
        }
        Place place = new Place(name, address, new LatLng(location.getLatitude(), location.getLongitude()));
        TaskCompletionSource<FindCurrentPlaceResponse> source = new TaskCompletionSource<>();
        source.getTask().addOnCompleteListener(listener);
        source.setResult(new FindCurrentPlaceResponse(Collections.singletonList(new PlaceLikelihood(place, 1.0))));
        return true;
    }

    private static Location lastKnownLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }
}
