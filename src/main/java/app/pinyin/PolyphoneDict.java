/*
 * Supplies the multi-character words and their pinyin syllables that PinyinUtil matches with its
 * trie.
 */
package app.pinyin;

import java.util.Set;

/**
 * 多音字词库
 */
public interface PolyphoneDict {
    String[] pinyinOf(String chinese);

    Set<String> polyphones();
}
