package events;

/**
 * Posted when a shared material carries a position tag (MaterialBean.posTag).
 */
public class PosTagEvent {
    public final int posTag;

    public PosTagEvent(int posTag) {
        this.posTag = posTag;
    }
}
