// Stand-in for IndexableRecyclerView's EntityWrapper: one row of the merged list (an index title or an item) with its index letter.
package me.yokeyword.indexablerv;

public class EntityWrapper<T> {
    static final int TYPE_TITLE = Integer.MAX_VALUE;
    static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    String index;
    String indexByField;
    T data;
    int originalPosition = -1;
    int itemType = TYPE_CONTENT;

    public String getIndexByField() {
        return indexByField;
    }
}
