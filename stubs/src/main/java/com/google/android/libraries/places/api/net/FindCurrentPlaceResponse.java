// Stand-in for Google Places' FindCurrentPlaceResponse: the places around the device, likeliest first.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.PlaceLikelihood;

import java.util.List;

public class FindCurrentPlaceResponse {
    private final List<PlaceLikelihood> placeLikelihoods;

    public FindCurrentPlaceResponse(List<PlaceLikelihood> placeLikelihoods) {
        this.placeLikelihoods = placeLikelihoods;
    }

    public List<PlaceLikelihood> getPlaceLikelihoods() {
        return placeLikelihoods;
    }
}
