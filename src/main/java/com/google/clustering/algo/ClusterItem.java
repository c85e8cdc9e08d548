/*
 * A clusterable map item with a position, title and snippet.
 */
package com.google.clustering.algo;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    public LatLng getPosition();
    public String getTitle();
    public String getSnippet();
}
