/*
 * Maps each exam state to a numeric status code from 0 to 7 and a Chinese display label.
 */
package com.zenvarix.course.constant;

public enum ExamStatusEnum {

    /**
     * Each constant pairs its code with the label to show.
     */
    NO_EXAM(0, "无考试"),
    GOTO_EXAME(1, "去考试"),
    EXAM_ING(2, "继续考试"),
    TO_GET_POINT(3, "等待阅卷"),
    RESULT_PASS(4, "及格"),
    RESULT_NOTPASS(5, "不及格"),
    OUT_OF_DATE(6, "已过期"),
    RESULT_FULL_MARK(7, "满分");

    private int status;
    private String desc;

    ExamStatusEnum(int status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public int getStatus() {
        return status;
    }
}
