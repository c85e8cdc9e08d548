package com.google.clustering.geometry;

/**
 * A position on the projected (Mercator) plane; see SphericalMercatorProjection.
 */
public class Point {
  public final double x;
  public final double y;

  public Point(double x, double y) {
    this.x = x;
    this.y = y;
  }
}
