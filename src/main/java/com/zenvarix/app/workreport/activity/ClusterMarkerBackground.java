/*
 * Builds map marker bitmaps for VisitClusterShowActivity: a cluster icon labelled with its item
 * count, and an icon for a single visit. Each shows a red dot when a visit has is_read == 0. The
 * activity's two icon generators are shared, so setRedDotShow must be called before makeIcon on
 * every render.
 */
package com.zenvarix.app.workreport.activity;

import android.graphics.Bitmap;

import com.zenvarix.app.workreport.model.MapVisitItem;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.clustering.algo.Cluster;
import com.google.clustering.algo.ClusterItem;
import com.google.clustering.manager.ClickedMarkerManager;

import java.util.Collection;

final class ClusterMarkerBackground implements ClickedMarkerManager.OnMarkerBackgroundBitmap {
	final VisitClusterShowActivity activity;

	ClusterMarkerBackground(VisitClusterShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public final BitmapDescriptor getNormalClusterBackground(Cluster cluster) {
		boolean hasUnread = false;

		String label;
		// One unread item flags the whole cluster; later read items never clear the flag.
		for(MapVisitItem item : (Collection<MapVisitItem>)cluster.getItems()) {
			if(item.is_read == 0) {
				hasUnread = true;
			}
		}

		activity.clusterIconGenerator.setRedDotShow(hasUnread);
		// Counts above 99 are capped, so 150 items are labelled "99+" while 42 items show "42".
		if(cluster.getSize() > 99) {
			label = "99+";
		} else {
			label = "" + cluster.getSize();
		}

		Bitmap icon = activity.clusterIconGenerator.makeIcon(label);
		return BitmapDescriptorFactory.fromBitmap(icon);
	}

	@Override
	public final BitmapDescriptor getNormalMarkerBackground(ClusterItem clusterItem) {
		MapVisitItem item = (MapVisitItem)clusterItem;
		boolean unread;
		if(item.is_read == 0) {
			unread = true;
		} else {
			unread = false;
		}

		activity.markerIconGenerator.setRedDotShow(unread);
		Bitmap icon = activity.markerIconGenerator.makeIcon();
		return BitmapDescriptorFactory.fromBitmap(icon);
	}
}
