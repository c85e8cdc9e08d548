package event;

import accountevent.LoginSubmitEvent;

/**
 * Posted when the code in the login's security check (captcha) is typed in, with that code as msg
 * (the dialog listener's onFailed hands it on) and the login type that was in use. As a
 * LoginSubmitEvent it has the login fragment send its account again with the code.
 */
public class SecurityCheckFailedEvent extends LoginSubmitEvent {
    public final String msg;

    public SecurityCheckFailedEvent(String msg, int loginType) {
        super(loginType, msg);
        this.msg = msg;
    }
}
