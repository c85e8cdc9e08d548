package event;

/**
 * Posted when a material was downloaded or forwarded, so that the lists showing it count it.
 */
public class ExposureEvent {
    public final String materialNo;
    public final boolean forwarded;

    public ExposureEvent(String materialNo, boolean forwarded) {
        this.materialNo = materialNo;
        this.forwarded = forwarded;
    }
}
