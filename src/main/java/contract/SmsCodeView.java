package contract;

/**
 * The screen SmsCodeVerifier reports to: the code was accepted signed out, or signed in.
 */
public interface SmsCodeView {
    void onCodeVerified();

    void onCodeConfirmed();
}
