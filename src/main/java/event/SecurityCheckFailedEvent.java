package event;

/**
 * Posted when the login's security check (captcha) fails, with its message and the login type
 * that was in use.
 */
public class SecurityCheckFailedEvent {
    public final String msg;
    public final int loginType;

    public SecurityCheckFailedEvent(String msg, int loginType) {
        this.msg = msg;
        this.loginType = loginType;
    }
}
