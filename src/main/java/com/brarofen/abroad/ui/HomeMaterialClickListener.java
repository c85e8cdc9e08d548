/*
 * When a home material is selected, requests its business card detail under a loading message. The
 * reply and the selected material go to BusinessCardDetailCallback, which opens the share screen.
 * A null selection sends no request.
 */
package com.brarofen.abroad.ui;

import abroad.home.widget.OnMaterialSelectedListener;
import app.material.MaterialApiClient;
import com.brivirel.material.bean.MaterialBean;
import com.brarofen.abroad.R;

import java.util.Objects;

final class HomeMaterialClickListener implements OnMaterialSelectedListener {
    final HomeFragment fragment;

    HomeMaterialClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // abroad.home.widget.OnMaterialSelectedListener
    public final void onMaterialSelected(MaterialBean materialBean) {
        if (materialBean != null) {
            HomeFragment homeFragment = this.fragment;
            int i = HomeFragment.DEFAULT_VALUE;
            Objects.requireNonNull(homeFragment);
            homeFragment.doNetRequest(MaterialApiClient.getInstance().getService().businessCardDetail(), R.string.loading,
                    new BusinessCardDetailCallback(homeFragment, materialBean));
        }
    }
}
