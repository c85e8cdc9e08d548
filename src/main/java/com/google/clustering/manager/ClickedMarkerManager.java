/*
 * Remembers the one map marker clicked last, either a cluster or a single item, and puts back the
 * previous marker's normal icon when a new one is saved. Both save methods first call
 * resetLastMarker, which asks the listener for the normal background of whichever of item or
 * cluster was stored, then overwrite the state so that at most one of the two is non-null.
 * resumeLastMarkerStatus applies caller-given icons instead and keeps the state. A single shared
 * instance is returned by newInstance.
 */
package com.google.clustering.manager;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;
import com.google.clustering.algo.Cluster;
import com.google.clustering.algo.ClusterItem;
import com.twitter.sdk.android.core.models.AppHelper;

public class ClickedMarkerManager<T extends ClusterItem> {
    /**
     * Gives the unclicked icon for a single item or for a cluster, used to restore the previous
     * marker.
     */
    public interface OnMarkerBackgroundBitmap<T extends ClusterItem> {
        BitmapDescriptor getNormalMarkerBackground(T clusterItem);
        BitmapDescriptor getNormalClusterBackground(Cluster<T> clusters);
    }

    /**
     * The holder class creates INSTANCE when newInstance first touches it; the instance is raw, so
     * every T shares it.
     */
    private static class SingleHolder{
        private static final ClickedMarkerManager INSTANCE = new ClickedMarkerManager();
    }

    private Marker marker;
    private Cluster<T> clusters;
    private T item;

    private OnMarkerBackgroundBitmap listener;

    /**
     * Picks the item or cluster callback by which field is set; if no icon comes back, the marker
     * is left as is. Any exception clears the saved state and is logged.
     */
    private void resetLastMarker() {
        try {
            if (marker != null) {
                BitmapDescriptor fin = null;
                if(item != null){
                    if(listener != null){
                        fin = listener.getNormalMarkerBackground(item);
                    }
                }else{
                    if(clusters != null){
                        fin = listener.getNormalClusterBackground(clusters);
                    }
                }

                if (fin != null) {
                    marker.setIcon(fin);
                }
            }

        } catch (Exception e) {
            reset();
            AppHelper.logW("ClickedMarkerManager", "error  : " + e.getLocalizedMessage());
        }
    }

    public void reset(){
        marker = null;
        item = null;
        clusters = null;
    }

    /**
     * Branches like resetLastMarker but uses the given icons, and the saved state is kept, so the
     * marker stays remembered; exceptions are only logged.
     */
    public void resumeLastMarkerStatus(BitmapDescriptor markerDrawable, BitmapDescriptor clustersDrawable) {
        try {
            if (marker != null) {
                BitmapDescriptor fin = null;
                if(item != null){
                    if(listener != null){
                        fin = markerDrawable;
                    }
                }else{
                    if(clusters != null){
                        fin = clustersDrawable;
                    }
                }

                if (fin != null) {
                    marker.setIcon(fin);
                }
            }

        } catch (Exception e) {
            AppHelper.logW("ClickedMarkerManager", new StringBuilder().append("error  : ").append(e.getLocalizedMessage()).toString());
        }
    }

    public void saveClusterInfo(Marker marker, Cluster<T> clusters){
        // Restores the old marker before overwriting the fields, so only the newest one keeps the
        // clicked look.
        resetLastMarker();
        this.marker = marker;
        this.clusters = clusters;
        this.item = null;
    }

    public void saveMarkerInfo(Marker marker, T item){
        resetLastMarker();
        this.marker = marker;
        this.clusters = null;
        this.item = item;
    }

    private ClickedMarkerManager(){}

    public static ClickedMarkerManager newInstance(){
        return SingleHolder.INSTANCE;
    }

    public Cluster<T> getCluster(){
        return clusters;
    }

    public Marker getSingleMarker(){
        return marker;
    }

    public void setOnListener(OnMarkerBackgroundBitmap<T> listener){
        this.listener = listener;
    }

}
