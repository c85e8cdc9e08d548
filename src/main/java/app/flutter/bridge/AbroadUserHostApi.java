package app.flutter.bridge;

/**
 * The host side of the Flutter user-info API (PigeonAbroadUserApi): its one call,
 * fetchAbroadUserInfo, is answered by AbroadUserApi from the signed-in session.
 */
public interface AbroadUserHostApi {
}
