/*
 * Maps report type codes to icon drawable ids: each constant overrides the abstract getDrawable
 * with its own resource, and getEnumByType finds the constant for a code. Codes 1 to 6 match
 * ReportType, and code 10 is the training icon.
 */
package com.zenvarix.app.workreport.constant;

import app.res5.DrawableIds;

/**
 * 汇报类型对应的图标
 */
public enum ReportTypeImg  {
    REPORT_TYPE_SPREEAD(1) {
        @Override
        public int getDrawable() {
            return DrawableIds.ic_promotion;
        }
    },
    REPORT_TYPE_VISIT(2) {
        @Override
        public int getDrawable() {
            return DrawableIds.ic_visit;
        }
    },
    REPORT_TYPE_CONF(3) {
        @Override
        public int getDrawable() {
            return DrawableIds.ic_meeting;
        }
    },
    REPORT_TYPE_DAILY(4) {
        @Override
        public int getDrawable() {
            return DrawableIds.ic_daily;
        }
    },
    REPORT_TYPE_WEEKLY(5) {
        @Override
        public int getDrawable() {
            return DrawableIds.ic_week;
        }
    },
    REPORT_TYPE_MONTHLY(6) {
        @Override
        public int getDrawable() {
            return DrawableIds.ic_monthly;
        }
    },
    REPORT_TYPE_TRAINING(10) {
        @Override
        public int getDrawable() {
            return DrawableIds.ic_training;
        }
    },;

    public abstract int getDrawable();
    private int type;

    ReportTypeImg(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose type equals the
     * argument. It returns null when none does, for example for 7, 8 or 9, so callers must check
     * the result before calling getDrawable.
     */
    public static ReportTypeImg getEnumByType(int type){
        for (ReportTypeImg img: ReportTypeImg.values()){
            if (img.getType() ==type)
                return img;
        }
        return null;
    }
}
