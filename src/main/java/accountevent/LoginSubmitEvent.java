package accountevent;

/**
 * Asks the login fragment of the given type (1 phone, otherwise e-mail) to send its account and
 * password; extra is the verify code typed into the security check, if any.
 */
public class LoginSubmitEvent {
    public final int loginType;
    public final String extra;

    public LoginSubmitEvent(int loginType, String extra) {
        this.loginType = loginType;
        this.extra = extra;
    }
}
