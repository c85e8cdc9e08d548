package message;

/**
 * Posted once the approver has viewed the partner's 360 page, so that the store approval counts
 * it as viewed.
 */
public class PartnerViewStatusEvent {
}
