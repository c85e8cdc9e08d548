package app.model.wrappers;

/**
 * Tells an open ranking dialog to load the ranking again, e.g. when the live ranking has ended.
 */
public class RankingRefreshEvent {
}
