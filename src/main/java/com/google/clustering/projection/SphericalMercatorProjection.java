/*
 * Converts between map coordinates and points in a square world mWorldWidth wide using spherical
 * Mercator; toLatLng inverts toPoint.
 */
package com.google.clustering.projection;

import com.google.android.gms.maps.model.LatLng;
import com.google.clustering.geometry.Point;

public class SphericalMercatorProjection {
  final double mWorldWidth;

  public SphericalMercatorProjection(double worldWidth) {
    mWorldWidth = worldWidth;
  }

  public LatLng toLatLng(Point point) {
    double x = point.x;
    double y = point.y;

    double xRatio = x / mWorldWidth;
    double yRatio = y / mWorldWidth;

    double lng = xRatio - 0.5;
    double lat = 0.5 - yRatio;
    lng *= 360;
    // Inverse Mercator: a y ratio of 0.5 gives latitude 0.
    lat = 90 - 360 * Math.atan(Math.exp(-lat * 2 * Math.PI)) / Math.PI;
    return new LatLng(lat, lng);
  }

  public Point toPoint(LatLng latLng) {
    // Mercator projection normalized to [0, 1], then scaled to the world width
    double x = latLng.longitude / 360 + .5;
    double siny = Math.sin(Math.toRadians(latLng.latitude));
    // Latitude 0 gives siny 0 and y 0.5; northern latitudes give y below 0.5, and the poles make y
    // infinite.
    double y = 0.5 * Math.log((1 + siny) / (1 - siny)) / -(2 * Math.PI) + .5;

    return new Point(x * mWorldWidth, y * mWorldWidth);
  }
}
