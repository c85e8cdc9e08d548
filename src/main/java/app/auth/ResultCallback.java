package app.auth;

public interface ResultCallback {
    void onFailed();

    void onSuccess();
}
