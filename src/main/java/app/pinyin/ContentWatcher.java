package app.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;

/**
 * The single-character pinyin tables PinyinUtil reads: pinyinTable holds the readings (index 0 is
 * "no reading"), and each of the three 7000-character blocks from U+4E00 keeps a 9-bit index per
 * character, the low 8 bits in lowBytes and bit 8 in highBits (bitMasks picks it out of a byte).
 * The tables are filled from pinyin4j's dictionary, the first reading of each character, upper-case
 * without tone.
 */
final class ContentWatcher {
    static final int[] bitMasks = {1, 2, 4, 8, 16, 32, 64, 128};
    static final int BLOCK = 7000;
    private static final int FIRST = 19968;
    private static final int LAST = 40869;
    private static final String[] readings = new String[LAST - FIRST + 1];
    static final String[] pinyinTable;

    static {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        TreeSet<String> all = new TreeSet<>();
        for (int ch = FIRST; ch <= LAST; ch++) {
            try {
                String[] pinyin = PinyinHelper.toHanyuPinyinStringArray((char) ch, format);
                if (pinyin != null && pinyin.length > 0) {
                    readings[ch - FIRST] = pinyin[0];
                    all.add(pinyin[0]);
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                throw new IllegalStateException(e);
            }
        }
        ArrayList<String> table = new ArrayList<>();
        table.add("");
        table.addAll(all);
        pinyinTable = table.toArray(new String[0]);
    }

    private ContentWatcher() {
    }

    /**
     * Fills one block's tables: lowBytes gets the low 8 bits of each character's index, highBits
     * the 9th bit, eight characters a byte.
     */
    static void fillBlock(int block, byte[] highBits, byte[] lowBytes) {
        for (int i = 0; i < BLOCK; i++) {
            int ix = block * BLOCK + i;
            int index = ix < readings.length && readings[ix] != null
                    ? Arrays.binarySearch(pinyinTable, 1, pinyinTable.length, readings[ix]) : 0;
            lowBytes[i] = (byte) (index & 0xFF);
            if ((index & 256) != 0) {
                highBits[i / 8] |= (byte) bitMasks[i % 8];
            }
        }
    }
}
