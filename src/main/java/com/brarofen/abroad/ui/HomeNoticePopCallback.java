package com.brarofen.abroad.ui;

import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brarofen.abroad.entity.HomeNoticePopInfo;

final class HomeNoticePopCallback implements OblatixCallBack.IRequestResponse<HomeNoticePopInfo> {
    final HomeFragment fragment;

    HomeNoticePopCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onSuccess(HomeNoticePopInfo homeNoticePopInfo) {
        // The response is dropped if the fragment is detached, its activity is missing or
        // finishing, or the response is null.
        if (!this.fragment.isDetached() && this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && homeNoticePopInfo != null) {
            this.fragment.noticePopInfo = homeNoticePopInfo;
            // The info is stored either way. It pops up now only if the fragment is visible;
            // otherwise it waits for onResume or onHiddenChanged.
            if (this.fragment.isVisibleToUser) {
                this.fragment.showNoticePopup();
            } else {
                this.fragment.noticePending = true;
            }
        }
    }

    @Override
    public final void onFail(String str, String str2, HomeNoticePopInfo homeNoticePopInfo) {
    }
}
