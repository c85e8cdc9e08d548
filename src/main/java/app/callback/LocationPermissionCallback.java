package app.callback;

/**
 * A screen that asks for the location permission and goes on once it is held.
 */
public interface LocationPermissionCallback {
    void withLocationPermission();
}
