/*
 * Waits until the map has finished loading, then adds one marker at the captured point with the
 * captured icon.
 */
package contracts;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

public final class MarkerLoadedCallback implements BaiduMap.OnMapLoadedCallback {
  public final LatLng p;
  public final BitmapDescriptor bitmap;
  public final BaiduMap map;

  public MarkerLoadedCallback(LatLng p, BitmapDescriptor bitmap, BaiduMap map) {
    this.p = p;
    this.bitmap = bitmap;
    this.map = map;
  }

  @Override
  public final void onMapLoaded() {
    LatLng p = this.p;
    BitmapDescriptor bitmap = this.bitmap;
    // Each time this callback runs it adds another overlay; nothing here removes earlier ones.
    map.addOverlay(new MarkerOptions().position(p).icon(bitmap));
  }
}
