package app.pinyin;

/**
 * The third block of the pinyin index (U+4E00 + 2 * 7000 on), as ContentWatcher describes it.
 */
final class TimeSwitchListener {
    static final byte[] highBits = new byte[ContentWatcher.BLOCK / 8];
    static final byte[] lowBytes = new byte[ContentWatcher.BLOCK];

    static {
        ContentWatcher.fillBlock(2, highBits, lowBytes);
    }

    private TimeSwitchListener() {
    }
}
