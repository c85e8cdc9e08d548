package app.storeinfo;

/**
 * The store form screen that CountryDataLoader fills with the country tree, the area lists, the
 * geocoded location and the store config.
 */
public interface StoreInfoView {
}
