/*
 * Holds the payload of one home row. Each constructor fills a single nullable field, plus isPinned
 * for course and operation rows, and leaves the rest null, so only the getter that matches the
 * constructor used returns data. The no-argument constructor leaves everything null and isPinned
 * false.
 */
package com.brarofen.abroad.entity;

import com.zenvarix.model.CourseInfo;
import com.brarofen.abroad.model.AbroadHomePageBean;
import com.brarofen.abroad.model.ApprovalPendingBean;
import com.brarofen.abroad.model.HomeOperationBean;
import com.brarofen.abroad.model.StateCollectBean;

import java.util.List;

import javax.annotation.Nullable;

public final class HomeItemData {
    @Nullable
    private CourseInfo courseInfo;

    /**
     * Only the course and operation constructors set this; it stays false for every other kind of
     * row.
     */
    public boolean isPinned = false;

    @Nullable
    private HomeOperationBean operationBean;

    @Nullable
    private StateCollectBean stateBean;

    @Nullable
    private List<AbroadHomePageBean.Banner> bannerList;

    @Nullable
    private AbroadHomePageBean.MaterialHomePageBean materialBean;

    @Nullable
    private ApprovalPendingBean approvalBean;

    public HomeItemData(AbroadHomePageBean.MaterialHomePageBean materialBean) {
        this.materialBean = materialBean;
    }

    /**
     * new HomeItemData(null, true) is ambiguous between this and the operation constructor, and a
     * bare null is ambiguous among the one-argument constructors; pass a typed value or a cast to
     * pick one.
     */
    public HomeItemData(@Nullable CourseInfo courseInfo, boolean isPinned) {
        this.courseInfo = courseInfo;
        this.isPinned = isPinned;
    }

    public HomeItemData(@Nullable HomeOperationBean operationBean, boolean isPinned) {
        this.operationBean = operationBean;
        this.isPinned = isPinned;
    }

    public HomeItemData(@Nullable StateCollectBean stateBean) {
        this.stateBean = stateBean;
    }

    public HomeItemData(@Nullable List<AbroadHomePageBean.Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public HomeItemData(@Nullable ApprovalPendingBean approvalBean) {
        this.approvalBean = approvalBean;
    }

    public HomeItemData() {
    }

    /**
     * The getters return the stored references as they are, so changes made through them show up
     * in this row's data.
     */
    @Nullable
    public final ApprovalPendingBean getApprovalBean() {
        return approvalBean;
    }

    @Nullable
    public final AbroadHomePageBean.MaterialHomePageBean getMaterialBean() {
        return materialBean;
    }

    @Nullable
    public final List<AbroadHomePageBean.Banner> getBannerList() {
        return bannerList;
    }

    @Nullable
    public final StateCollectBean getStateBean() {
        return stateBean;
    }

    @Nullable
    public final HomeOperationBean getOperationBean() {
        return operationBean;
    }

    @Nullable
    public final CourseInfo getCourseInfo() {
        return courseInfo;
    }
}
