package shopinfo;

/**
 * Posted after a store is saved, just before the store's detail page opens with its new data.
 */
public class ShopInfoPageEvent {
}
