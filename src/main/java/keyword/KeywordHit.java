/*
 * Carries one keyword match: the inclusive start and end indexes kept by the Interval superclass,
 * plus the keyword text that matched.
 */
package keyword;

/**
 * 关键词匹配结果实体类
 */
public final class KeywordHit extends org.ahocorasick.interval.Interval {

    private final String keyword;

    public KeywordHit(int start, int end, String keyword) {
        super(start, end);
        this.keyword = keyword;
    }

    public final String getKeyword() {
        return keyword;
    }

    @Override
    public final String toString() {
        // Adds "=" and the keyword after the Interval's own text form.
        return super.toString() + "=" + keyword;
    }
}
