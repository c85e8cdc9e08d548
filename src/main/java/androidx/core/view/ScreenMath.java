package androidx.core.view;

import com.google.android.gms.maps.model.LatLng;

/**
 * Colour helper the title bars call while their app bar collapses, and the map screens' distance.
 */
public final class ScreenMath {

    private ScreenMath() {
    }

    /**
     * The colour with its alpha set to the fraction (0 to 1) of full opacity: 0 gives a clear
     * colour, 1 the opaque colour, 0.5 half of it.
     */
    public static int withAlphaFraction(int color, float fraction) {
        float clamped = Math.max(0f, Math.min(1f, fraction));
        return (Math.round(clamped * 255) << 24) | (color & 0x00FFFFFF);
    }

    /**
     * The great-circle distance between two points in whole metres (the fraction dropped), on a
     * sphere of the earth's mean radius 6371009 m.
     */
    public static long distanceMeters(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (long) (2 * 6371009.0 * Math.asin(Math.min(1.0, Math.sqrt(h))));
    }
}
