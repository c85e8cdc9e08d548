/*
 * Item source for a wheel: a count of items plus lookup of the item at an index.
 */
package wheel;

public interface WheelAdapter<T> {
   int getItemsCount();

   T getItem(int index);
}
