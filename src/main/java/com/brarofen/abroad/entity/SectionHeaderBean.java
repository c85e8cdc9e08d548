package com.brarofen.abroad.entity;

/**
 * Header data is set only in the constructors; there are no setters. The header shows the title,
 * the "more" link text while the section has content, and the share points badge.
 */
public final class SectionHeaderBean {

    private String title;
    private String moreText;
    private boolean hasContent;
    private int sharePoints;

    public SectionHeaderBean(String title, String moreText, boolean hasContent, int sharePoints) {
        this.title = title;
        this.moreText = moreText;
        this.hasContent = hasContent;
        this.sharePoints = sharePoints;
    }

    /**
     * sharePoints is left at 0 with this constructor.
     */
    public SectionHeaderBean(String title, String moreText, boolean hasContent) {
        this.title = title;
        this.moreText = moreText;
        this.hasContent = hasContent;
    }

    public final int getSharePoints() {
        return sharePoints;
    }

    public final String getTitle() {
        return title;
    }

    public final String getMoreText() {
        return moreText;
    }

    public final boolean hasContent() {
        return hasContent;
    }
}
