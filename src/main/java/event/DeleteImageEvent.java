package event;

/**
 * Posted when the user deletes a picture in the preview; index is its position before removal.
 */
public final class DeleteImageEvent {
    public final int index;

    public DeleteImageEvent(int index) {
        this.index = index;
    }
}
