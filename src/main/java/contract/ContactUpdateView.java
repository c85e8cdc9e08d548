package contract;

/**
 * The screen EmailPhoneUpdater reports to once the new phone number or e-mail is saved.
 */
public interface ContactUpdateView {
    void onPhoneUpdated();

    void onEmailUpdated();
}
