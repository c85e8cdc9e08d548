package com.google.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.clustering.algo.Cluster;
import com.google.clustering.algo.ClusterItem;
import com.google.clustering.manager.ClusterManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Draws a ClusterManager's clusters on the map: a cluster that shouldRenderAsCluster as one
 * marker, any other as one marker per item. Subclasses dress the markers in the onBefore...
 * hooks and give the pressed-state icons.
 */
public class DefaultEzPieClusterRenderer<T extends ClusterItem> {
    protected final Context context;
    private final GoogleMap map;
    private final ClusterManager<T> clusterManager;
    private final Map<Marker, Cluster<T>> clusterMarkers = new HashMap<>();
    private final Map<Marker, T> itemMarkers = new HashMap<>();

    public DefaultEzPieClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.context = context;
        this.map = map;
        this.clusterManager = clusterManager;
    }

    /** Replaces the markers on the map with those of these clusters. */
    public void render(Set<? extends Cluster<T>> clusters) {
        for (Marker marker : clusterMarkers.keySet()) {
            marker.remove();
        }
        for (Marker marker : itemMarkers.keySet()) {
            marker.remove();
        }
        clusterMarkers.clear();
        itemMarkers.clear();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                onBeforeClusterRendered(cluster, options);
                Marker marker = map.addMarker(options);
                if (marker != null) {
                    clusterMarkers.put(marker, cluster);
                    onClusterRendered(cluster, marker);
                }
            } else {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition())
                            .title(item.getTitle()).snippet(item.getSnippet());
                    onBeforeClusterItemRendered(item, options);
                    Marker marker = map.addMarker(options);
                    if (marker != null) {
                        itemMarkers.put(marker, item);
                        onClusterItemRendered(item, marker);
                    }
                }
            }
        }
    }

    public Cluster<T> getCluster(Marker marker) {
        return clusterMarkers.get(marker);
    }

    public T getClusterItem(Marker marker) {
        return itemMarkers.get(marker);
    }

    /** The marker drawn for this item, or null while the item is drawn inside a cluster. */
    public Marker getMarker(T item) {
        for (Map.Entry<Marker, T> entry : itemMarkers.entrySet()) {
            if (entry.getValue().equals(item)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** Four or more items in a cell show as one cluster marker. */
    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() >= 4;
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    }

    protected void onClusterItemRendered(T item, Marker marker) {
    }

    protected void onClusterRendered(Cluster<T> cluster, Marker marker) {
    }

    /** The icon of an item's marker while it is the pressed one; null keeps its icon. */
    protected BitmapDescriptor setMarkerPressBackground(T item) {
        return null;
    }

    /** The icon of a cluster's marker while it is the pressed one; null keeps its icon. */
    protected BitmapDescriptor setClusterPressBackground(Cluster<T> cluster) {
        return null;
    }
}
