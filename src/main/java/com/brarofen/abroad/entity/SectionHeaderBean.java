package com.brarofen.abroad.entity;

/**
 * Header data is set only in the constructors; there are no setters.
 */
public final class SectionHeaderBean {

    private String title;
    private String subtitle;
    private boolean showMore;
    private int span;

    public SectionHeaderBean(String title, String subTitle, boolean showMore, int span) {
        this.title = title;
        this.subtitle = subTitle;
        this.showMore = showMore;
        this.span = span;
    }

    /**
     * span is left at 0 with this constructor.
     */
    public SectionHeaderBean(String title, String subTitle, boolean showMore) {
        this.title = title;
        this.subtitle = subTitle;
        this.showMore = showMore;
    }

    public final int getSpan() {
        return span;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final boolean isShowMore() {
        return showMore;
    }
}
