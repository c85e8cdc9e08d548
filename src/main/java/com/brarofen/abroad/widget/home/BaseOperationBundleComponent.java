/*
 * Base for carousel cards that show every item of a HomeOperationBean in a Banner. initView
 * inflates the subclass layout and finds the banner. bindData sizes the banner and sets its
 * paging, adapter, lifecycle observer, three-second loop and click handling. It then replaces the
 * banner's data with the bean's list.
 */
package com.brarofen.abroad.widget.home;

import app.util.ActivityUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.lifecycle.LifecycleOwner;

import com.zenvarix.uicomp.utils.ViewHelper;
import com.brarofen.abroad.R;
import com.brarofen.abroad.model.HomeOperationBean;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;

public abstract class BaseOperationBundleComponent extends BaseHomeComponent<HomeOperationBean> {
    protected Banner bannerView;
    /**
     * Reused across binds. It is cleared before each refill so that items from an earlier bind do
     * not remain.
     */
    protected final ArrayList bannerDatas = new ArrayList();

    public BaseOperationBundleComponent(Context context) {
        super(context);
    }

    public BaseOperationBundleComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This runs from the base constructor, so getLayoutId must not depend on subclass fields.
     */
    @Override
    protected final void initView() {
        LayoutInflater.from(this.getContext()).inflate(this.getLayoutId(), this);
        this.bannerView = findViewById(R.id.banner);
    }

    public final BaseHomeComponent bindData(HomeOperationBean homeOperation) {
        this.homeOperation = homeOperation;
        ViewHelper.setSize(this.bannerView, this.computeWidth(), this.computeHeight());
        if (!ActivityUtil.isActivityAlive(this.getContext())) return this;

        // lists must be non-null here. With 4 items the limit is 3; with 0 or 1 items it is 1.
        this.bannerView.getViewPager2().setOffscreenPageLimit(homeOperation.lists.size() > 1 ? homeOperation.lists.size() - 1 : 1);
        // An adapter error is only printed, and binding continues.
        try {
            this.bannerView.setAdapter(this.getBannerAdapter());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.bannerView != null) {
            if (this.getContext() instanceof LifecycleOwner) {
                this.bannerView.addBannerLifecycleObserver((LifecycleOwner) this.getContext());
            }
            this.bannerView.setLoopTime(3000);
            this.initBanner();
            this.bannerView.setOnBannerListener(new BannerClickListener(this));
        }
        this.bannerDatas.clear();
        this.bannerDatas.addAll(homeOperation.lists);
        if (this.bannerView != null) {
            this.bannerView.setDatas(this.bannerDatas);
        }
        return this;
    }

    protected abstract int getLayoutId();

    protected abstract BannerAdapter getBannerAdapter();

    protected abstract void initBanner();
}
