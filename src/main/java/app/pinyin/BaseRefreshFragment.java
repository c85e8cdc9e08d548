package app.pinyin;

/**
 * The first block of the pinyin index (U+4E00 + 0 * 7000 on), as ContentWatcher describes it.
 */
final class BaseRefreshFragment {
    static final byte[] highBits = new byte[ContentWatcher.BLOCK / 8];
    static final byte[] lowBytes = new byte[ContentWatcher.BLOCK];

    static {
        ContentWatcher.fillBlock(0, highBits, lowBytes);
    }

    private BaseRefreshFragment() {
    }
}
