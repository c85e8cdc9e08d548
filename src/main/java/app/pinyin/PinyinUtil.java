/*
 * Converts Chinese text to uppercase pinyin. Single characters come from packed lookup tables.
 * Once init has received polyphone dictionaries, multi-character words found by an Aho-Corasick
 * trie take their pinyin from those dictionaries. The calls run in order: builder, then
 * addPolyphoneDict, then init, then convert. init sets the three static fields, and convert reads
 * them into locals. Without a trie, convert maps each character through toPinyin.
 */
package app.pinyin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

public final class PinyinUtil {
    /**
     * Stays null until init succeeds, and convert needs both this and trie to be non-null before
     * it uses the dictionary path.
     */
    static ComparatorHolder comparatorHolder;
    /**
     * 多文字词库，去重去空
     */
    static List<PolyphoneDict> polyphoneWords;
    /**
     * 根据词库建立的trie树
     */
    static org.ahocorasick.trie.Trie trie;

    /**
     * Builds an index from two parts. The low 8 bits come from result[ix]. 256 is added when
     * buffer[ix/8] masked with ContentWatcher.bitMasks[ix%8] is nonzero. Example: ix=10 reads
     * buffer[1] with bitMasks[2]; if that is set and result[10] is 5, the result is 261.
     */
    private static short readBit(byte[] buffer, byte[] result, int ix){
        int index2 = ix / 8;
        int left = ix % 8;
        int index3 = (short) (result[ix] & 0xFF);
        return (short) ( (buffer[index2] & ContentWatcher.bitMasks[left]) != 0 ? (index3 | 256) : (index3) );
    }

    private static int pinyinIndex(char ch){
        // toPinyin calls this only for chars 19968 to 40869, so i runs from 0 to 20901. Each table
        // pair covers 7000 positions. Example: i=7005 reads PinyinDataMiddle at position 5.
        int i = ch - 19968;
        if(i >= 0 && i < 7000){
            return readBit(BaseRefreshFragment.highBits, BaseRefreshFragment.lowBytes, i);
        }else if(7000 <= i && i < 14000){
            return readBit(PinyinDataMiddle.highBits, PinyinDataMiddle.lowBytes, i - 7000);
        }else{
            return readBit(TimeSwitchListener.highBits, TimeSwitchListener.lowBytes, i - 14000);
        }
    }

    /**
     * comparatorHolder is non-null by default, so in practice init needs at least one added dict;
     * otherwise the earlier state is kept. polyphoneWords is an unmodifiable view of the builder's
     * list, so dicts added to the same builder later appear in it but not in the trie.
     */
    public static void init(PinyinUtilBuilder builder){
        if(builder.polyphoneWords != null && builder.comparatorHolder != null){
            polyphoneWords = Collections.unmodifiableList(builder.polyphoneWords);
            trie = buildTrie(builder.polyphoneWords);
            comparatorHolder = builder.comparatorHolder;
        }
    }

    /**
     * Collects distinct words from every dict into a sorted set. It returns null when no words
     * exist, which sends convert to the per-character path.
     */
    private static org.ahocorasick.trie.Trie buildTrie(List<PolyphoneDict> dicts){
        TreeSet<String> words = new TreeSet<>();
        org.ahocorasick.trie.Trie.TrieBuilder builder = org.ahocorasick.trie.Trie.builder();
        if(dicts != null){
            for(PolyphoneDict dict : dicts){
                if(dict != null && dict.polyphones() != null){
                    words.addAll(dict.polyphones());
                }
            }
            if(words.size() <= 0){
                return null;
            }
            for(String word : words){
                builder.addKeyword(word);
            }
            return builder.build();
        }
        return null;
    }

    public static String toPinyin(char ch) {
        // Looks a char up only when it is in range and its table index is above 0. '〇' gives
        // "LING", and any other char comes back as itself; for example, 'a' gives "a".
        return (ch >= 19968 && ch <= 40869 && pinyinIndex(ch) > 0 || '〇' == ch) ?
                       ((ch == '〇') ? "LING" : ContentWatcher.pinyinTable[pinyinIndex(ch)])
                : String.valueOf(ch);
    }

    public static String convert(String strText) {
        StringBuffer result = new StringBuffer();

        // Null and empty input are returned unchanged.
        if (strText == null || strText.length() == 0) {
            return strText;
        }

        org.ahocorasick.trie.Trie localTrie = trie;
        List<PolyphoneDict> dicts = polyphoneWords;
        ComparatorHolder cmp = comparatorHolder;
        if (localTrie != null && cmp != null) {
            // 获取hits
            Collection hitsCollection = localTrie.parseText(strText);
            List<org.ahocorasick.trie.Emit> hits = hitsCollection == null ? null : new ArrayList<org.ahocorasick.trie.Emit>(hitsCollection);

            // 对hit进行排序
            Collections.sort(hits, cmp.comparator);
            // 对trie树标记的包含关系剔除被包含的hit
            TreeSet<org.ahocorasick.trie.Emit> hitsSelected = new TreeSet<org.ahocorasick.trie.Emit>(); // 被剔除的hit
            // point is the end of the last hit kept. A hit that starts or ends at or before point
            // overlaps it and is dropped. Example: [0,2], [1,2], [3,4] keeps [0,2] (point becomes
            // 2), drops [1,2] and keeps [3,4].
            int point = -1;
            for (final org.ahocorasick.trie.Emit hit : hits) {
                if (hit.getStart() <= point || hit.getEnd() <= point) {
                    hitsSelected.add(hit);
                } else {
                    point = hit.getEnd();
                }
            }
            hits.removeAll(hitsSelected);

            // The surviving hits no longer overlap and are sorted by start, so at each position
            // only hits.get(hitIx) can begin there.
            Collections.sort(hits, IntervalComparators.comparator);
            StringBuffer transfer = new StringBuffer();
            int indexTerminal = hits.size();
            // 当前字符位置
            int ix = 0;
            // 当前hit位置
            int hitIx = 0;
            while (ix < strText.length()) {
                if (hitIx < indexTerminal && ix == hits.get(hitIx).getStart()) {
                    final String name = hits.get(hitIx).getKeyword();
                    // 多音字词库不应该不存在
                    PolyphoneDict dict = null;
                    if (dicts != null) {
                        for (final PolyphoneDict mix : dicts) {
                            // The first dict whose polyphones contain the word supplies the
                            // pinyin. If no dict does, convert throws IllegalArgumentException.
                            if (mix != null && mix.polyphones() != null && mix.polyphones().contains(name)) {
                                dict = mix;
                                break;
                            }
                        }
                    }
                    if (dict == null) {
                        throw new IllegalArgumentException(com.alipay.mobile.common.logging.util.monitor.StringHelper.concat("No pinyin dict contains word: ", name));
                    }
                    String[] pinyin = dict.pinyinOf(name);
                    for (int i = 0; i < pinyin.length; i++) {
                        // Each syllable is uppercased and appended directly. Example:
                        // ["chong","qing"] becomes "CHONGQING".
                        transfer.append(pinyin[i].toUpperCase());
                        if (i != pinyin.length - 1) {
                            transfer.append("");
                        }
                    }
                    // Skips the characters the word covers, taking its size() as the word
                    // length.
                    ix += hits.get(hitIx).size();
                    hitIx++;
                } else {
                    // Characters not covered by a hit go one at a time through toPinyin.
                    transfer.append(toPinyin(strText.charAt(ix++)));
                }
                if (ix != strText.length()) {
                    transfer.append("");
                }
            }
            result.append(transfer);
        } else {
            // This path is used when init has not set both trie and comparatorHolder.
            for (int ix = 0; ix < strText.length(); ix++) {
                result.append(toPinyin(strText.charAt(ix)));
                if (ix != strText.length() - 1) {
                    result.append("");
                }
            }
        }

        return result.toString();
    }

    public static PinyinUtilBuilder builder(){
        return new PinyinUtilBuilder();
    }

    /**
     * The default comparatorHolder is always set. addPolyphoneDict creates the list on first use,
     * ignores null and equal dicts, and returns this so calls can be chained.
     */
    public static final class PinyinUtilBuilder{
        ArrayList<PolyphoneDict> polyphoneWords;
        ComparatorHolder comparatorHolder = new ComparatorHolder();
        PinyinUtilBuilder(){
        }

        public PinyinUtilBuilder addPolyphoneDict(PolyphoneDict dict){
            if(dict != null){
                if(polyphoneWords == null){
                    polyphoneWords = new ArrayList<>();
                    polyphoneWords.add(dict);
                } else if(!polyphoneWords.contains(dict)){
                    polyphoneWords.add(dict);
                }
            }
            return PinyinUtilBuilder.this;
        }
    }
}
