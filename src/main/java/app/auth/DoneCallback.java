package app.auth;

public interface DoneCallback {
    void onSuccess();
}
