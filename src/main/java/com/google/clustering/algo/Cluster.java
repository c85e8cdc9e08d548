/*
 * A map cluster exposing its position, its member items and their count.
 */
package com.google.clustering.algo;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {
  public LatLng getPosition();

  public Collection<T> getItems();

  public int getSize();
}
