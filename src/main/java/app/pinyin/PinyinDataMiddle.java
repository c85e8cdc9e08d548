package app.pinyin;

/**
 * The second block of the pinyin index (U+4E00 + 1 * 7000 on), as ContentWatcher describes it.
 */
final class PinyinDataMiddle {
    static final byte[] highBits = new byte[ContentWatcher.BLOCK / 8];
    static final byte[] lowBytes = new byte[ContentWatcher.BLOCK];

    static {
        ContentWatcher.fillBlock(1, highBits, lowBytes);
    }

    private PinyinDataMiddle() {
    }
}
