package app.security;

/** The device-report client (app.util3.AppUtils) as CommonUtils.getOaidHelper hands it out. */
public interface IdResult {
}
