package listener;

/**
 * What a password screen tells its host: text typed, input confirmed, screen dismissed.
 */
public interface InputListener {
    void onInput(String text);

    void onConfirm();

    void onDismiss();
}
