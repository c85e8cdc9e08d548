package com.google.clustering.manager;

import com.google.android.gms.maps.model.LatLng;
import com.google.clustering.algo.Cluster;
import com.google.clustering.algo.ClusterItem;
import com.google.clustering.geometry.Point;
import com.google.clustering.projection.SphericalMercatorProjection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Puts items into square grid cells of 100 screen units at a zoom (the cells halve with each zoom
 * step) on the Mercator plane; the items of one cell form a cluster at their mean position.
 */
final class GridClustering {
    private static final int GRID_SIZE = 100;

    private GridClustering() {
    }

    static <T extends ClusterItem> Set<Cluster<T>> cluster(Collection<T> items, float zoom) {
        double cells = Math.ceil(256 * Math.pow(2, zoom) / GRID_SIZE);
        SphericalMercatorProjection projection = new SphericalMercatorProjection(cells);
        Map<Long, List<T>> grid = new LinkedHashMap<>();
        for (T item : items) {
            Point point = projection.toPoint(item.getPosition());
            long key = (long) Math.floor(point.x) * ((long) cells + 1) + (long) Math.floor(point.y);
            List<T> cell = grid.get(key);
            if (cell == null) {
                cell = new ArrayList<>();
                grid.put(key, cell);
            }
            cell.add(item);
        }
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        for (List<T> cell : grid.values()) {
            clusters.add(new GridCluster<>(cell));
        }
        return clusters;
    }

    private static final class GridCluster<T extends ClusterItem> implements Cluster<T> {
        private final List<T> items;
        private final LatLng position;

        GridCluster(List<T> items) {
            this.items = items;
            double lat = 0;
            double lng = 0;
            for (T item : items) {
                lat += item.getPosition().latitude;
                lng += item.getPosition().longitude;
            }
            position = new LatLng(lat / items.size(), lng / items.size());
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
