package contract;

/**
 * The screen PasswordResetter reports to once the new password is set.
 */
public interface SetPasswordView {
    void onPasswordSet();
}
