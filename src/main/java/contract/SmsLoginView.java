package contract;

/**
 * What SmsLoginPresenter tells the screen that asked for an SMS code: a signed-in send went out
 * or failed, a signed-out send (behind the picture captcha) went out or failed.
 */
public interface SmsLoginView {
    void onSendComplete();

    void onSendError(int code, String message);

    void onCaptchaPassed();

    void onVerifyError(int code, String message);
}
