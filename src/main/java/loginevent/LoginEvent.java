package loginevent;

/**
 * Posted by the login fragments to NorvoDexAct: action 0 and 1 switch to the password login by
 * e-mail or phone, 2 to the quick login; action 3 carries the account, password and verify code
 * of a login to send.
 */
public class LoginEvent {
    public static final int ACTION_LOGIN = 3;

    public final int action;
    public String username;
    public String password;
    public String verifyCode;

    public LoginEvent(int action) {
        this.action = action;
    }

    public LoginEvent(String username, String password) {
        this(username, password, null);
    }

    public LoginEvent(String username, String password, String verifyCode) {
        this.action = ACTION_LOGIN;
        this.username = username;
        this.password = password;
        this.verifyCode = verifyCode;
    }
}
