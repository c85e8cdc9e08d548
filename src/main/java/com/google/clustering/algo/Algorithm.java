package com.google.clustering.algo;

import java.util.Collection;
import java.util.Set;

/**
 * Stores cluster items and groups them into clusters for a zoom level; each implementation decides
 * how items are grouped and what getItems returns.
 */
public interface Algorithm<T extends ClusterItem> {
  /**
   * Adds an item to the algorithm
   * @param item the item to be added
   */
  void addItem(T item);

  /**
   * Adds a collection of items to the algorithm
   * @param items the items to be added
   */
  void addItems(Collection<T> items);

  /**
   * Removes all items from the algorithm
   */
  void clearItems();

  /**
   * Removes an item from the algorithm.
   * @param item the item to be removed
   */
  void removeItem(T item);

  /**
   * Calculates the clusters for the given zoom level
   * @return the calculated clusters
   */
  Set<? extends Cluster<T>> getClusters(double zoom);

  /**
   * @return the collection of all the items in the algorithm
   */
  Collection<T> getItems();

}
