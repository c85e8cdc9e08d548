// Stand-in for IndexableRecyclerView's IndexableEntity: an item that names the text its index letter is taken from.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
